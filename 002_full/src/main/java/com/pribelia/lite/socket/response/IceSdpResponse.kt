package com.pribelia.lite.socket.response

/** A WebRTC session description ([type] "offer" or "answer") relayed from the other side of a call. */
data class IceSdpResponse(
    val groupId: String? = null,
    val callId: String? = null,
    val senderId: String? = null,
    val type: String? = null,
    val sdp: String? = null
)
