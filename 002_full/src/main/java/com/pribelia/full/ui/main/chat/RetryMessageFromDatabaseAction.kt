package com.pribelia.full.ui.main.chat

import android.content.Context
import kotlinx.coroutines.delay

/**
 * Resends every failed message in the current group that the current user sent.
 */
class RetryMessageFromDatabaseAction(
    private val viewModel: ChatViewModel,
    private val listUploadingMessages: List<String>,
    private val context: Context,
    private val callbackError: (
        messageId: String?,
        type: Int?,
        callbackAction: ((String?) -> Unit)?
    ) -> Unit,
    private val callbackCompressProgress: ((Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)?,
    private val callbackUploadProgress: ((Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit)?
) {
    suspend fun run() {
        delay(500L)

        viewModel.messageRepository.getFailMessageByGroupId(
            viewModel.neGroup?.id,
            viewModel.socketRepository.getUserId
        ).forEach {
            // Messages still uploading are skipped so they are not sent twice.
            if (listUploadingMessages.contains(it.messageId).not()) {
                viewModel.retryMessage(
                    it,
                    context,
                    callbackError = callbackError,
                    callbackCompressProgress = callbackCompressProgress,
                    callbackUploadProgress = callbackUploadProgress
                )
            }
        }
    }
}
