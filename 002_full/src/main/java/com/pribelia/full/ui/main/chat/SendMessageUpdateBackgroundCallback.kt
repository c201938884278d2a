/*
 * Reacts to a successful background-update send by making the owning ChatViewModel reload its
 * message list. The error path takes no action.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.util.CallbackResult

internal class SendMessageUpdateBackgroundCallback(private val model: ChatViewModel) : CallbackResult<Message> {
    override fun callBackSuccess(result: Message) {
        model.getListMessage()
    }

    override fun callBackError(error: String?) {

    }
}
