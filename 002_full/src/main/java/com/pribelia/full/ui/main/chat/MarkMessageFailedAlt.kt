/*
 * Works like markMessageFailed, but the repository gets the callback from
 * createMessageFailedAltCallback; the temporary id is still posted to modifyMessage first.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.network.ResultData

internal suspend inline fun ChatViewModel.markMessageFailedAlt(
    tempMessageId: String,
    callbackError: (Int?, String?) -> Unit,
    result: ResultData<*>
): Unit {
    modifyMessage.postEvent(tempMessageId)

    messageRepository.createMessageFailed(
        tempMessageId,
        createMessageFailedAltCallback(callbackError, result, tempMessageId)
    )
}
