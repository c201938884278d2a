package com.pribelia.lite.socket.request

/** Invites [inviteUid] to the group call of [messageId] in [groupId]. */
data class InviteGroupCallRequest(
    val groupId: Long?,
    val messageId: Long?,
    val senderUid: Long?,
    val inviteUid: Long?
)
