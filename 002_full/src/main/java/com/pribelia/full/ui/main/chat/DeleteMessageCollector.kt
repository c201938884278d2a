/*
 * Removes the message whose ID is emitted from the fragment's chat list adapter; values must be
 * Strings.
 */
package com.pribelia.full.ui.main.chat

import kotlinx.coroutines.flow.FlowCollector

class DeleteMessageCollector<T>(private val fragment: BaseChatFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val messageId = value as String
        fragment.listChatAdapter.deleteMessage(messageId)
    }
}
