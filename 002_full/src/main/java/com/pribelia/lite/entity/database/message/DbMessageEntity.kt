package com.pribelia.lite.entity.database.message

/**
 * A message as the local database stores it. [messageCreatedAt] is the creation time (a
 * TimerSupport.nowNano reading for messages made here), [messageStatus] the delivery state
 * (-1 failed, 0 sending, 1 sent, 3 unsent, 4 received, 5 seen), [messageReceives] and
 * [messageSeens] the ids of the members who received and read it.
 */
data class DbMessageEntity(
    var messageId: String? = null,
    var messageGroupId: String? = null,
    var messageType: Int? = null,
    var messageContent: String? = null,
    var messageAttachments: DbMessageAttachmentEntity? = null,
    var messageOwnerId: Long? = null,
    var messageSenderName: String? = null,
    var messageSenderAvatar: String? = null,
    var messageCreatedAt: Long? = null,
    var messageStatus: Long? = null,
    var messageVersion: Long? = null,
    var messageReceives: MutableList<Long> = mutableListOf(),
    var messageSeens: MutableList<Long> = mutableListOf(),
    var isEncrypted: Boolean = false,
    /** Seconds after being read before a secret chat message is deleted. */
    var timeOut: Long? = null,
    var isMentionAll: Boolean = false
)
