/*
 * Runs MessageUpdateCollector on every message-status event for this fragment.
 */
package com.pribelia.full.ui.main.chat

internal suspend fun BaseChatFragment.collectMessageUpdates() {
    mainSdkViewModel.messageUpdate.events.collect(MessageUpdateCollector(this))
}
