package com.pribelia.full.ui.main.group

/** Collects the update-group events of the main SDK view model. */
internal class UpdateGroupEventsCollector(private val fragment: EditInfoFragment) {

    /**
     * Suspends until the events flow completes or the scope is cancelled.
     */
    suspend fun collect() {
        fragment.mainSdkViewModel.updateGroup.events.collect(UpdatedGroupCollector(fragment))
    }
}
