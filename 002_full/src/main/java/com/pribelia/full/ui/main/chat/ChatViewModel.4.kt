package com.pribelia.full.ui.main.chat

import androidx.lifecycle.viewModelScope
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.base.BroadcastEventBus
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.database.sticker.DbEmotionEntity
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.NeCategory
import com.pribelia.lite.entity.ui.NeSticker
import com.pribelia.lite.entity.ui.SubNeCategory
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.local.UploadFileSuccessModel
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.repository.ContactRepository
import com.pribelia.lite.repository.MessageRepository
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.socket.request.DeleteMessageRequest
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ticker

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val socketRepository: SocketRepository,
    private val messageRepository: MessageRepository,
    private val contactRepository: ContactRepository,
) : BaseSDKViewModel() {

    private val deleteMessage = BroadcastEventBus<String>()

    private var neGroup: NeGroup? = null

    private fun sendMessageToSocket(
        groupId: String,
        tempMessageId: String,
        tempMessage: Message,
        senderName: String,
        senderAvatar: String,
        tempDbMessageEntity: DbMessageEntity,
        callbackSuccess: ((List<NeSubMessage>, String, NeMessage) -> Unit)
    ) {
        // Socket work runs on the IO dispatcher, and failures go to handlerError rather than the
        // caller.
        viewModelScope.launch(
            getPostExecutionThread.io + handlerError
        ) {
            ChatViewModelSendMessageToSocket(
                tempMessage,
                groupId,
                tempMessageId,
                senderName,
                senderAvatar,
                tempDbMessageEntity,
                callbackSuccess
            )
        }
    }
    suspend fun getListGroup(): List<NeGroup>? {
        return groupRepository.getListGroupDb()
    }

    fun getListContactRegistered(): List<NeUser> {
        return contactRepository.getUser()
    }


    fun getMentionMembers(): List<NeUser> {
        // A missing group or member list yields an empty list, and the current user is always
        // excluded.
        val mentionList: MutableList<NeUser> = arrayListOf()
        mentionList.addAll(neGroup?.members?.filter {
            it.id != socketRepository.getUserId
        } ?: listOf())
        // The "mention all" pseudo-user with id 1 goes first, and only when at least one other
        // member exists.
        if (mentionList.isNotEmpty()) {
            mentionList.add(0, NeUser().apply {
                id = 1
                username = StringUtils.getString(R.string.text_mention_all)
            })
        }
        return mentionList
    }


    private fun updateTempMessageUpload(
        mediaType: MediaType,
        tempMessage: Message,
        videoThumb: String?,
        listUploadMedia: List<UploadFileSuccessModel>
    ): Message {
        // No uploads or no existing attachments leaves the message untouched. Otherwise the same
        // instance is changed in place and returned.
        if (listUploadMedia.isEmpty()) return tempMessage
        val oldAttachments = tempMessage.attachments?.let {
            messageRepository.parseAttachmentToObject(tempMessage)
        }
        if (oldAttachments != null) {
            tempMessage.attachments =
                messageRepository.parseAttachmentToJson(
                    createAttachmentByListUid(
                        mediaType,
                        listUploadMedia,
                        oldAttachments,
                        videoThumb
                    )
                )
        }
        return tempMessage
    }

    fun deleteMessage(
        groupId: Long?, messageId: String?, isDeleteAll: Boolean,
        callbackResult: CallbackResult<String>? = null
    ) {
        // Missing ids end the call silently, and callbackResult is not invoked.
        if (groupId == null || messageId == null) return
        val request = DeleteMessageRequest(
            groupId,
            messageId,
            isDeleteAll
        )
        viewModelScope.launch(
            getPostExecutionThread.io + handlerError
        ) {
            ChatViewModelDeleteMessage(
                request,
                messageId,
                callbackResult
            )
        }
    }

    // Ticks once per second and deletes the message for everyone once timeRemove seconds have passed.
    private suspend fun removeMessageFromServer(
        timeRemove: Int,
        messageId: String?,
        groupId: Long?,
        callbackSuccess: ((message: String) -> Unit)? = null
    ) {
        val channel = ticker(delayMillis = 1000, initialDelayMillis = 0)
        var time = 0
        // The first tick arrives at once, so with timeRemove = 3 ticks come at about 0, 1 and 2
        // seconds and the delete fires on the third. A timeRemove of zero or less never enters the
        // loop and deletes nothing.
        for (event in 0 until timeRemove) {
            channel.receive()
            time++
            if (time >= timeRemove) {
                // Passes no callback, so callbackSuccess is never invoked here.
                deleteMessage(groupId, messageId, true)
            }
        }
    }


    fun getStickerCategory(callbackSuccess: ((stickerCategoryList: List<SubNeCategory>, shouldRefresh: Boolean) -> Unit)) {
        viewModelScope.launch(
            getPostExecutionThread.io + handlerError
        ) {
            ChatViewModelGetStickerCategory(
                callbackSuccess
            )
        }
    }

    private fun setupStickers(
        stickerDb: List<DbEmotionEntity>,
        callbackSuccess: ((stickerCategoryList: List<SubNeCategory>, isUpdateSticker: Boolean) -> Unit),
        isUpdateSticker: Boolean
    ) {
        Logger.e("2513 - setupStickers")
        val stickerCategoryList = arrayListOf<SubNeCategory>()

        // Keeps default categories and those whose serverId is in the current user's stored
        // stickers. A null serverId keeps only defaults.
        stickerDb.filter {
            it.isDefault || (it.serverId?.let { serverId ->
                getPreferences.getCurrentUserStickers()?.contains(serverId)
            } == true)
        }.mapTo(stickerCategoryList) {
            SubNeCategory(
                false,
                NeCategory().apply {
                    id = it.id
                    serverId = it.serverId
                    name = it.name
                    thumbnail = it.thumbnail
                    imageUrl = it.imageUrl
                    updatedAt = it.updatedAt
                    localPosition = it.localPosition
                    isDefault = it.isDefault
                    stickerType = it.stickerType
                    stickers = arrayListOf()
                    it.stickers?.let { stickerList ->
                        stickers?.addAll(stickerList.map { data ->
                            NeSticker().apply {
                                id = data.id
                                name = data.name
                                filePath = data.filePath
                                categoryId = data.categoryId
                                stickerType = data.stickerType
                                sentTime = data.sentTime
                                stickerType = data.stickerType
                            }
                        })
                    }
                }
            )
        }
        // Leading "recent" category: every sticker that has been sent, newest first
        stickerCategoryList.add(0, SubNeCategory(false, NeCategory().apply {
            stickers = arrayListOf()
            stickerCategoryList.forEach { stickerCategory ->
                stickers?.addAll(stickerCategory.neCategory.stickers?.filter { it.sentTime ?: 0L > 0 } ?: listOf())
            }
            // Null sentTime counts as 0, so unsent stickers stay out of the recent list.
            stickers?.sortByDescending { rent -> rent.sentTime }
        }))
        // Index 0 is the recent entry. With recent plus two or more categories the first real
        // category is selected. With exactly one category the recent entry is selected. With none
        // nothing is selected.
        if (stickerCategoryList.size > 2) {
            stickerCategoryList[1].select = true
        } else if (stickerCategoryList.size > 1) {
            stickerCategoryList[0].select = true
        }
        viewModelScope.launch(
            getPostExecutionThread.main + handlerError
        ) {
            // The list is built on the calling coroutine, but the callback is delivered on the
            // main dispatcher.
            callbackSuccess.invoke(stickerCategoryList, isUpdateSticker)
        }
    }

}
