/*
 * Acts on the server's answer to a check of an incoming call. A result of 1 accepts the call: if a
 * call is already in progress, the caller is told the user is busy over the socket; otherwise the
 * call is stored on NetAloSDK and the SDK UI is opened for it. Any other result does nothing, and
 * an error only writes an optional log line.
 */
package com.pribelia.full.ui.sdk

import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.app.isShowLog
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.ui.main.calling.CallingUtils
import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.entity.socket.EventType
import com.pribelia.lite.socket.request.EventRequest
import com.pribelia.lite.util.CallbackResult

internal class HandleReceiveCallCallback(
    private val fromFcm: Boolean,
    private val call: Call,
    private val core: NetAloSdkCore
) : CallbackResult<Int> {

    override fun callBackSuccess(result: Int) {
        if (result == 1) {
            // Set before either branch runs, so whether the call came from a push message is
            // recorded even when the user turns out to be busy.
            CallingUtils.fromFcm = fromFcm
            if (CallingUtils.isOnCall) {
                // The busy event names the group, the local user and the caller; a caller id that
                // is not numeric becomes null.
                val eventCallBusy = EventRequest(
                    call.groupId,
                    core.getPreferences.getUserId,
                    call.mCallerUin.toLongOrNull(),
                    EventType.EVENT_TYPE_CALL_BUSY.value
                )
                Logger.e("callBackSuccess=eventCallBusy")
                core.getIOSocket.sendEvent(eventCallBusy)
            } else {
                Logger.e("callBackSuccess=CallingUtils.isOnCall")
                // Marked as on a call before the UI opens, so a second incoming call that gets
                // here afterwards takes the busy branch.
                CallingUtils.isOnCall = true
                NetAloSDK.mainViewModelCall = call
                NetAloSDK.openNetAloSDK(
                    context = Utils.getApp().applicationContext,
                    call = NetAloSDK.mainViewModelCall
                )
            }
        }
    }

    override fun callBackError(error: String?) {
        if (isShowLog()) {
            Logger.d("Call error!!!")
        }
    }
}
