/*
 * Marks a pending message as failed by posting its temporary id to modifyMessage first, then
 * asking the repository to record the failure.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.network.ResultData

internal suspend inline fun ChatViewModel.markMessageFailed(
    tempMessageId: String,
    callbackError: (Int?, String?) -> Unit,
    result: ResultData<*>
) {
    modifyMessage.postEvent(tempMessageId)

    // The repository receives a callback built from the error handler, the result and the
    // temporary id.
    messageRepository.createMessageFailed(
        tempMessageId,
        createMessageFailedCallback(callbackError, result, tempMessageId)
    )
}
