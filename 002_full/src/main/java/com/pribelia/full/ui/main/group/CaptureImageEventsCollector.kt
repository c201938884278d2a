package com.pribelia.full.ui.main.group

/** Collects the captured-image events of the fragment. */
internal class CaptureImageEventsCollector(private val fragment: EditInfoFragment) {

    /**
     * Captured images are posted the same way as update-group events.
     */
    suspend fun collect() {
        fragment.captureImage.events.collect(CaptureImageFlowCollector(fragment))
    }
}
