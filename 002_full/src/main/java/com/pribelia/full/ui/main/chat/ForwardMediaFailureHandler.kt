/*
 * Handles a failed media forward on the view model's io dispatcher with its error handler, and
 * marks the temporary message as cancelled or failed.
 */
package com.pribelia.full.ui.main.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ForwardMediaFailureHandler(
    private val viewModel: ChatViewModel,
    private val tempMessageId: String,
    private val callbackError: (String?, String?) -> Unit
) : (Boolean?, String?) -> Unit {

    override fun invoke(isCancel: Boolean?, error: String?) {
        viewModel.viewModelScope.launch(
            viewModel.viewModelScope.coroutineContext
                .plus(viewModel.getPostExecutionThread.io)
                .plus(viewModel.handlerError)
        ) {
            // A null cancel flag does nothing, so callbackError is never called.
            if (isCancel == null) return@launch

            if (isCancel) {
                // On cancel, the message is posted for deletion and retried as failed before the
                // error is reported.
                viewModel.deleteMessage.postEvent(tempMessageId)
                viewModel.messageRepository.retryMessageFail(tempMessageId) {
                    callbackError(error, tempMessageId)
                }
            } else {
                // Otherwise the message is posted for modification and recorded through
                // createMessageFailed.
                viewModel.modifyMessage.postEvent(tempMessageId)
                viewModel.messageRepository.createMessageFailed(tempMessageId) {
                    callbackError(error, tempMessageId)
                }
            }
        }
    }
}
