/*
 * Sends a chat message from the view model. When the current group is already stored locally, the
 * message is first written to the database with status 0 and handed to the UI. The create request
 * then goes over the socket and is retried until the shared failure counter reaches its limit. A
 * server reply is merged back into the stored row and reported through the success callback;
 * reaching the limit marks the message failed and calls the error callback. When the group is not
 * stored yet, it is created on the server and saved, and the send starts again through
 * createMessage.
 */
package com.pribelia.full.ui.main.chat

import androidx.lifecycle.viewModelScope
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.repository.secretChat.ChatSecretUtils
import com.pribelia.lite.socket.request.CreateMessageRequest
import com.pribelia.lite.util.TimerSupport
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ChatViewModel.createMessageBody(
    optMessage: NeMessage?,
    type: Int,
    message: String,
    isMentionAll: Boolean,
    callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit,
    callbackError: (error: String?, messageId: String) -> Unit
) {
    // Only a group already in the local database takes the send path; any other group is first
    // created on the server in the else branch.
    if (checkGroupExitsInDb(neGroup)) {
        val contentForTemp = message
        val managerId = neGroup?.id
        val myId = socketRepository.getUserId
        val myName = socketRepository.getUser?.getDisplayName
        val myAvatar = socketRepository.getUser?.getDisplayAvatar
        //tạo messageId
        val messageCreatedAt = TimerSupport.nowNano();
        // The id is the creation time plus one, e.g. a stamp of 1000 gives "1001". The same id is
        // used for the local row, the socket request, insertMessageAfterCreate and every callback.
        val messageId = (messageCreatedAt+1).toString()
        //attachment
        val messageAttachment =
            optMessage?.let { messageRepository.mapNeMessageToMessage(it) }
        // The serialized attachment is built only when a message is quoted, and it is escaped with
        // StringUtils before it goes into the request.
        val strAttachment: String? = if (optMessage != null) {
            jsonSerializer.asJson(messageAttachment, Message::class.java)
        } else {
            null
        }

        val dbMessageEntity = DbMessageEntity()
        dbMessageEntity.messageId = messageId
        dbMessageEntity.messageGroupId = managerId
        dbMessageEntity.messageType = type
        dbMessageEntity.isEncrypted = neGroup?.isSecretChat ?: false
        // The group's timeOut is copied only for encrypted messages; other messages store null.
        dbMessageEntity.timeOut = if (dbMessageEntity.isEncrypted) neGroup?.timeOut else null
        dbMessageEntity.messageContent = contentForTemp
        // only reply (8) and forward (9) messages carry the attachment
        dbMessageEntity.messageAttachments =
            if (messageAttachment != null && (type == 8 ||
                        type == 9)
            ) {
                attachment_SK_DB_Mapper.mapToReplyOrForward(messageAttachment, type)
            } else {
                null
            }
        dbMessageEntity.messageOwnerId = myId
        dbMessageEntity.messageCreatedAt = messageCreatedAt
        dbMessageEntity.messageSenderName = myName
        dbMessageEntity.messageSenderAvatar = myAvatar
        // The row starts at status 0 and version 1. The UI copy reported after a server success is
        // given status 1.
        dbMessageEntity.messageStatus = 0L
        dbMessageEntity.messageVersion = 1L
        // The row is saved before anything goes to the network, so the message is in the database
        // even if every send attempt fails.
        messageRepository.insertMessageAndUpdateGroup(
            dbMessageEntity,
            managerId,
            false
        )
        /**
         * convert dbMessage to neMessage
         */
        val listNeSubMessage: ArrayList<NeSubMessage> = arrayListOf()

        val neMessage: NeMessage =
            messageRepository.mapMessageDBToUi(dbMessageEntity)
        listNeSubMessage.add(0, NeSubMessage(neMessage))
        // This first callback passes a null message id and a null message, unlike the later
        // success call, which passes both.
        withContext(getPostExecutionThread.main) {
            callbackSuccess(listNeSubMessage, null, null)
        }
        // Only the request content goes through ChatSecretUtils; the database row keeps the text
        // as typed.
        val encryptedContent = ChatSecretUtils.handleTextInput(
            text = dbMessageEntity.messageContent,
            isEncrypt = true,
            isSecretChat = dbMessageEntity.isEncrypted
        )

        // A missing group id becomes an empty conversation id.
        val createMessageRequest = CreateMessageRequest(
            conversationId = managerId ?: "",
            type = type,
            version = 1,
            id = messageId,
            senderName = myName,
            senderAvatar = myAvatar,
            content = encryptedContent,
            attachments = if (optMessage != null) StringUtils.handleSpecialChar(strAttachment, false) else null,
            isEncrypted = dbMessageEntity.isEncrypted,
            mentionAll = isMentionAll
        )
        // retry sending until it succeeds or the failure limit is reached
        while (failures < maxFailures) {
            when (
                val response = socketRepository.createMessage(createMessageRequest)
                ) {
                is ResultData.Success -> {
                    response.data?.let { mess ->
                        Logger.e("createMessage=$mess")
                        // Setting the counter to its limit ends the while loop after this pass.
                        // The counter is a view model field and is not reset in this function.
                        failures = maxFailures // exit loop
                        // The server's message is merged with the local row under the same id. If
                        // nothing is returned, no second success callback is made.
                        val messageEntitySaved: DbMessageEntity? =
                            insertMessageAfterCreate(
                                messageId,
                                mess,
                                dbMessageEntity
                            )
                        if (messageEntitySaved != null) {
                            val neMessage =
                                messageRepository.mapMessageDBToUi(messageEntitySaved)
                            // Status is set to 1 on the UI copy regardless of the stored row's
                            // status.
                            neMessage.status = 1L
                            withContext(getPostExecutionThread.main) {
                                callbackSuccess(listNeSubMessage, messageId, neMessage)
                            }
                        }
                    }
                }

                is ResultData.Failed -> {
                    // Failed and Exception results count the same. The error handling runs only on
                    // the attempt that makes the counter equal its limit; earlier failures just
                    // loop and send again.
                    failures += 1
                    if (failures == maxFailures) {
                        postError(screenState, response.message)
                        // The failure bookkeeping runs in a new IO coroutine with handlerError, so
                        // the loop ends without waiting for it.
                        viewModelScope.launch(
                            viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError
                        ) {
                            // The row is marked failed (status -1) before the caller hears of it.
                            modifyMessage.postEvent(messageId)
                            messageRepository.createMessageFailed(messageId)
                            withContext(getPostExecutionThread.main) {
                                callbackError(response.message, messageId)
                            }
                        }
                    }
                }

                is ResultData.Loading -> {

                }


                is ResultData.Exception -> {
                    // This is the same handling as Failed, with the exception message used as the
                    // error text.
                    failures += 1
                    if (failures == maxFailures) {
                        postError(screenState, response.exception?.message)
                        viewModelScope.launch(
                            viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError
                        ) {
                            modifyMessage.postEvent(messageId)
                            messageRepository.createMessageFailed(messageId)
                            withContext(getPostExecutionThread.main) {
                                callbackError(response.exception?.message, messageId)
                            }
                        }
                    }
                }
            }
        }
    } else {
        //group is not in the database yet: create it on the server first
        val listId = arrayListOf<Long>()
        neGroup?.members?.let {
            // Members without an id are dropped from the list sent to createGroup.
            listId.addAll(it.mapNotNull { user -> user.id })
        }
        // A missing group type falls back to 3, and the group is created with an empty name and
        // avatar.
        val result = createGroup(
            type = neGroup?.type ?: 3,
            listIDs = listId,
            groupName = "",
            avatar = ""
        )
        when(result){
            is ResultData.Failed -> {
                // No message exists yet, so the error callback gets an empty message id.
                callbackError(result.message, "")
                postErrorOnce(screenStateError, result.message)
                Logger.e("error = ${result.message}")
            }
            is ResultData.Loading -> {}
            is ResultData.Success -> {
                // A success without data returns with neither callback called, and so does a group
                // that could not be saved.
                val data = result.data ?: return
                val neGroup: NeGroup? =
                    groupRepository.saveGroupToDB(group = data)
                if (neGroup != null) {
                    // The saved group replaces neGroup and is posted to createGroupSuccess before
                    // createMessage runs again.
                    this.neGroup = neGroup
                    createGroupSuccess.postEvent(neGroup)
                }else {
                    return
                }
                // The retry keeps the quoted message and passes the isMentionAll argument through.
                createMessage(
                    message,
                    optMessage,
                    type,
                    isMentionAll,
                    callbackSuccess,
                    callbackError
                )
            }
            is ResultData.Exception -> {
                // Exceptions are reported like Failed: an empty message id, a one-time screen
                // error and a log line.
                callbackError(result.exception?.message, "")
                postErrorOnce(screenStateError, result.exception?.message)
                Logger.e("error = ${result.exception?.message}")
            }
        }
    }
}
