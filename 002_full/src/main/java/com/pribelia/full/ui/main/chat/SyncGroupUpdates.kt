/*
 * Suspends while collecting group updates, dropping nulls and handing each one to a
 * SyncGroupUpdatesCollector for this fragment.
 */
package com.pribelia.full.ui.main.chat

import kotlinx.coroutines.flow.filterNotNull

internal suspend fun BaseChatFragment.syncGroupUpdates() {
    mainSdkViewModel.updateGroup.events.filterNotNull().collect(SyncGroupUpdatesCollector(this))
}
