package com.pribelia.lite.mapper

import com.pribelia.lite.entity.fcm.FcmNotification
import com.pribelia.lite.entity.fcm.FcmPayload
import com.pribelia.lite.entity.fcm.FcmSecretPayload
import com.pribelia.lite.entity.socket.Message
import javax.inject.Inject

/** Turns push payloads into the socket message they carry and the notification to show. */
class Fcm_Firebase_Mapper @Inject constructor() {

    /** The message of a message push, as the socket would have delivered it. */
    fun mapToMessage(payload: FcmPayload): Message = Message(
        messageId = payload.messageId,
        groupId = payload.groupId,
        senderId = payload.senderUin,
        createdAt = payload.createdAt,
        type = payload.type ?: 0,
        attachments = payload.attachments,
        message = payload.content,
        senderName = payload.senderName,
        senderAvatar = payload.senderAvatar,
        isEncrypted = payload.isEncrypted,
        timeOut = payload.timeOut,
        isMentionAll = payload.isMentionAll
    )

    /** Notification of a message push. */
    fun mapToEntity(payload: FcmPayload): FcmNotification = FcmNotification(
        type = TYPE_MESSAGE,
        group_id = payload.groupId?.toLongOrNull(),
        group_type = payload.groupType,
        mSenderUin = payload.senderUin?.toLongOrNull() ?: 0L,
        title = if (payload.groupType == 2 || payload.groupType == 4) payload.groupName else payload.senderName,
        name = payload.senderName,
        content = if (payload.isEncrypted) null else payload.content,
        image = if (payload.groupType == 2 || payload.groupType == 4) payload.groupAvatar else payload.senderAvatar,
        messageId = payload.messageId,
        messageType = payload.type
    )

    /** Notification of a secret chat started or deleted by the sender of [payload]. */
    fun mapToEntity(payload: FcmSecretPayload): FcmNotification = FcmNotification(
        type = TYPE_SECRET_CHAT,
        group_id = payload.groupId,
        group_type = 1,
        mSenderUin = payload.senderUin?.toLongOrNull() ?: 0L,
        title = payload.senderName,
        name = payload.senderName,
        content = payload.type,
        image = payload.senderAvatar
    )

    /** Notification that a contact of the user created an account. */
    fun mapToEntityNewUser(payload: FcmPayload): FcmNotification = FcmNotification(
        type = TYPE_NEW_USER,
        mSenderUin = payload.senderUin?.toLongOrNull() ?: 0L,
        title = payload.senderName,
        name = payload.senderName,
        content = payload.content,
        image = payload.senderAvatar
    )

    companion object {
        const val TYPE_MESSAGE = 1
        const val TYPE_NEW_USER = 2
        const val TYPE_SECRET_CHAT = 3
    }
}
