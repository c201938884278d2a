package com.pribelia.full.ui.main.group

suspend fun ChatInfoFragment.collectUpdateGroup() {
    // Suspends until the flow ends. Each group update is handled by UpdateGroupCollector.
    mainSdkViewModel.updateGroup.events.collect(UpdateGroupCollector(this))
}
