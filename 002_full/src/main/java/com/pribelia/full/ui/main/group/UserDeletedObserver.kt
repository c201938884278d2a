/*
 * Routes userDeleted events from the fragment's GroupViewModel, which the cast requires, into
 * UserDeletedCollector.
 */
package com.pribelia.full.ui.main.group

class UserDeletedObserver constructor(
    private val fragment: ChatInfoFragment
) {

    suspend fun observe() {
        (fragment.viewModel as GroupViewModel).userDeleted.events
            .collect(UserDeletedCollector(fragment))
    }
}
