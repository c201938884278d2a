/*
 * Hands each dataReceiveStop event from view model to a DataReceiveStopCollector; invoke suspends
 * while collecting.
 */
package com.pribelia.full.ui.main.calling

class DataReceiveStopObserver(
    private val activity: OutComeActivity
) {
    suspend fun invoke() {
        val events = activity.viewModel.dataReceiveStop.events
        val collector = DataReceiveStopCollector(activity)
        events.collect(collector)
    }
}
