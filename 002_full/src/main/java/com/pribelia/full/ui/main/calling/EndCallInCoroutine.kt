/*
 * Ends an incoming call. It may send a stop request over the socket, then clears the on-call flag,
 * silences ringtone and vibration, and stops both countdowns. On the main dispatcher it finally
 * passes isNotification to the callback and stops the incoming service.
 */
package com.pribelia.full.ui.main.calling

import com.pribelia.lite.socket.request.StopCallRequest
import com.pribelia.lite.webRTC.service.income.IncomeService
import kotlinx.coroutines.withContext

internal suspend fun CallingViewModel.endCallInCoroutine(
    isForceEnd: Boolean,
    callbackResult: (Boolean) -> Unit,
    isNotification: Boolean
) {
    // The stop request is skipped when the socket is disconnected or the status is already ENDING,
    // which avoids a second stop. It can carry null ids.
    if (isForceEnd && socketRepository.isConnect() && status != CallingViewModel.CallStatus.ENDING) {
        StopCallRequest(
            call?.groupId,
            call?.callId,
            socketRepository.getUserId
        ).apply {
            socketRepository.getIOSocket.stopCall(this)
        }
    }
    CallingUtils.isOnCall = false
    RingtonePlayer.stopCallIncome()
    RingtonePlayer.stopVibrator()
    CallingUtils.stopCountdownTimeOut()
    CallingUtils.stopCountdownStatus()
    // The callback runs before the service stops.
    withContext(socketRepository.getPostExecutionThread.main) {
        callbackResult(isNotification)
        IncomeService.getInstance().stopCall()
    }
}
