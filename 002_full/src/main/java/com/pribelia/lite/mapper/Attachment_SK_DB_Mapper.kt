/*
 * Converts attachments between socket JSON, the stored entity and the UI object, and converts
 * whole messages too, because quoted, forwarded and pinned messages are held inside attachments.
 * mapToEntity(type, json) picks what to parse from the type code. The reply and forward path calls
 * mapMessageToEntity, which calls mapToEntity again for the quoted message's own attachment, so
 * nested quotes are mapped recursively to any depth. mapToUI and mapMessageToUI walk the same
 * nesting back to the UI form. When a stored sticker field is empty, it is filled from the nested
 * sticker object. The only state is one Gson instance, and JSON that will not parse gives null
 * instead of an exception.
 */
package com.pribelia.lite.mapper

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.database.attachment.NeLiveLocation
import com.pribelia.lite.entity.database.attachment.NeLocation
import com.pribelia.lite.entity.database.message.DbMessageAttachmentEntity
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.repository.secretChat.ChatSecretUtils
import javax.inject.Inject

/**
 * Maps message attachments between their three shapes: the JSON the socket carries, the stored
 * [DbMessageAttachmentEntity] and the UI [NeAttachments].
 *
 * On the socket, replies (type 8) and forwards (type 9) carry the quoted message as a socket
 * Message, live locations (type 15) carry a [NeLiveLocation], and every other type carries a
 * [NeAttachments].
 */
class Attachment_SK_DB_Mapper @Inject constructor() {

    /**
     * Shared by every parse call; the mapper keeps no other state.
     */
    private val gson = Gson()

    /** Stored attachment of a reply ([type] 8) or forward (9) quoting [message]. */
    fun mapToReplyOrForward(message: Message, type: Int): DbMessageAttachmentEntity {
        // Mapping the quoted message also parses its own attachment, so a reply to a forward is
        // stored with both levels.
        val quoted = mapMessageToEntity(message)
        // takeIf puts the quoted message only in the slot that matches the type; any other type
        // code leaves both slots null while mediaType still records it.
        return DbMessageAttachmentEntity(
            mediaType = type,
            replyMessage = quoted.takeIf { type == TYPE_REPLY },
            forwardMessage = quoted.takeIf { type == TYPE_FORWARD }
        )
    }

    /** Stored attachment of a message of [type] whose socket attachment JSON is [json]; null when there is none. */
    fun mapToEntity(type: Int, json: String?, messageId: String? = null): DbMessageAttachmentEntity? {
        // Null, empty or whitespace-only JSON returns before Gson is called.
        if (json.isNullOrBlank()) return null
        // If parsing fails, or the JSON is the literal null, the whole result is null rather than
        // an empty entity.
        val entity = when (type) {
            // mediaType is set here by mapToReplyOrForward and set again to the same value below.
            TYPE_REPLY, TYPE_FORWARD -> parse(json, Message::class.java)?.let { mapToReplyOrForward(it, type) }
            // A live location fills only the liveLocation slot; every other field keeps its
            // default.
            TYPE_LIVE_LOCATION -> parse(json, NeLiveLocation::class.java)?.let {
                DbMessageAttachmentEntity(liveLocation = it)
            }
            else -> parse(json, NeAttachments::class.java)?.let { mapToEntity(it) }
        } ?: return null
        // The id and type are stamped after the branch, so every branch gets them, including the
        // plain NeAttachments path, which sets neither.
        return entity.apply {
            // For example, message id "m1" gives "m1_attachment"; with no message id, the
            // attachment id stays null.
            this.messageId = messageId?.let { "${it}_attachment" }
            // Overwrites whatever mediaType the branch left, so the stored type is always the type
            // passed in.
            mediaType = type
        }
    }

    /** Stored form of a UI attachment. */
    fun mapToEntity(attachments: NeAttachments): DbMessageAttachmentEntity = DbMessageAttachmentEntity(
        images = attachments.images.orEmpty().toMutableList(),
        video = attachments.video,
        audio = attachments.audio,
        file = attachments.file,
        location = attachments.location?.let {
            DbMessageAttachmentEntity.Location(
                lat = it.latitude?.toString(),
                longLocation = it.longitude?.toString(),
                address = it.label,
                image_url = it.fileUid
            )
        },
        liveLocation = attachments.liveLocation,
        call = attachments.call,
        callGroup = attachments.callGroup,
        replyMessage = attachments.replyMessage?.let { mapMessageToEntity(it) },
        forwardMessage = attachments.forwardMessage?.let { mapMessageToEntity(it) },
        stickerId = attachments.stickerId?.toIntOrNull() ?: attachments.sticker?.id,
        stickerUrl = attachments.stickerUrl ?: attachments.sticker?.filePath,
        stickerType = attachments.stickerType ?: attachments.sticker?.stickerType,
        stickerCategoryServerId = (attachments.stickerCategoryServerId ?: attachments.sticker?.categoryId)?.toIntOrNull(),
        stickerCategoryName = attachments.stickerCategoryName ?: attachments.sticker?.categoryId,
        updatedGroupName = attachments.updatedGroupName,
        updatedGroupAvatar = attachments.updatedGroupAvatar,
        updatedGroupBackground = attachments.updatedGroupBackground,
        addedUins = attachments.addedUins,
        removedUin = attachments.removedUin,
        ownerUin = attachments.ownerUin,
        addedAdminUins = attachments.addedAdminUins,
        removedAdminUin = attachments.removedAdminUin,
        pushAllUins = attachments.pushAllUins,
        pin_message = attachments.pin_message?.let { mapMessageToEntity(it) },
        unpin_message = attachments.unpin_message?.let { mapMessageToEntity(it) },
        unpin_all_message = attachments.unpin_all_message,
        updated_message_delete_timer = attachments.updated_message_delete_timer
    )

