/*
 * Forwards each photo compression progress report to the chat fragment that created this listener,
 * so the fragment alone decides how the message row reflects it.
 */
package com.pribelia.full.ui.main.chat

class ResultListener1PhotoCompressListener(private val fragment: BaseChatFragment) :
    Function6<String?, Int, Int?, String?, String?, String?, Unit> {
    override fun invoke(
        messageId: String?,
        compress: Int,
        index: Int?,
        compressId: String?,
        uploadId: String?,
        mergeId: String?
    ) {
        // All six arguments pass through as received, including null message, index or id values.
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
