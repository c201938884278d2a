/*
 * Sends a temporary message to the server as a CreateMessageRequest and reconciles the result with
 * local data. On success, insertMessageAfterCreate stores the server message against the temporary
 * id. For secret chats the stored file is then renamed to the server id. A UI message built from
 * the temporary entity but carrying the server's id, attachment and times is passed to
 * callbackSuccess with tempId, so the caller can replace the placeholder. A failed request or
 * insert goes to actionUpdateTempMessageToUi with true, and other results are only logged.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.android_utils.FileUtils
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.socket.request.CreateMessageRequest
import com.pribelia.lite.util.FileUtils as LiteFileUtils

internal suspend fun ChatViewModel.sendMessageToSocketInlined(
        tempMessage: Message,
        groupId: String,
        tempId: String,
        name: String,
        avatar: String,
        tempDbMessageEntity: DbMessageEntity,
        callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit
    ){
        //Send message
        val type = tempMessage.type
        val priority = 1
        // The content is the attachments JSON, passed through handleSpecialChar with false.
        val content = StringUtils.handleSpecialChar(tempMessage.attachments, false)
        // This is false when neGroup is null.
        val isSecretChat = neGroup?.isSecretChat == true
        val createMessageRequest = CreateMessageRequest(
            groupId,
            type,
            priority,
            tempId,
            name,
            avatar,
            content = content,
            isSecretChat = isSecretChat
        )

        Logger.d("sendMessageToSocket - :$createMessageRequest")

        val resultCreateMessage = getIOSocket.createMessage(createMessageRequest)
        when(resultCreateMessage){
            is ResultData.Success -> {
                // A success with null data returns here, leaving the temporary message unchanged
                // and calling no callback.
                val message = resultCreateMessage.data ?: return

                // When this returns null, the let block is skipped and no callback runs.
                val insertMessageSuccess = insertMessageAfterCreate(tempId, message, tempDbMessageEntity)
                insertMessageSuccess?.let { msg ->
                    if(msg.messageId != null){
                        Logger.d("sendMessageToSocket - createMessage - callBackSuccess - insertMessageAfterCreate SUCCESS")

                        // neGroup is read again after the suspending calls, so its current value
                        // decides the rename.
                        if(neGroup?.isSecretChat == true){
                            //Đổi tên secret message file nếu là secret chat
                            FileUtils.rename(LiteFileUtils.getSecretFolderPath().plus("/").plus(tempId), message.messageId)
                        }

                        val subList = ArrayList<NeSubMessage>()
                        // The UI message starts from the temporary entity to keep the local
                        // content, then takes the server's id, attachment as serverAttachments,
                        // createAt and neTime, with status set to 1L.
                        val neMessage = messageRepository.mapMessageDBToUi(tempDbMessageEntity)
                        neMessage.status = 1L
                        val newNeMessage = messageRepository.mapMessageDBToUi(msg)
                        neMessage.id = newNeMessage.id
                        neMessage.serverAttachments = newNeMessage.attachment
                        neMessage.createAt = newNeMessage.createAt
                        neMessage.neTime = newNeMessage.neTime
                        // The list passed to callbackSuccess always has exactly this one entry.
                        subList.add(0, NeSubMessage(neMessage))
                        callbackSuccess.invoke(subList, tempId, neMessage)

                    } else {
                        Logger.d("sendMessageToSocket - createMessage - callBackSuccess - insertMessageAfterCreate FAIL:")
                        actionUpdateTempMessageToUi(true, tempId, tempDbMessageEntity, callbackSuccess)
                    }
                }
            }

            is ResultData.Failed -> {
                Logger.d("sendMessageToSocket - createMessage - callBackError:")
                actionUpdateTempMessageToUi(true, tempId, tempDbMessageEntity, callbackSuccess)
            }

            else -> {
                // Any other result leaves the temporary message as stored and calls no callback.
                Logger.d("sendMessageToSocket - createMessage - socketRepository RESULT: $resultCreateMessage")
            }
        }
    }
