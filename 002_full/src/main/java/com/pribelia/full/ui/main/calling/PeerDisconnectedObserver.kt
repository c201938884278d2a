/*
 * Routes each peerDisconnected event to a PeerDisconnectedCollector, so any emission ends the
 * call; invoke suspends.
 */
package com.pribelia.full.ui.main.calling

class PeerDisconnectedObserver(
    private val activity: OutComeActivity
) {
    suspend fun invoke() {
        val events = activity.viewModel.peerDisconnected.events
        val collector = PeerDisconnectedCollector(activity)
        events.collect(collector)
    }
}
