/*
 * Acts as a no-argument callback that hands media picking to the fragment's handler.
 */
package com.pribelia.full.ui.main.chat

class PickMediaAction(private val fragment: BaseChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.handleActionPickMediaFile()
    }
}
