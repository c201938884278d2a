/*
 * Cleans up after an upload ends: a coroutine on the view model's scope deletes the message or
 * marks it failed, then reports which it did to callbackError.
 */
package com.pribelia.full.ui.main.chat

import androidx.lifecycle.viewModelScope
import com.pribelia.base.chat.logger.Logger
import kotlinx.coroutines.launch

class UploadFileResultCallback(
    private val viewModel: ChatViewModel,
    private val messageId: String,
    private val callbackError: (isAttachmentError: Boolean, message: String?, messageId: String) -> Unit
) : (Boolean?, String?) -> Unit {
    override fun invoke(isCancel: Boolean?, error: String?) {
        Logger.d("processForUploadMediaMessage - uploadFile - $error")
        val scope = viewModel.getPostExecutionThread.io
        // The io context and handlerError come after viewModelScope's own context, so they replace
        // its elements that share their keys.
        viewModel.viewModelScope.launch(viewModel.viewModelScope.coroutineContext + scope + viewModel.handlerError) {
            // A null isCancel counts as false; only a cancel with no error text deletes the
            // message, reporting (true, null, messageId).
            if (isCancel == true) {
                if (error.isNullOrEmpty()) {
                    viewModel.messageRepository.deleteMessage(messageId) {
                        callbackError(true, null, messageId)
                    }
                } else {
                    // A cancel that carries error text is handled like a failure.
                    viewModel.messageRepository.createMessageFailed(messageId) {
                        callbackError(false, error, messageId)
                    }
                }
            } else {
                viewModel.messageRepository.createMessageFailed(messageId) {
                    callbackError(false, error, messageId)
                }
            }
        }
    }
}
