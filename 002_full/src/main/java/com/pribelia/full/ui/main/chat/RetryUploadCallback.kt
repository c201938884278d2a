/*
 * Wraps the fragment's upload-progress handler as a plain seven-argument function value, so it can
 * be handed over wherever a callback of that shape is expected.
 */
package com.pribelia.full.ui.main.chat

internal class RetryUploadCallback(
    private val fragment: BaseChatFragment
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
        // Every argument, including the Long progress and size, is passed on unchanged and in
        // order.
        fragment.callBackUploadProgressMessage(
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
