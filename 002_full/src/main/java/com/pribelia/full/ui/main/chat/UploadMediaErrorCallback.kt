/*
 * Handles the failure result of a media upload for one temporary message. It logs the call, then
 * works on the view model's IO dispatcher with its error handler. A cancelled upload deletes the
 * temporary message, and any other failure marks it failed. Only then does it report back through
 * callbackError.
 */
package com.pribelia.full.ui.main.chat

import androidx.lifecycle.viewModelScope
import com.pribelia.base.chat.logger.Logger
import kotlinx.coroutines.launch

internal class UploadMediaErrorCallback(
    private val viewModel: ChatViewModel,
    private val tempMessageId: String,
    private val callbackError: (isCancel: Boolean, error: String?, tempMessageId: String) -> Unit
) : Function2<Boolean?, String?, Unit> {
    override fun invoke(isCancel: Boolean?, error: String?) {
        Logger.d("processForUploadMediaMessage - uploadFile - callbackError - isCancel = $isCancel")
        viewModel.viewModelScope.launch(context = viewModel.getPostExecutionThread.io + viewModel.handlerError) {
            // Cancelled: the UI is told to drop the message, then retryMessageFail runs.
            // callbackError receives isCancel true from inside its completion lambda.
            if (isCancel == true) {
                viewModel.deleteMessage.postEvent(tempMessageId)
                viewModel.messageRepository.retryMessageFail(tempMessageId) {
                    callbackError.invoke(true, error, tempMessageId)
                }
                return@launch
            }
            // A null isCancel ends the coroutine with only the log line. False posts a modify
            // event, marks the row failed through createMessageFailed, and reports isCancel false.
            if (isCancel != null) {
                viewModel.modifyMessage.postEvent(tempMessageId)
                viewModel.messageRepository.createMessageFailed(tempMessageId) {
                    callbackError.invoke(false, error, tempMessageId)
                }
            }
        }
    }
}
