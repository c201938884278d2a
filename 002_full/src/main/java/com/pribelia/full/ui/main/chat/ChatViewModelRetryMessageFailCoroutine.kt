/*
 * Handles a failed retry upload. A cancel posts deleteMessage and calls retryMessageFail. Any
 * other failure posts modifyMessage and calls createMessageFailed. Each repository call gets an
 * action that reports back through callbackError.
 */
package com.pribelia.full.ui.main.chat

internal suspend fun ChatViewModel.chatViewModelRetryMessageFailCoroutine(
    isCancel: Boolean?,
    viewModel: ChatViewModel,
    messageId: String,
    callbackError: (Boolean, String?, String?) -> Unit,
    error: String?
) {
    // A null isCancel returns at once, so no event is posted and callbackError never runs.
    if (isCancel ?: return) {
        viewModel.deleteMessage.postEvent(messageId)
        viewModel.messageRepository.retryMessageFail(
            messageId,
            ChatViewModelRetryMessageErrorTrue(callbackError, error, messageId)
        )
    } else {
        viewModel.modifyMessage.postEvent(messageId)
        viewModel.messageRepository.createMessageFailed(
            messageId,
            ChatViewModelRetryMessageErrorFalse(callbackError, error, messageId)
        )
    }
}
