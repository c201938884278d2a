/*
 * Waits 500 ms, then resends every failed message the repository returns for the current group and
 * user, except ids listed in listUploadingMessages. Each resend goes through
 * viewModel.retryMessage with the same three callbacks. The list is fixed when the action is
 * built.
 */
package com.pribelia.full.ui.main.chat

import android.content.Context
import kotlinx.coroutines.delay

class RetryMessageFromDatabaseAction(
    private val viewModel: ChatViewModel,
    private val listUploadingMessages: List<String>,
    private val context: Context,
    private val callbackError: (Boolean, String?, String?) -> Unit,
    private val callbackCompressProgress: (String?, Int, Int?, String?, String?, String?) -> Unit,
    private val callbackUploadProgress: (String?, Long, Long, Int?, String?, String?, String?) -> Unit
) {
    suspend fun run() {
        // Suspends without blocking, so cancelling the caller's scope also stops the resend.
        delay(500L)

        viewModel.messageRepository.getFailMessageByGroupId(
            viewModel.neGroup?.id,
            viewModel.socketRepository.getUserId
        ).forEach {
            // Matching is by messageId only.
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
