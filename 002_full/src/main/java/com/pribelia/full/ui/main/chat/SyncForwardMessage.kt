/*
 * Suspends while collecting forward events, each of which triggers the forward action.
 */
package com.pribelia.full.ui.main.chat

suspend fun BaseChatFragment.syncForwardMessage() {
    viewModel.messageFunctionForward.events.collect(ChatForwardCollector(this))
}
