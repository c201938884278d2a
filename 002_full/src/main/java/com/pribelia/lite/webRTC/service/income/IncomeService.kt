package com.pribelia.lite.webRTC.service.income

import com.pribelia.lite.webRTC.service.RtcService

/** The callee's side of a one-to-one call: it answers the caller's offer. */
class IncomeService private constructor() : RtcService() {
    /** Answers the offer set by [setRemoteDescription]. */
    fun createAnswer() { client?.createAnswer() }

    companion object {
        @Volatile
        private var current = IncomeService()

        @JvmStatic
        fun getInstance(): IncomeService = current

        /** A fresh service for a new incoming call, which [getInstance] returns from now on; the previous one stops. */
        @JvmStatic
        fun newInstance(): IncomeService = IncomeService().also { current.stopCall(); current = it }
    }
}
