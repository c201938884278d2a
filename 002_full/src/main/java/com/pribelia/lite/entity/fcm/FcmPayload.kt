package com.pribelia.lite.entity.fcm

/**
 * Payload of a message push (and of the "register" push announcing a contact who joined):
 * the message as the socket would deliver it plus the group it belongs to and its recipients.
 */
data class FcmPayload(
    var recipientUins: List<String>? = null,
    var messageId: String? = null,
    var groupId: String? = null,
    var groupType: Int? = null,
    var groupName: String? = null,
    var groupAvatar: String? = null,
    var senderUin: String? = null,
    var senderName: String? = null,
    var senderAvatar: String? = null,
    var type: Int? = null,
    var content: String? = null,
    var attachments: String? = null,
    var createdAt: Long? = null,
    var isEncrypted: Boolean = false,
    var isMentionAll: Boolean = false,
    var timeOut: Long? = null
)
