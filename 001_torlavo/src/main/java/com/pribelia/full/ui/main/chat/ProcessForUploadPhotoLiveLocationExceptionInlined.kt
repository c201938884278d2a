/*
 * Exception branch of a live location upload: it flags the temp message for a UI refresh, marks it
 * failed in the repository and reports the exception's message with the temp id.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.network.ResultData

internal suspend inline fun ChatViewModel.processForUploadPhotoLiveLocationExceptionInlined(
    tempMessageId: String,
    noinline callbackError: (error: String?, messageId: String) -> Unit,
    result: ResultData
) {
    this.modifyMessage.postEvent(tempMessageId)
    // The result must be a ResultData.Exception or the cast throws. The callback can reach the
    // caller twice, here and directly below.
    this.messageRepository.createMessageFailed(tempMessageId, {
        callbackError.invoke((result as ResultData.Exception).exception?.message, tempMessageId)
    })

    callbackError.invoke((result as ResultData.Exception).exception?.message, tempMessageId)
}
