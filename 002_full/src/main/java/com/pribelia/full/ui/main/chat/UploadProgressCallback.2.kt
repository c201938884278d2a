/*
 * Implements the seven-argument progress function type by relaying each upload report, with the
 * stored callbackUploadProgress, to ChatViewModel.actionUpdateUploadProgressToUi.
 */
package com.pribelia.full.ui.main.chat

class UploadProgressCallback(
    private val viewModel: ChatViewModel,
    private val callbackUploadProgress: (messageId: String?, progress: Long, size: Long, index: Int?, compressId: String?, uploadId: String?, mergeId: String?) -> Unit
) : (String?, Long, Long, Int?, String?, String?, String?) -> Unit {
    override fun invoke(
        messageId: String?,
        progress: Long,
        size: Long,
        index: Int?,
        compressId: String?,
        uploadId: String?,
        mergeId: String?
    ) {
        // Values pass through unchanged and in order; no ratio is computed from progress and size
        // here.
        viewModel.actionUpdateUploadProgressToUi(
            messageId, progress, size, index, compressId, uploadId, mergeId, callbackUploadProgress
        )
    }
}
