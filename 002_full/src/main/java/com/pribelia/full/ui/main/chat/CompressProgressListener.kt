/*
 * Passes each compression progress update unchanged to the fragment's
 * callBackCompressProgressMessage, so the listener can be supplied wherever a six-argument
 * function type is expected.
 */
package com.pribelia.full.ui.main.chat

internal class CompressProgressListener(
    private val fragment: BaseChatFragment
) : Function6<String?, Int, Int?, String?, String?, String?, Unit> {

    override operator fun invoke(
        messageId: String?,
        compress: Int,
        index: Int?,
        compressId: String?,
        uploadId: String?,
        mergeId: String?
    ) {
        fragment.callBackCompressProgressMessage(messageId, compress, index, compressId, uploadId, mergeId)
    }
}
