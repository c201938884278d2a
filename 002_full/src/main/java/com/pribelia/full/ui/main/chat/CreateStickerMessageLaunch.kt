/*
 * Sends a sticker optimistically. It writes a temporary message to the local database and shows it
 * on the main thread before the server is asked to create it. The temporary id is sent in the
 * socket request, so the server reply can be tied back to the local row. On failure,
 * actionUpdateTempMessageToUi is called with true for that id. On success,
 * insertMessageAfterCreate receives the temp id and the reply, and any message it returns is
 * mapped and passed to callbackSuccess with the same list and temp id.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.database.message.DbMessageAttachmentEntity
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.ui.NeSticker
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.socket.request.CreateMessageRequest
import com.pribelia.lite.util.TimerSupport
import kotlinx.coroutines.withContext

internal suspend fun ChatViewModel.createStickerMessageLaunch(
    neSticker: NeSticker,
    stickerServerId: Int?,
    groupId: String,
    callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit
) {
    // getUser is read three times; if it is null, owner id, sender name and avatar are all null
    // and the message is still built and sent.
    val myId = socketRepository.getUser?.id
    val senderName = socketRepository.getUser?.getDisplayName
    val senderAvatar = socketRepository.getUser?.getDisplayAvatar

    //fake message id & createdAt
    val tempCreatedAt = TimerSupport.nowNano()
    // The message id is one more than the creation time: a createdAt of 1000 gives id "1001" and
    // attachment id "1001_attachment".
    val tempMessageId = tempCreatedAt.plus(1).toString()

    // Only the sticker id and the category fields are serialized; this JSON is the request
    // content, while the file path and sticker type are kept only in the local entity.
    val jsonMedia = jsonSerializer.asJson(
        NeAttachments(
            stickerId = neSticker.id,
            stickerCategoryServerId = stickerServerId,
            stickerCategoryName = neSticker.categoryId
        ),
        NeAttachments::class.java
    )

    //create attachment message for db
    val dbMessageEntity = DbMessageEntity().apply {
        messageId = tempMessageId
        messageGroupId = groupId
        messageType = 10
        messageContent = null
        // Encryption follows neGroup rather than groupId, and timeOut is set only for an encrypted
        // group, otherwise null.
        isEncrypted = neGroup?.isSecretChat ?: false
        timeOut =
            if (isEncrypted) neGroup?.timeOut else null

        this.messageAttachments = DbMessageAttachmentEntity().apply {
            messageId = "${tempMessageId}_attachment"
            mediaType = 10
            stickerId = neSticker.id
            stickerUrl = neSticker.filePath
            stickerCategoryServerId = stickerServerId
            stickerCategoryName = neSticker.categoryId
            stickerType = neSticker.stickerType
        }
        messageOwnerId = myId
        messageCreatedAt = tempCreatedAt
        messageSenderName = senderName
        messageSenderAvatar = senderAvatar
        messageStatus = 0L
        messageVersion = 1
    }

    messageRepository.insertMessageAndUpdateGroup(
        dbMessageEntity, groupId, updateConversation = false
    )

    val listSubMessages = ArrayList<NeSubMessage>()
    val neMessage = messageRepository.mapMessageDBToUi(dbMessageEntity)
    // The list holds this single sub-message and is passed again, unchanged, in the success
    // callback.
    listSubMessages.add(0, NeSubMessage(neMessage))

    // The callback runs on the main thread before the socket call, so the sticker appears before
    // the server answers.
    withContext(getPostExecutionThread.main) {
        stickerMessageCallback(callbackSuccess, listSubMessages)
    }

    val result = socketRepository.getIOSocket.createMessage(
        CreateMessageRequest(
            groupId = groupId,
            type = 10,
            subType = 1,
            messageId = tempMessageId,
            senderName = senderName,
            senderAvatar = senderAvatar,
            content = StringUtils.handleSpecialChar(jsonMedia, false),
            isEncrypted = dbMessageEntity.isEncrypted
        )
    )
    // On failure, the locally inserted message is not removed here: it is shown as failed, as a
    // text message is.
    when (result) {
        is ResultData.Failed -> {
            postError(screenState, result.message)
            actionUpdateTempMessageToUi(true, tempMessageId, dbMessageEntity, callbackSuccess)
        }
        is ResultData.Success -> {
            result.data?.let { messageResult ->
                Logger.e("createStickerMessage==$messageResult")
                val messageCreated =
                    insertMessageAfterCreate(
                        tempMessageId, messageResult, dbMessageEntity
                    )
                // If insertMessageAfterCreate returns null, no second callback is made and the UI
                // keeps the temporary message.
                messageCreated?.let {
                    withContext(getPostExecutionThread.main) {
                        callbackSuccess(
                            listSubMessages,
                            tempMessageId,
                            messageRepository.mapMessageDBToUi(it)
                        )
                    }
                }
            }
        }
        else -> {}
    }
}
