/*
 * After a secret-timer notification is sent, this callback asks the ChatViewModel to reload the
 * message list. It does nothing when the send fails.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.util.CallbackResult

internal class SendMessageUpdateGroupSecretTimeNotificationCallback(private val model: ChatViewModel) : CallbackResult<Message> {
    override fun callBackSuccess(result: Message) {
        model.getListMessage()
    }

    override fun callBackError(error: String?) {

    }
}
