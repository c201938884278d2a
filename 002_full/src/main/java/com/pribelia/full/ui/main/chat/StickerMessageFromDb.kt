/*
 * Maps a stored message entity to its UI form and sets status to 1. It then passes that message,
 * the sub-messages and the temporary id to the success callback.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage

private suspend fun ChatViewModel.stickerMessageFromDb(
    callbackSuccess: ((List<NeSubMessage>, String?, NeMessage?) -> Unit),
    listSubMessages: List<NeSubMessage>,
    tempMessageId: String,
    dbMessageEntity: DbMessageEntity
) {
    val lastMessage = messageRepository.mapMessageDBToUi(dbMessageEntity).apply {
        status = 1L
    }
    callbackSuccess(listSubMessages, tempMessageId, lastMessage)
}
