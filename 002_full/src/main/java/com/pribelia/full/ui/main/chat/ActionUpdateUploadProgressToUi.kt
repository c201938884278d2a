/*
 * Relays upload progress and total size for a message to the caller's callback, launched on the
 * view model's scope, with all identifiers passed through unchanged.
 */
package com.pribelia.full.ui.main.chat

internal fun ChatViewModel.actionUpdateUploadProgressToUi(
    callbackUploadProgress: (messageId: String?, progress: Long, size: Long, index: Int?, compressId: String?, uploadId: String?, mergeId: String?) -> Unit,
    messageId: String?,
    progress: Long,
    size: Long,
    index: Int?,
    compressId: String?,
    uploadId: String?,
    mergeId: String?
) {
    launchOnViewModelScope {
        callbackUploadProgress(
            messageId,
            progress,
            size,
            index,
            compressId,
            uploadId,
            mergeId
        )
    }
}
