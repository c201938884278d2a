package com.pribelia.lite.socket.request

/** Answer of [uin] to the call [callId]; [status] 1 accepts. */
data class AnswerCallRequest(
    val groupId: String?,
    val callId: String?,
    val uin: Long?,
    val status: Int
)
