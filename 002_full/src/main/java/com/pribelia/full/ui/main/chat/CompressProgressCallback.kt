/*
 * A compression progress listener that takes a message id, a count, an index and three ids, and
 * ignores every call.
 */
package com.pribelia.full.ui.main.chat

internal object CompressProgressCallback :
    (String?, Int, Int?, String?, String?, String?) -> Unit {

    override fun invoke(
        messageId: String?,
        compress: Int,
        index: Int?,
        compressId: String?,
        uploadId: String?,
        mergeId: String?
    ) {
        // No-op.
    }
}
