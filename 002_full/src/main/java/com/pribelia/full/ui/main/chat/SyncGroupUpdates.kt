package com.pribelia.full.ui.main.chat

internal suspend fun BaseChatFragment.syncGroupUpdates() {
    // Suspends the caller while collecting; every group update goes through
    // SyncGroupUpdatesCollector.
    mainSdkViewModel.updateGroup.events.collect(SyncGroupUpdatesCollector(this))
}
