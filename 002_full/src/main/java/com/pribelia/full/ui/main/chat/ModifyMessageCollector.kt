/*
 * Passes each emitted message ID, cast to String, to the chat list adapter's createMessageFail.
 */
package com.pribelia.full.ui.main.chat

import kotlinx.coroutines.flow.FlowCollector

class ModifyMessageCollector<T>(private val fragment: BaseChatFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val messageId = value as String
        fragment.listChatAdapter.createMessageFail(messageId)
    }
}
