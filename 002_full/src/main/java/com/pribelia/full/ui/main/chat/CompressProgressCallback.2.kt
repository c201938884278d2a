/*
 * Relays each compress progress report, along with the stored callbackCompressProgress, to
 * ChatViewModel.actionUpdateCompressProgressToUi.
 */
package com.pribelia.full.ui.main.chat

class CompressProgressCallback(
    private val viewModel: ChatViewModel,
    private val callbackCompressProgress: (idMessage: String?, index: Int, duration: Int?, compressId: String?, uploadId: String?, mergeId: String?) -> Unit
) : (String?, Int, Int?, String?, String?, String?) -> Unit {

    override fun invoke(
        messageId: String?,
        compress: Int,
        index: Int?,
        compressId: String?,
        uploadId: String?,
        mergeId: String?
    ) {
        // Arguments pass through in the order received, so compress lands in the slot the callback
        // type calls index.
        viewModel.actionUpdateCompressProgressToUi(
            messageId, compress, index, compressId, uploadId, mergeId, callbackCompressProgress
        )
    }
}
