/*
 * Posts messageId on deleteMessage, then has the repository retry the failed message; on
 * completion it reports (true, null, messageId).
 */
package com.pribelia.full.ui.main.chat

suspend fun retryDeletedMessageAction(viewModel: ChatViewModel, messageId: String, callbackError: (isDeleteLocal: Boolean, message: String?, messageId: String) -> Unit) {
    viewModel.deleteMessage.postEvent(messageId)
    viewModel.messageRepository.retryMessageFail(messageId) {
        callbackError(true, null, messageId)
    }
}
