/*
 * Suspends while collecting socket connection states, handing each to a SyncConnectionCollector
 * for this fragment.
 */
package com.pribelia.full.ui.main.chat

internal suspend fun BaseChatFragment.syncConnection() {
    mainSdkViewModel.isConnectSocket().state.collect(SyncConnectionCollector(this))
}
