package com.pribelia.lite.entity.fcm

/** Payload of a secret chat push: the chat started or deleted, by whom, for whom. */
data class FcmSecretPayload(
    var recipientUins: List<String>? = null,
    /** "start_secret_chat" or "delete_secret_chat", set by the receiver from the push kind. */
    var type: String? = null,
    var groupId: Long? = null,
    var senderUin: String? = null,
    var senderName: String? = null,
    var senderAvatar: String? = null
)
