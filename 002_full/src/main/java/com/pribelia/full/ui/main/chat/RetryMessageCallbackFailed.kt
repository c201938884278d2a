package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.network.ResultData

/**
 * The server refused a resent message: the stored message is marked failed, the open chat is told
 * to redraw it, and [callbackError] gets the server's error (not a cancel).
 */
internal suspend fun retryMessageCallbackFailed(
    resultMessage: ResultData.Failed<*>,
    viewModel: ChatViewModel,
    messageId: String,
    callbackError: (Boolean, String?, String?) -> Unit
) {
    viewModel.modifyMessage.postEvent(messageId)
    viewModel.messageRepository.createMessageFailed(
        messageId,
        ChatViewModelRetryMessageErrorFalse(callbackError, resultMessage.message, messageId)
    )
}
