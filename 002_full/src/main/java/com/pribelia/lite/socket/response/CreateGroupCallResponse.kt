package com.pribelia.lite.socket.response

/** A group call the server created: its id, the message announcing it, its group and creator. */
data class CreateGroupCallResponse(
    val groupCallId: String = "",
    val messageId: String = "",
    val groupId: String = "",
    val creatorUin: String? = null,
    /** User who started the call, when the server names one. */
    val senderUin: String? = null
)
