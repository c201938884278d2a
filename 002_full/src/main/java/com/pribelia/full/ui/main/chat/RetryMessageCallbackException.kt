package com.pribelia.full.ui.main.chat

/**
 * Resending a message threw: the stored message is marked failed, the open chat is told to redraw
 * it, and [callbackError] is called without an error text (not a cancel).
 */
internal suspend fun retryMessageCallbackException(
    viewModel: ChatViewModel,
    messageId: String,
    callbackError: (Boolean, String?, String?) -> Unit
) {
    viewModel.modifyMessage.postEvent(messageId)
    viewModel.messageRepository.createMessageFailed(
        messageId,
        ChatViewModelRetryMessageErrorFalse(callbackError, null, messageId)
    )
}
