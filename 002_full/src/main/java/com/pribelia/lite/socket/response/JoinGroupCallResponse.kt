package com.pribelia.lite.socket.response

/** The group call the user joined: its group, its message and the room to connect to. */
data class JoinGroupCallResponse(
    val groupId: String = "",
    val messageId: String = "",
    val groupCallId: String? = null,
    val roomName: String? = null
)
