/*
 * Passes each upload progress update, with its progress and total size, unchanged to the
 * fragment's callBackUploadProgressMessage method.
 */
package com.pribelia.full.ui.main.chat

internal class UploadProgressListener(
    private val fragment: BaseChatFragment
) : Function7<String?, Long, Long, Int?, String?, String?, String?, Unit> {

    override operator fun invoke(
        messageId: String?, progress: Long, size: Long, index: Int?, compressId: String?, uploadId: String?, mergeId: String?
    ) {
        fragment.callBackUploadProgressMessage(messageId, progress, size, index, compressId, uploadId, mergeId)
    }
}
