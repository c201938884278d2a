/*
 * Feeds each eventCallBusy value to a UserBusyCollector, ending the call; invoke suspends while
 * collecting.
 */
package com.pribelia.full.ui.main.calling

class UserBusyObserver(
    private val activity: OutComeActivity
) {
    suspend fun invoke() {
        val events = activity.viewModel.eventCallBusy.events
        val collector = UserBusyCollector(activity)
        events.collect(collector)
    }
}
