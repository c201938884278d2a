package com.pribelia.lite.socket.request

/** Relays a WebRTC ICE candidate from [senderId] to [receiverId] for the call [callId]. */
data class IceCandidateRequest(
    val groupId: String?,
    val callId: String?,
    val senderId: Long?,
    val receiverId: Long?,
    val candidate: String?,
    val sdpMid: String?,
    val sdpMlineIndex: Int
)
