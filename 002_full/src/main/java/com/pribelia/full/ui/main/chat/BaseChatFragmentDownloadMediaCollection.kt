/*
 * Suspends while passing each download-media event to a SaveResultCollector for this fragment.
 */
package com.pribelia.full.ui.main.chat

suspend fun BaseChatFragment.collectDownloadMediaMessages() {
    (viewModel as ChatViewModel).downloadMediaMessage.events.collect(SaveResultCollector(this))
}
