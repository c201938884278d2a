package com.pribelia.lite.socket.request

/** Relays a WebRTC session description ([type] "offer" or "answer") for the call [callId]. */
data class IceSdpRequest(
    val groupId: String?,
    val callId: String?,
    val senderId: Long?,
    val receiverId: Long?,
    val type: String,
    val sdp: String
)
