package com.pribelia.lite.socket.request

/** Joins the group call [groupCallId] announced by [messageId], with the joiner's name and avatar. */
data class JoinGroupCallRequest(
    val groupCallId: Long?,
    val messageId: Long?,
    val name: String?,
    val avatar: String?
)
