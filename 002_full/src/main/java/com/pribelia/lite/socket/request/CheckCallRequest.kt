package com.pribelia.lite.socket.request

/** Asks whether the call [callId] in [groupId] is still ringing. */
data class CheckCallRequest(
    val groupId: Long?,
    val callId: Long?
)
