/*
 * Forwards an audio message by turning its attachment into a temporary local message, storing it,
 * and then handing it to the socket send step. If the current group is not yet in the database,
 * the function first creates it on the server, saves it, announces it through createGroupSuccess,
 * and starts the forward again through sendForwardMessageAudio. When the group already exists, the
 * temporary message is inserted with its group update. A successful insert goes on to
 * sendMessageToSocket, and a failed insert goes to actionUpdateTempMessageToUi with true.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.R
import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.util.TimerSupport

internal suspend fun ChatViewModel.sendForwardMessageAudioInlined(
        forwardAudio: NeMessage,
        groupId: String,
        callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit,
        callbackError: (groupId: String, message: String) -> Unit
    ) {
        val groupType = neGroup?.type ?: 3
        //Check group exist in db
        if (!checkGroupExitsInDb(neGroup)) {
            // Member ids that are null are dropped, so the list is empty when neGroup or its
            // members are null.
            val listIds: MutableList<Long> = mutableListOf()
            neGroup?.members?.let {
                listIds.addAll(it.mapNotNull {
                    it.id
                })
            }
            when (val resultCreateGroup = createGroup(groupType, listIds, "", "")) {
                is ResultData.Success -> {
                    // A null group or a failed save returns without calling either callback.
                    val group = resultCreateGroup.data ?: return
                    val savedGroup = (groupRepository.saveGroupToDB(group) ?: return)
                    neGroup = savedGroup
                    createGroupSuccess.postEvent(savedGroup)
                    sendForwardMessageAudio(forwardAudio, callbackSuccess, callbackError)
                }

                is ResultData.Failed -> {
                    resultCreateGroup.message?.let { callbackError.invoke(it, "") }
                    Logger.e("error = ${resultCreateGroup.message}")
                }
                else -> {}
            }
            // Returning here means the rest of the function runs only for a group that already
            // existed; the new-group path relies on the nested send instead.
            return
        }


        //Create tempMessage
        val name = socketRepository.getUser?.getDisplayName ?: StringUtils.getString(R.string.unknown_user)
        val avatar = socketRepository.getUser?.getDisplayAvatar ?: ""
        val tempTime = TimerSupport.nowNano()
        // The placeholder id is the current nano time plus one as text, for example 1000 becomes
        // "1001", and it stays until the server id replaces it.
        val tempId = (tempTime + 1).toString()
        // The attachment is serialized to JSON; if there is no attachment, the function ends with
        // no callback.
        val forwardAudioAttachment = forwardAudio.attachment?.let {
            jsonSerializer.asJson(it, NeAttachments::class.java)
        }?: return
        if(!forwardAudioAttachment.isNotNull()) return
        val tempMessage = Message(
            messageId = tempId,
            groupId = groupId,
            senderId = getUserId.toString(),
            createdAt = 0,
            type = 3,
            attachments = forwardAudioAttachment
        )
        val tempDbMessageEntity = messageRepository.mapMessageSKToDb(tempMessage)

        //Insert temp message and update group
        val messageInsertSuccess = messageRepository.insertMessageAndUpdateGroup(
                tempDbMessageEntity,
                groupId,
                false
        ) != null
        // The insert counts as successful whenever the repository returns a non-null result.
        if(messageInsertSuccess){
            sendMessageToSocket(groupId, tempId, tempMessage, name, avatar, tempDbMessageEntity, callbackSuccess)
        } else {
            actionUpdateTempMessageToUi(true, tempId, tempDbMessageEntity, callbackSuccess)
        }
    }
