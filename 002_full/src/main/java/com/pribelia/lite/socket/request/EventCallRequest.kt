package com.pribelia.lite.socket.request

/** Reports the call state [type] of the call [callId] to the server. */
data class EventCallRequest(
    val groupId: String?,
    val callId: String?,
    val type: Int
)
