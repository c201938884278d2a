/*
 * Suspends while collecting the view model's delete events into DeleteMessageCollector.
 */
package com.pribelia.full.ui.main.chat

suspend fun BaseChatFragment.syncDeleteMessage() {
    viewModel.deleteMessage.events.collect(DeleteMessageCollector(this))
}
