/*
 * An upload progress listener that takes progress and size as Long values with an index and three
 * ids, and ignores every call.
 */
package com.pribelia.full.ui.main.chat

internal object UploadProgressCallback :
    (String?, Long, Long, Int?, String?, String?, String?) -> Unit {

    override fun invoke(
        messageId: String?,
        progress: Long,
        size: Long,
        index: Int?,
        compressId: String?,
        uploadId: String?,
        mergeId: String?
    ) {
        // No-op.
    }
}
