/*
 * Suspends while collecting modify events, handing each message ID to ModifyMessageCollector.
 */
package com.pribelia.full.ui.main.chat

suspend fun BaseChatFragment.syncModifyMessage() {
    viewModel.modifyMessage.events.collect(ModifyMessageCollector(this))
}
