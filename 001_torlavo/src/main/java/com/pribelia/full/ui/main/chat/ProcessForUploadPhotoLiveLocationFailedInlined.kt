/*
 * Failed branch of a live location upload: it refreshes the temp message, marks it failed in the
 * repository and passes the result's message to the error callback.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.network.ResultData

internal suspend inline fun ChatViewModel.processForUploadPhotoLiveLocationFailedInlined(
    tempMessageId: String,
    noinline callbackError: (error: String?, messageId: String) -> Unit,
    result: ResultData
) {
    this.modifyMessage.postEvent(tempMessageId)
    // The result must be a ResultData.Failed or the cast throws. The direct call below runs
    // whatever the repository does with this lambda.
    this.messageRepository.createMessageFailed(tempMessageId, {
        callbackError.invoke((result as ResultData.Failed).message, tempMessageId)
    })

    callbackError.invoke((result as ResultData.Failed).message, tempMessageId)
}
