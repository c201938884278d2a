package com.pribelia.lite.entity.socket

/**
 * A chat message as the socket sends and receives it. [type] is the message kind (0 text, 1 call,
 * 2 image, 3 audio, 4 video, 5 group created, 6 group update, 7 member left, 8 reply, 9 forward,
 * 10 sticker, 12 file, 13 secret chat event, 14 location, 15 live location, 16 group call) and
 * [attachments] its attachment JSON. [status]: -1 failed, 0 sending, 1 sent, 3 unsent,
 * 4 received, 5 seen.
 */
data class Message(
    var messageId: String? = null,
    var groupId: String? = null,
    var senderId: String? = null,
    var createdAt: Long? = null,
    var type: Int = 0,
    var attachments: String? = null,
    var message: String? = null,
    var status: Int? = null,
    var senderName: String? = null,
    var senderAvatar: String? = null,
    var updatedAt: Long? = null,
    /** Ids of the members who received the message. */
    var receivedUins: List<Long>? = null,
    /** Ids of the members who read the message. */
    var seenUins: List<Long>? = null,
    var isEncrypted: Boolean = false,
    var timeOut: Long? = null,
    var isMentionAll: Boolean = false,
    /** True for the local placeholder of a message still being sent. */
    var isTemp: Boolean = false
) {
    /** Builds the local placeholder of an outgoing media message. */
    constructor(
        messageType: Int,
        id: String,
        groupId: String,
        senderId: String,
        updatedAt: Long,
        attachments: String?,
        isSecret: Boolean = false,
        timeout: Long?,
        isTemp: Boolean
    ) : this(
        messageId = id,
        groupId = groupId,
        senderId = senderId,
        createdAt = updatedAt,
        type = messageType,
        attachments = attachments,
        updatedAt = updatedAt,
        isEncrypted = isSecret,
        timeOut = timeout,
        isTemp = isTemp
    )
}
