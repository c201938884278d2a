/*
 * Receives voice upload progress updates, with their progress and size, and takes no action on
 * them.
 */
package com.pribelia.full.ui.main.chat

internal object VoiceUploadProgressCallback :
    Function7<String?, Long, Long, Int?, String?, String?, String?, Unit> {
    override fun invoke(
        messageId: String?, progress: Long, size: Long, index: Int?, compressId: String?, uploadId: String?, mergeId: String?
    ) {

    }
}
