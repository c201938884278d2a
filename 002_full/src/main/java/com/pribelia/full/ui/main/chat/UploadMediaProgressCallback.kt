/*
 * Wraps a seven-argument upload-progress lambda as a Function7. It passes each call's message id,
 * progress, size, index and compress, upload and merge ids straight to
 * ChatViewModel.actionUpdateUploadProgressToUi with the wrapped callback.
 */
package com.pribelia.full.ui.main.chat

import kotlin.jvm.functions.Function7

internal class UploadMediaProgressCallback(
    private val viewModel: ChatViewModel,
    private val callbackUploadProgress: (messageId: String?, progress: Long, size: Long, index: Int?, compressId: String?, uploadId: String?, mergeId: String?) -> Unit
) : Function7<String?, Long, Long, Int?, String?, String?, String?, Unit> {
    override fun invoke(
        messageId: String?,
        progress: Long,
        size: Long,
        index: Int?,
        compressId: String?,
        uploadId: String?,
        mergeId: String?
    ) {
        viewModel.actionUpdateUploadProgressToUi(
            messageId,
            progress,
            size,
            index,
            compressId,
            uploadId,
            mergeId,
            callbackUploadProgress
        )
    }

}
