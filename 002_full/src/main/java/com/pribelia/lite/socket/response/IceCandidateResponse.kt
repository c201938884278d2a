package com.pribelia.lite.socket.response

/** A WebRTC ICE candidate relayed from the other side of a call. */
data class IceCandidateResponse(
    val groupId: String? = null,
    val callId: String? = null,
    val senderId: String? = null,
    val sdpMid: String? = null,
    val sdpMlineIndex: Int = 0,
    val candidate: String? = null
)
