/*
 * Forwards compression progress for a message to the caller's callback by launching it on the view
 * model's scope, passing every argument through unchanged.
 */
package com.pribelia.full.ui.main.chat

internal fun ChatViewModel.actionUpdateCompressProgressToUi(
    callbackCompressProgress: (messageId: String?, compress: Int, index: Int?, compressId: String?, uploadId: String?, mergeId: String?) -> Unit,
    messageId: String?,
    compress: Int,
    index: Int?,
    compressId: String?,
    uploadId: String?,
    mergeId: String?
) {
    launchOnViewModelScope {
        callbackCompressProgress(messageId, compress, index, compressId, uploadId, mergeId)
    }
}
