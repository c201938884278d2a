package com.pribelia.lite.repository

import com.google.gson.Gson
import com.pribelia.base.chat.json.JsonSerializer
import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.database.message.DbMessageAttachmentEntity
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.local.db.DbManager
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.mapper.Attachment_SK_DB_Mapper
import com.pribelia.lite.mapper.Fcm_Local_Mapper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Messages in the local store: maps them between their socket ([Message]), stored
 * ([DbMessageEntity]) and UI ([NeMessage]) forms, stores incoming and sent ones, and marks
 * failed sends (status -1) for retry.
 */
@Singleton
class MessageRepository @Inject constructor(
    private val dbManager: DbManager,
    private val preferences: PreferencesHelperImpl,
    private val mapper: Attachment_SK_DB_Mapper,
    private val fcmMapper: Fcm_Local_Mapper,
    private val groupRepository: GroupRepository,
    val getJsonSerializer: JsonSerializer
) {
    private val gson = Gson()

    fun mapMessageSKToDb(message: Message): DbMessageEntity = mapper.mapMessageToEntity(message)

    fun mapMessageDBToUi(message: DbMessageEntity): NeMessage =
        mapper.mapMessageToUI(message, dbManager.getPartnerInfoById(message.messageOwnerId)
            ?: preferences.user?.takeIf { it.id == message.messageOwnerId })

    fun mapNeMessageToMessage(message: NeMessage): Message = groupRepository.convertNeMessageToMessage(message)

    fun convertNeMessToNeSubMess(messages: List<NeMessage>?): List<NeSubMessage> =
        messages.orEmpty().map { NeSubMessage(it) }

    /** [newMessage] keeps the place of [lastMessage] when both are the same message. */
    fun convertLatestNeMessage(lastMessage: NeMessage?, newMessage: NeMessage): NeMessage =
        if (lastMessage != null && lastMessage.id == newMessage.id) newMessage.copy(owner = newMessage.owner ?: lastMessage.owner) else newMessage

    /**
     * The rows to append for [newMessage] after the last shown row [lastNeMessage]: a day row when
     * the day changes (or nothing is shown yet), then the message row; null without a message.
     */
    fun convertLatestNeMessage(lastNeMessage: NeSubMessage?, newMessage: NeMessage?): List<NeSubMessage>? {
        newMessage ?: return null
        val lastTime = lastNeMessage?.neMessage?.createAt ?: lastNeMessage?.neTime
        val rows = ArrayList<NeSubMessage>()
        if (lastTime == null || dayOf(lastTime) != dayOf(newMessage.createAt)) {
            rows.add(NeSubMessage(neTime = newMessage.createAt))
        }
        rows.add(NeSubMessage(neMessage = newMessage))
        return rows
    }

    /** The local calendar day of a time in seconds, as year * 1000 + day of year. */
    private fun dayOf(seconds: Long): Int = java.util.Calendar.getInstance().run {
        timeInMillis = seconds * 1000
        get(java.util.Calendar.YEAR) * 1000 + get(java.util.Calendar.DAY_OF_YEAR)
    }

    fun parseAttachmentToJson(attachments: NeAttachments?): String? = attachments?.let { gson.toJson(it) }
    fun parseDbAttachmentToJson(attachments: DbMessageAttachmentEntity?): String? = attachments?.let { gson.toJson(it) }
    fun parseDbMessageToJson(message: DbMessageEntity?): String? = message?.let { gson.toJson(it) }

    /** The attachments of a socket message as an object. */
    fun parseAttachmentToObject(message: Message): NeAttachments? =
        message.attachments?.let { runCatching { gson.fromJson(it, NeAttachments::class.java) }.getOrNull() }

    /** The stored attachment of a reply (type 8) or forward (type 9) carrying [message]. */
    fun parseAttachmentToReplyOrForward(message: Message, type: Int): DbMessageAttachmentEntity = mapper.mapToReplyOrForward(message, type)

    fun getMessageById(messageId: String?): DbMessageEntity? = dbManager.getMessageById(messageId)
    fun getMessageUsingId(messageId: String?): NeMessage? = getMessageById(messageId)?.let { mapMessageDBToUi(it) }

    fun isLiveLocationMessage(messageId: String?): Boolean = getMessageById(messageId)?.messageType == 15

    fun removeMessage(messageId: String?) = dbManager.removeMessage(messageId)
    fun deleteMessage(messageId: String?) = dbManager.removeMessage(messageId)
    fun removeTempMessageByGroupId(groupId: String?) = groupRepository.removeTempMessageByGroupId(groupId)

    /**
     * Stores a message that arrived; [isNotSeen] counts it as unread in its group, unless the stored group already
     * counts it: a group fetched from the server comes with the unread count of its messages up to its last one, so
     * a message from another member that is that last one, or older, is not counted again.
     */
    fun insertLatestMessage(message: DbMessageEntity, isNotSeen: Boolean): DbMessageEntity? {
        val last = dbManager.getGroupById(message.messageGroupId)?.lastMessage
        val counted = last != null && last.messageOwnerId != preferences.getUserId &&
            (last.messageId == message.messageId || (last.messageCreatedAt ?: 0) > (message.messageCreatedAt ?: 0))
        val stored = dbManager.syncMessage(message)
        if (isNotSeen && !counted && message.messageOwnerId != preferences.getUserId) {
            dbManager.getGroupById(message.messageGroupId)?.let { g -> g.unreadMessageCount += 1; dbManager.saveGroupToDB(g) }
        }
        return stored
    }

    /** Stores a message; the group's last message follows unless told not to. */
    fun insertMessageAndUpdateGroup(
        message: DbMessageEntity, groupId: String?, needUpdateGroup: Boolean = true, updateConversation: Boolean = needUpdateGroup
    ): DbMessageEntity? {
        if (!updateConversation) {
            dbManager.getGroupById(groupId)?.let { g ->
                val last = g.lastMessage
                dbManager.syncMessage(message)
                g.lastMessage = last
                dbManager.saveGroupToDB(g)
                return message
            }
        }
        return dbManager.syncMessage(message)
    }

    /** Replaces the temporary row [tempId] with the message the server created. */
    fun insertMessageAfterCreate(tempId: String?, message: DbMessageEntity, groupId: String?, isIncreaseCount: Boolean = false): NeMessage? {
        if (message.messageId == null) return null
        dbManager.removeMessage(tempId)
        insertMessageAndUpdateGroup(message, groupId)
        return mapMessageDBToUi(message)
    }

    /** Marks a sent message failed (status -1); [callback] runs when it was stored. */
    fun createMessageFailed(messageId: String?, callback: () -> Unit = {}) {
        getMessageById(messageId)?.let { it.messageStatus = -1; dbManager.syncMessage(it); callback() }
    }

    fun retryMessageFail(messageId: String?, callback: () -> Unit = {}) = createMessageFailed(messageId, callback)

    /** Marks the failed message [messageId] as being sent again (status 0); false when it is not stored as failed. */
    @Synchronized
    fun retryMessageStart(messageId: String?): Boolean =
        getMessageById(messageId)?.takeIf { it.messageStatus == -1L }?.let { it.messageStatus = 0; dbManager.syncMessage(it) } != null

    /** The user's failed sends in a group, oldest first. */
    fun getFailMessageByGroupId(groupId: String?, userId: Long?): List<DbMessageEntity> =
        dbManager.getMessages(groupId, null, 1000).filter { it.messageStatus == -1L && it.messageOwnerId == userId }.reversed()

    /** The notification payload of [message] for MessageWorker. */
    fun mapMessageToFcm(message: NeMessage): String? =
        gson.toJson(fcmMapper.mapFromMessage(message, groupRepository.getGroupDbById(message.groupId)?.let { groupRepository.convertDBToNeGroup(it) }))
}
