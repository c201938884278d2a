package com.pribelia.lite.entity.socket

/** Kind of session description exchanged during call set-up, as the socket carries it. */
enum class IceSdpType(val value: String) {
    SDP_TYPE_OFFER("offer"),
    SDP_TYPE_ANSWER("answer")
}
