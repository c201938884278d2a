/*
 * Its observe suspends in the fragment's callEvent and adds nothing else.
 */
package com.pribelia.full.ui.main.group

class CallEventObserver constructor(private val fragment: ChatInfoFragment) {

    suspend fun observe() {
        fragment.callEvent()
    }
}
