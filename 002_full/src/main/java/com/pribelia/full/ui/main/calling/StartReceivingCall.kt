/*
 * Sets up an incoming call: stores the call and caller, starts the income service, then sends
 * socket events carrying the caller's uin, first call received, then availability check.
 */
package com.pribelia.full.ui.main.calling

import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.entity.socket.EventType
import com.pribelia.lite.socket.request.EventRequest
import com.pribelia.lite.webRTC.service.income.IncomeService

fun CallingViewModel.startReceivingCall(call: Call) {
    this.call = call
    // A caller uin that is not a number leaves partnerUin null, and the requests below then carry
    // a null target.
    partnerUin = call.mCallerUin.toLongOrNull()

    IncomeService.newInstance().initServer()

    val callReceived =
        EventRequest(
            call.groupId,
            socketRepository.getUserId,
            call.mCallerUin.toLongOrNull(),
            EventType.EVENT_TYPE_CALL_RECEIVED_EVENT.value
        )

    val callChecking =
        EventRequest(
            call.groupId,
            socketRepository.getUserId,
            call.mCallerUin.toLongOrNull(),
            EventType.EVENT_TYPE_CALL_CHECKING_AVAILABLE.value
        )

    socketRepository.getIOSocket.sendEvent(callReceived)
    socketRepository.getIOSocket.sendEvent(callChecking)
}
