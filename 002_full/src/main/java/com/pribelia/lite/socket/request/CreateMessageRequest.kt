package com.pribelia.lite.socket.request

/**
 * Sends a new message to the conversation [conversationId].
 *
 * [type] is the message kind (see the socket Message), [id] the client's temporary message id
 * that the server's answer refers to, [content] the text (encrypted for secret chats) and
 * [attachments] the attachment JSON. [version] is the message format version, 1 today.
 *
 * The screens build this request in several places and name the same fields differently, so the
 * secondary constructors take those spellings and map them onto these fields.
 */
data class CreateMessageRequest(
    val conversationId: String,
    val type: Int,
    val version: Int = 1,
    val id: String,
    val senderName: String? = null,
    val senderAvatar: String? = null,
    val content: String? = null,
    val attachments: String? = null,
    val isEncrypted: Boolean = false,
    val mentionAll: Boolean = false
) {
    /**
     * A media or sticker message, whose attachment JSON is passed as [content]; [subType] is the
     * format version.
     */
    constructor(
        groupId: String,
        type: Int,
        subType: Int,
        messageId: String,
        senderName: String?,
        senderAvatar: String?,
        content: String?,
        isEncrypted: Boolean = false,
        isSecretChat: Boolean = false
    ) : this(
        conversationId = groupId,
        type = type,
        version = subType,
        id = messageId,
        senderName = senderName,
        senderAvatar = senderAvatar,
        attachments = content,
        isEncrypted = isEncrypted || isSecretChat
    )

    /** A message stored locally first, named after the database row's fields. */
    constructor(
        conversationId: String,
        messageType: Int,
        messageVersion: Long,
        messageId: String,
        messageSenderName: String?,
        messageSenderAvatar: String?,
        messageContent: String?,
        messageAttachments: String?,
        isEncrypted: Boolean,
        isMentionAll: Boolean
    ) : this(
        conversationId = conversationId,
        type = messageType,
        version = messageVersion.toInt(),
        id = messageId,
        senderName = messageSenderName,
        senderAvatar = messageSenderAvatar,
        content = messageContent,
        attachments = messageAttachments,
        isEncrypted = isEncrypted,
        mentionAll = isMentionAll
    )

    /** A retried message: [token] is its temporary id and [sessionId] the format version. */
    constructor(
        messageType: Int,
        groupId: String,
        sessionId: Int,
        token: String,
        senderName: String?,
        senderAvatar: String?,
        messageContent: String?,
        attachment: String?,
        isEncrypted: Boolean,
        isContainAllMention: Boolean
    ) : this(
        conversationId = groupId,
        type = messageType,
        version = sessionId,
        id = token,
        senderName = senderName,
        senderAvatar = senderAvatar,
        content = messageContent,
        attachments = attachment,
        isEncrypted = isEncrypted,
        mentionAll = isContainAllMention
    )

    /**
     * A group notice: [owner] and [avatar] are the sender's name and avatar, [groupType] the
     * format version and [messageType] whether the group is a secret chat.
     */
    constructor(
        groupId: String,
        type: Int,
        groupType: Int,
        id: String,
        owner: String?,
        avatar: String?,
        text: String?,
        attachments: String?,
        messageType: Boolean
    ) : this(
        conversationId = groupId,
        type = type,
        version = groupType,
        id = id,
        senderName = owner,
        senderAvatar = avatar,
        content = text,
        attachments = attachments,
        isEncrypted = messageType
    )
}
