/*
 * Handles the broadcasts sent by the incoming-call notification's buttons. It reads the action
 * type and the call from the intent extras. Accept opens the call screen with auto-answer. Any
 * other action except DIALOG_CALL is treated as a decline and sends a stop-call request over the
 * socket. Every intent that has extras then closes system dialogs and stops
 * CallNotificationService, which removes the ringing notification.
 */
package com.pribelia.full.ui.main.calling

import android.content.Context
import android.content.Intent
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.socket.request.StopCallRequest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CallNotificationActionReceiver : Hilt_CallNotificationActionReceiver() {

    @Inject
    lateinit var repository: SocketRepository

    override fun onReceive(context: Context?, intent: Intent?) {
        // This must run first because Hilt's generated base class injects repository inside
        // onReceive; without it the decline path would read an uninitialized lateinit.
        super.onReceive(context, intent)

        if (intent != null && intent.extras != null) {
            val action =
                intent.getStringExtra("NOTIFICATION_ACTION_TYPE")
            val dataCall =
                intent.getParcelableExtra<Call>("EXTRA_CALL_OBJECT")

            // A missing or empty action skips the click handling, but the notification is still
            // closed below.
            if (action != null && !action.equals("", true) && context != null) {
                // dataCall may be null if the extra was absent.
                performClickAction(context, action, dataCall)
            }

            // Close the notification after the click action is performed.
            val intentCloseNotification = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            context?.sendBroadcast(intentCloseNotification)
            context?.stopService(Intent(context, CallNotificationService::class.java))
        }
    }

    private fun performClickAction(context: Context, action: String, call: Call?) {
        if (action.equals("NOTIFICATION_ACTION_ACCEPT_CALL", true)) {
            // Accept passes the call, which may be null, straight through with autoAnswer set.
            NetAloSDK.openNetAloSDK(context, call = call, autoAnswer = true)
        } else if (!action.equals("DIALOG_CALL", true)) {
            //declineCall
            context.stopService(Intent(context, CallNotificationService::class.java))
            val it = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            context.sendBroadcast(it)
            // With no call extra, groupId and callId are sent as null.
            val stopCallRequest = StopCallRequest(
                groupId = call?.groupId,
                callId = call?.callId,
                fromUser = repository.getUserId
            )
            repository.getIOSocket.stopCall(stopCallRequest)
        }
    }
}
