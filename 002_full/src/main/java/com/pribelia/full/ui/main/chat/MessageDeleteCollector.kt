/*
 * Removes a deleted message from the chat adapter when it belongs to NetAloSDK.activeGroup.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.lite.entity.socket.Message
import kotlinx.coroutines.flow.FlowCollector

internal class MessageDeleteCollector<T>(private val fragment: BaseChatFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val message = value as Message?
        // listChatAdapter is lateinit and may not be set up yet
        val listChatAdapter = try {
            fragment.listChatAdapter
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // Null messages, an uninitialised adapter or messages from another group are ignored, so
        // only the open chat changes.
        if (listChatAdapter != null && message != null && message.groupId == NetAloSDK.activeGroup)
            listChatAdapter.deleteMessage(message.messageId)
    }
}
