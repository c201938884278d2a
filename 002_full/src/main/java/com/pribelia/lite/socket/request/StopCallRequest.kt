package com.pribelia.lite.socket.request

/** Ends the call [callId] in [groupId] on behalf of [fromUser]. */
data class StopCallRequest(
    val groupId: String?,
    val callId: String?,
    val fromUser: Long?
)