    /** UI form of a stored attachment. */
    fun mapToUI(entity: DbMessageAttachmentEntity?): NeAttachments? {
        // A message without a stored attachment maps to no UI attachment.
        entity ?: return null
        // No sticker object is passed, so the UI side gets the sticker only through the flat
        // fields. The integer ids go back to strings, for example 42 becomes "42". The entity's
        // messageId and mediaType are not carried over.
        return NeAttachments(
            images = entity.images,
            video = entity.video,
            audio = entity.audio,
            file = entity.file,
            location = entity.location?.let {
                // A stored coordinate that is not a number reads back as null instead of failing.
                NeLocation(
                    latitude = it.lat?.toDoubleOrNull(),
                    longitude = it.longLocation?.toDoubleOrNull(),
                    fileUid = it.image_url,
                    label = it.address
                )
            },
            liveLocation = entity.liveLocation,
            call = entity.call,
            callGroup = entity.callGroup,
            replyMessage = entity.replyMessage?.let { mapMessageToUI(it) },
            forwardMessage = entity.forwardMessage?.let { mapMessageToUI(it) },
            stickerId = entity.stickerId?.toString(),
            stickerUrl = entity.stickerUrl,
            stickerType = entity.stickerType,
            stickerCategoryServerId = entity.stickerCategoryServerId?.toString(),
            stickerCategoryName = entity.stickerCategoryName,
            updatedGroupName = entity.updatedGroupName,
            updatedGroupAvatar = entity.updatedGroupAvatar,
            updatedGroupBackground = entity.updatedGroupBackground,
            addedUins = entity.addedUins,
            removedUin = entity.removedUin,
            ownerUin = entity.ownerUin,
            addedAdminUins = entity.addedAdminUins,
            removedAdminUin = entity.removedAdminUin,
            pushAllUins = entity.pushAllUins,
            pin_message = entity.pin_message?.let { mapMessageToUI(it) },
            unpin_message = entity.unpin_message?.let { mapMessageToUI(it) },
            unpin_all_message = entity.unpin_all_message,
            updated_message_delete_timer = entity.updated_message_delete_timer
        )
    }

    /** Stored form of a socket message, with its attachment parsed. */
    fun mapMessageToEntity(message: Message): DbMessageEntity = DbMessageEntity(
        messageId = message.messageId,
        messageGroupId = message.groupId,
        messageType = message.type,
        // A secret chat's text arrives encrypted and is stored readable (with the chat's key).
        messageContent = ChatSecretUtils.handleTextInput(message.message, false, message.isEncrypted, message.groupId),
        messageAttachments = mapToEntity(message.type, message.attachments, message.messageId),
        messageOwnerId = message.senderId?.toLongOrNull(),
        messageSenderName = message.senderName,
        messageSenderAvatar = message.senderAvatar,
        messageCreatedAt = message.createdAt,
        messageStatus = message.status?.toLong(),
        messageReceives = message.receivedUins.orEmpty().toMutableList(),
        messageSeens = message.seenUins.orEmpty().toMutableList(),
        isEncrypted = message.isEncrypted,
        timeOut = message.timeOut,
        isMentionAll = message.isMentionAll
    )

    /** Stored form of a UI message (a quoted or pinned one). */
    fun mapMessageToEntity(message: NeMessage): DbMessageEntity = DbMessageEntity(
        messageId = message.id,
        messageGroupId = message.groupId,
        messageType = message.type,
        messageContent = message.content,
        messageAttachments = message.attachment?.let { mapToEntity(it) },
        messageOwnerId = message.owner?.id,
        messageSenderName = message.senderName ?: message.owner?.getDisplayName,
        messageSenderAvatar = message.senderAvatar ?: message.owner?.getDisplayAvatar,
        messageCreatedAt = message.createAt,
        messageStatus = message.status,
        isEncrypted = message.isEncrypted,
        timeOut = message.timeOut,
        isMentionAll = message.isMentionAll
    )

    /**
     * UI form of a stored message. The owner is built from the name and avatar sent with the
     * message; [owner] replaces it when the caller knows the user.
     */
    fun mapMessageToUI(entity: DbMessageEntity, owner: NeUser? = null): NeMessage = NeMessage(
        id = entity.messageId,
        groupId = entity.messageGroupId,
        type = entity.messageType,
        content = entity.messageContent,
        status = entity.messageStatus,
        owner = owner ?: entity.messageOwnerId?.let {
            // Without a stored owner id, and with no owner passed in, the message has no owner;
            // the sender name and avatar below are still set.
            NeUser(id = it, displayName = entity.messageSenderName, avatar = entity.messageSenderAvatar)
        },
        senderName = entity.messageSenderName,
        senderAvatar = entity.messageSenderAvatar,
        createAt = entity.messageCreatedAt ?: 0L,
        attachment = mapToUI(entity.messageAttachments),
        isEncrypted = entity.isEncrypted,
        timeOut = entity.timeOut,
        isMentionAll = entity.isMentionAll
    )

    /**
     * Only JsonSyntaxException is caught; it becomes null, which mapToEntity treats as no
     * attachment.
     */
    private fun <T> parse(json: String, type: Class<T>): T? = try {
        gson.fromJson(json, type)
    } catch (e: JsonSyntaxException) {
        null
    }

    /**
     * These type codes decide what mapToEntity parses; every other code is read as NeAttachments.
     */
    companion object {
        const val TYPE_REPLY = 8
        const val TYPE_FORWARD = 9
        const val TYPE_LIVE_LOCATION = 15
    }
}
