/*
 * Ends an outgoing call with the same teardown as the incoming path. It clears the flag, silences
 * outgoing ringtone and vibration, and stops the countdowns. On the main dispatcher it then runs
 * the callback and stops the outgoing service.
 */
package com.pribelia.full.ui.main.calling

import com.pribelia.lite.socket.request.StopCallRequest
import com.pribelia.lite.webRTC.service.outcome.OutcomeService
import kotlinx.coroutines.withContext

internal suspend fun CallingViewModel.endCallOutCoroutine(
    isForceEnd: Boolean,
    callbackResult: () -> Unit
) {
    // Unlike the incoming path, this checks neither the connection nor the status. It sends only
    // when the call, its callId and its groupId are all non-null.
    if (isForceEnd) {
        call?.let {
            it.callId?.let { callId ->
                it.groupId?.let { groupId ->
                    StopCallRequest(groupId, callId, socketRepository.getUserId).apply {
                        socketRepository.getIOSocket.stopCall(this)
                    }
                }
            }
        }
    }
    CallingUtils.isOnCall = false
    RingtonePlayer.stopCallOutcome()
    RingtonePlayer.stopVibrator()
    CallingUtils.stopCountdownTimeOut()
    CallingUtils.stopCountdownStatus()
    withContext(socketRepository.getPostExecutionThread.main) {
        callbackResult()
        OutcomeService.getInstance().stopCall()
    }
}
