/*
 * Wraps the fragment's compress-progress handler as a plain six-argument function value, so it can
 * be handed over wherever a callback of that shape is expected.
 */
package com.pribelia.full.ui.main.chat

internal class RetryCompressCallback(
    private val fragment: BaseChatFragment
) : (String?, Int, Int?, String?, String?, String?) -> Unit {
    override fun invoke(
        messageId: String?,
        compress: Int,
        index: Int?,
        compressId: String?,
        uploadId: String?,
        mergeId: String?
    ) {
        // All six arguments are passed on unchanged and in the same order, with nulls passed
        // through as they are.
        fragment.callBackCompressProgressMessage(
            messageId,
            compress,
            index,
            compressId,
            uploadId,
            mergeId
        )
    }
}
