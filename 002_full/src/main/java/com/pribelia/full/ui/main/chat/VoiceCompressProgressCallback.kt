/*
 * Receives voice compression progress updates and takes no action on any of them.
 */
package com.pribelia.full.ui.main.chat

internal object VoiceCompressProgressCallback :
    Function6<String?, Int, Int?, String?, String?, String?, Unit> {
    override fun invoke(messageId: String?, compress: Int, index: Int?, compressId: String?, uploadId: String?, mergeId: String?) {

    }
}
