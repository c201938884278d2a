package com.pribelia.full.ui.main.chat

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.socket.request.ListPinMessageRequest
import com.pribelia.lite.socket.request.UnPinAllMessageRequest
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ChatViewModel @Inject constructor(
    val groupRepository: GroupRepository,
    private val socketRepository: SocketRepository
) : BaseSDKViewModel() {

    /* -- Variable -------------------------------------------------------------------------------*/
    private var neGroup: NeGroup? = null

    /* -- Network --------------------------------------------------------------------------------*/

    suspend fun unpinAllMessage(neGroup: NeGroup, callbackResult: CallbackResult<NeGroup>) {
        // A group without an id returns silently, and neither callback is invoked.
        val groupId = neGroup.id?.toLong() ?: return
        when (val data =
            socketRepository.getIOSocket.unPinAllMessage(UnPinAllMessageRequest(groupId))) {
            is ResultData.Success -> {
                // Success with a null payload counts as an error, and the notify and DB sync steps
                // are skipped.
                data.data ?: let {
                    callbackResult.callBackError()
                    return
                }
                // Gửi socket update group
                sendMessageNotifyUnpinAllMessage(neGroup)
                // Cập nhật lại DB
                syncListPinMessages(groupId) {
                    callbackResult.callBackSuccess(it)
                }
            }
            is ResultData.Failed -> {
                showFailureMessage(data.message)
                callbackResult.callBackError(data.message)
            }
            else -> {
                showFailureMessage()
                callbackResult.callBackError()
            }
        }
    }

    /* -- Support --------------------------------------------------------------------------------*/
    fun sendMessageNotifyPinMessage(neGroup: NeGroup, pinMessage: NeMessage) {
        val neMessageUpdateGroup = NeMessage()
        val pinMessageBody = Message()
        // Type 8 messages go out with type 0; the content is copied the same way in both branches.
        if (pinMessage.type != 8) {
            pinMessageBody.message = pinMessage.content
            pinMessageBody.type = pinMessage.type ?: 0
        } else {
            pinMessageBody.message = pinMessage.content
            pinMessageBody.type = 0
        }
        neMessageUpdateGroup.type = 6
        // Tạo socket update group
        createPinMessageUpdateGroup(neGroup, pinMessageBody, object:CallbackResult<Message>{
            override fun callBackSuccess(result: Message) {
                getListMessage()
            }
            override fun callBackError(error: String?) {}
        })
    }

    fun sendMessageNotifyUnpinMessage(neGroup: NeGroup, unpinMessage: NeMessage) {

        val neMessageUpdateGroup = NeMessage()
        neMessageUpdateGroup.type = 6

        val unPinMessageBody = Message()
        if (unpinMessage.type != 8) {
            unPinMessageBody.message = unpinMessage.content
            unPinMessageBody.type = unpinMessage.type ?: 0
        } else {
            unPinMessageBody.message = unpinMessage.content
            unPinMessageBody.type = 0
        }
        // Tạo socket update group
        createPinMessageUpdateGroup(neGroup, unPinMessageBody, object:CallbackResult<Message>{
            override fun callBackSuccess(result: Message) {
                getListMessage()
            }
            override fun callBackError(error: String?) {}
        }, false)
    }

    private fun sendMessageNotifyUnpinAllMessage(neGroup: NeGroup) {
        val neMessageUpdateGroup = NeMessage()
        neMessageUpdateGroup.type = 6
        val attachmentUpdateGroup = NeAttachments()
        // Flags the group's pinned list as changed so receivers know to refresh it.
        attachmentUpdateGroup.isGroupPinnedMessagesUpdated = true
        attachmentUpdateGroup.messageType = "group_update"
        neMessageUpdateGroup.attachment = attachmentUpdateGroup

        // Tạo socket update group
        createUpdateGroup(neGroup, neMessageUpdateGroup, false, object:CallbackResult<Message>{
            override fun callBackSuccess(result: Message) {
                getListMessage()
            }
            override fun callBackError(error: String?) {}
        })
    }

    private fun createPinMessageUpdateGroup(
        neGroup: NeGroup,
        attachmentPinMessage: Message,
        callbackResult: CallbackResult<Message>,
        isPinMessage: Boolean = true
    ) {
        // Without a group id nothing is sent and the callback is never invoked.
        neGroup.id ?: return
        // Runs on the IO dispatcher; failures go to handlerError rather than to the callback.
        viewModelScope.launch(
            viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError
        ) {
            createPinMessageUpdateGroupBody(
                neGroup,
                attachmentPinMessage,
                isPinMessage,
                callbackResult = callbackResult
            )
        }
    }

    fun syncListPin(groupId: Long, callbackSuccess: (NeGroup) -> Unit) {
        viewModelScope.launch(
            viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError
        ) {
            syncListPinBody(groupId, callbackSuccess)
        }
    }

    suspend fun syncListPinMessages(
        groupId: Long,
        callbackSuccess: (NeGroup) -> Unit
    ) {
        // A null list still invokes the callback, with an empty NeGroup on the main thread, so
        // callers always get an answer; they should treat a group without an id as "nothing
        // synced".
        val getAllPinMessage = socketRepository.getIOSocket.listPinnedMessage(
            ListPinMessageRequest(groupId)
        ) ?: let {
            withContext(getPostExecutionThread.main) {
                callbackSuccess.invoke(NeGroup())
            }
            return
        }
        // Lưu mới các tin nhắn bị ghim
        socketRepository.saveListPinMessage(getAllPinMessage)
        // Pins without a messageId are dropped from the stored list. If the DB update returns
        // null, the caller again gets an empty NeGroup.
        val groupDb = socketRepository.getDbManager.updateGroupListMessagePin(
            groupId.toString(),
            getAllPinMessage.mapNotNull { it.messageId }
        ) ?: let {
            withContext(getPostExecutionThread.main) {
                callbackSuccess.invoke(NeGroup())
            }
            return
        }
        val groupUI = groupRepository.convertDBToNeGroup(groupDb)
        // Trả về giao diện mới
        withContext(getPostExecutionThread.main) {
            callbackSuccess.invoke(groupUI)
        }
    }

    fun getPinMessagesFromDb(groupId: Long, callbackSuccess: (List<NeMessage>) -> Unit) {
        viewModelScope.launch(
            viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError
        ) {
            getPinMessagesFromDbBody(groupId, callbackSuccess)
        }
    }

    fun getGroupDbById(groupId: String): NeGroup? {
        // Returns null when the group is not in the DB.
        val groupDb = groupRepository.getGroupDbById(groupId) ?: return null
        return groupRepository.convertDBToNeGroup(groupDb)
    }


    fun generateQrCode(text: String?, callbackResult: CallbackResult<Bitmap?>) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            generateQrCodeBody(text, callbackResult)
        }
    }


    fun getTimeOutForSecretChat() = groupRepository.getTimeOutForSecretChat(neGroup?.id)


    fun isSingleChat(neGroup: NeGroup?): Boolean {
        // Types 1 and 3 both count as single chats; a null group is never single.
        return neGroup?.type == 1 || neGroup?.type == 3
    }

    /**
     * Short-circuits in this order, so a single-chat sender match skips the group and channel
     * checks.
     */
    fun isSenderOrOwner(neMessage: NeMessage?, neGroup: NeGroup?) =
        isSingleChatSender(neMessage, neGroup) ||
                isGroupSenderAndOwner(neMessage, neGroup) ||
                isChannelOwner(neGroup)

}
