/*
 * Passes each eventRequestCamera value to a RequestCameraCollector, prompting a camera dialog;
 * invoke suspends while collecting.
 */
package com.pribelia.full.ui.main.calling

class RequestCameraObserver(
    private val activity: OutComeActivity
) {
    suspend fun invoke() {
        val events = activity.viewModel.eventRequestCamera.events
        val collector = RequestCameraCollector(activity)
        events.collect(collector)
    }
}
