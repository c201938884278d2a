package com.pribelia.lite.entity.socket

/** Invitation of [inviteUid] by [senderUid] to a running group call. */
data class InviteGroupCall(
    var groupId: String? = null,
    var groupCallId: String? = null,
    var messageId: String? = null,
    var senderUid: String? = null,
    var inviteUid: String? = null,
    var mediaType: Int? = null
)
