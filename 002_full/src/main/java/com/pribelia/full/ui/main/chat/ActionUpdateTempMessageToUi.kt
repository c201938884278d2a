/*
 * Maps a stored message to its UI form, marks it failed when isFalse is set, wraps it as the only
 * entry of a sub-message list, and delivers that list to the callback on the main dispatcher.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import kotlinx.coroutines.withContext

internal fun ChatViewModel.actionUpdateTempMessageToUi(
    dbMessageEntity: DbMessageEntity,
    isFalse: Boolean,
    tempMessageId: String?,
    callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit
) {
    launchOnViewModelScope {
        val listSubMessages = arrayListOf<NeSubMessage>()
        messageRepository.mapMessageDBToUi(dbMessageEntity).also { message ->
            // a status of -1 marks the message as failed
            if (isFalse)
                message.status = -1L
            listSubMessages.add(0, NeSubMessage(message))
            withContext(getPostExecutionThread.main) {
                // The mapped message is returned only with a temporary id; otherwise the callback
                // receives null for both.
                if (tempMessageId != null) {
                    callbackSuccess(listSubMessages, tempMessageId, message)
                } else {
                    callbackSuccess(listSubMessages, null, null)
                }
            }
        }
    }
}
