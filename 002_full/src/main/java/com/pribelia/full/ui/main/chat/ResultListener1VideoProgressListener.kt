/*
 * Forwards video upload progress to the owning chat fragment through the same upload-progress
 * handler the photo and file progress listeners call, keeping all media rows updated one way.
 */
package com.pribelia.full.ui.main.chat

class ResultListener1VideoProgressListener(private val fragment: BaseChatFragment) :
    Function7<String?, Long, Long, Int?, String?, String?, String?, Unit> {
    override fun invoke(
        messageId: String?,
        progress: Long,
        size: Long,
        index: Int?,
        compressId: String?,
        uploadId: String?,
        mergeId: String?
    ) {
        // Progress and size are passed separately; any percentage is left to the fragment to
        // derive.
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
