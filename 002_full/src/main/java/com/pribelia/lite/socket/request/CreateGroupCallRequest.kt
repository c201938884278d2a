package com.pribelia.lite.socket.request

/** Starts a group call in [groupId]; [mediaType] 1 voice, 2 video. */
data class CreateGroupCallRequest(
    val groupId: Long?,
    val mediaType: Int,
    val roomName: String? = null
)
