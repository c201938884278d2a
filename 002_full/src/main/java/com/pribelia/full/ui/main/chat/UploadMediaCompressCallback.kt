/*
 * Adapts a six-argument compress-progress lambda into a Function6 object. Each call is forwarded
 * unchanged to ChatViewModel.actionUpdateCompressProgressToUi, together with the wrapped callback.
 */
package com.pribelia.full.ui.main.chat

import kotlin.jvm.functions.Function6

internal class UploadMediaCompressCallback(
    private val viewModel: ChatViewModel,
    private val callbackCompressProgress: (messageId: String?, compress: Int, index: Int?, compressId: String?, uploadId: String?, mergeId: String?) -> Unit
) : Function6<String?, Int, Int?, String?, String?, String?, Unit> {
    override fun invoke(
        messageId: String?,
        compress: Int,
        index: Int?,
        compressId: String?,
        uploadId: String?,
        mergeId: String?
    ) {
        // The view model gets the caller's lambda as well, so it decides how and when the progress
        // reaches it.
        viewModel.actionUpdateCompressProgressToUi(
            messageId,
            compress,
            index,
            compressId,
            uploadId,
            mergeId,
            callbackCompressProgress
        )
    }

}
