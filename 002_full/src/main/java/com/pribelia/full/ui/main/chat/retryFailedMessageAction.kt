/*
 * Routes a failed send by its status: status 13 removes the message from view and retries it, and
 * any other status marks it failed; both paths report the result's message to callbackError.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.socket.Message

suspend fun retryFailedMessageAction(
    result: ResultData<Message>,
    viewModel: ChatViewModel,
    messageId: String,
    callbackError: (isDeleteLocal: Boolean, message: String?, messageId: String) -> Unit
) {
    // Callers must pass a ResultData.Failed; any other type throws ClassCastException here.
    val status = (result as ResultData.Failed).status
    if (status == 13) {
        viewModel.deleteMessage.postEvent(messageId)
        viewModel.messageRepository.retryMessageFail(messageId) {
            callbackError(true, result.message, messageId)
        }
    } else {
        viewModel.modifyMessage.postEvent(messageId)
        viewModel.messageRepository.createMessageFailed(messageId) {
            callbackError(false, result.message, messageId)
        }
    }
}
