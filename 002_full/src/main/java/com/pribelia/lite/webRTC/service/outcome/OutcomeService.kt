package com.pribelia.lite.webRTC.service.outcome

import com.pribelia.lite.webRTC.service.RtcService

/** The caller's side of a one-to-one call: it makes the offer. */
class OutcomeService private constructor() : RtcService() {
    /** Offers the call to the callee; [iceRestart] renegotiates a running call on a new network. */
    fun createOffer(iceRestart: Boolean) { client?.createOffer(iceRestart) }

    companion object {
        @get:JvmName("instanceValue")
        val instance = OutcomeService()

        @JvmStatic
        fun getInstance(): OutcomeService = instance
    }
}
