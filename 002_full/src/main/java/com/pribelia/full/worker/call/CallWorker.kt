/*
 * Takes a Call serialized as JSON under "KEY_DATA" and drops it if it matches the last call stored
 * in preferences, or if it is a one-to-one call started more than 30 seconds ago. Otherwise it
 * connects the socket if needed, asks the server whether the call is still live, and then either
 * opens the SDK over other apps or starts a foreground notification service. The call is stored as
 * the latest one before the server check, so a repeat of the same call is skipped even when the
 * check fails. The worker reports success once the check is sent, and the answer arrives later
 * through socket callbacks.
 */
package com.pribelia.full.worker.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.json.JsonSerializer
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.R
import com.pribelia.full.ui.main.calling.CallNotificationService
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.socket.request.CheckCallRequest
import com.pribelia.lite.socket.request.GroupCallStatusRequest
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.CallbackResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.Calendar
import kotlinx.coroutines.ObsoleteCoroutinesApi

@HiltWorker
class CallWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    val socketRepository: SocketRepository,
    private val groupRepository: GroupRepository,
    private val jsonSerializer: JsonSerializer,
    private val preferencesHelperImpl: PreferencesHelperImpl,
    private val themeHelperImpl: ThemeHelperImpl
) : CoroutineWorker(context, workerParameters) {


    /**
     * Returns success whenever parsing and dispatch do not throw, even when the input parses to
     * null, the call is ignored or the socket fails to connect. A thrown exception is recorded in
     * Crashlytics and yields failure.
     */
    override suspend fun doWork(): Result {
        return try {
            val call = jsonSerializer.asObject(inputData.getString("KEY_DATA"), Call::class.java)
            call?.let {
                Logger.e("CallWorker=$it")
                Logger.e("CallWorker=${socketRepository.isConnect()}")
                // The stored call is the one saved by the last checkConditionShowNotification run.
                val checkCallNotExist = checkCallNotExist(it, preferencesHelperImpl.getLatestCallWorker())
                if (checkCallNotExist) {
                    // One-to-one calls started more than 30 seconds ago are ignored
                    if (it.groupCallId.isNullOrEmpty() && (
                                Calendar.getInstance().timeInMillis / 1000) -
                        (it.mStartedAt?.toLongOrNull() ?: 0L) > 30L
                    ) {
                        // Example: mStartedAt "1000" at a current time of 1031 s gives 31 > 30, so
                        // it stops here. A missing or unparsable mStartedAt counts as 0 and always
                        // stops. Group calls skip this age check.
                        return@let
                    }
                    if (!socketRepository.isConnect()) {
                        // If the connection fails the callback does nothing, and the call is
                        // neither stored nor shown.
                        socketRepository.connectSocket { isConnected ->
                            if (isConnected) {
                                checkConditionShowNotification(it)
                            }
                        }
                    } else {
                        checkConditionShowNotification(it)
                    }
                }
            }
            Result.success()
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            Log.d("qqq", "!! exception.message:${exception.message}")
            Result.failure()
        }
    }

    @ObsoleteCoroutinesApi
    private fun checkConditionShowNotification(call: Call) {
        // Stored before the server answers, so a later run with the same positive callId or
        // groupCallId is dropped by checkCallNotExist whatever the answer was.
        preferencesHelperImpl.setLatestCallWorker(call)
        if (call.groupCallId.isNullOrEmpty()) {
            val isCall = call.callId.toLongOrNull() ?: 0L
            // A missing or non-positive callId means no check and no notification.
            if (isCall > 0L) {
                socketRepository.getIOSocket.checkCall(
                    CheckCallRequest(call.groupId.toLongOrNull(), call.callId.toLongOrNull()),
                    object : CallbackResult<Int> {
                        override fun callBackSuccess(result: Int) {
                            // Only the result 1 shows the call; any other value, or the error
                            // callback, is ignored.
                            if (result == 1) {
                                processShowNotification(call)
                            }
                        }

                        override fun callBackError(error: String?) {}
                    }
                )
            }
        } else {
            socketRepository.getIOSocket.checkGroupCallStatus(
                GroupCallStatusRequest(call.groupId, call.messageId),
                object : CallbackResult<Boolean> {
                    override fun callBackSuccess(result: Boolean) {
                        // Only a group call that the server reports as active is shown.
                        if (result) {
                            processShowNotification(call)
                        }
                    }

                    override fun callBackError(error: String?) {}
                }
            )
        }

    }

    private fun processShowNotification(call: Call) {
        // With overlay permission and no invitedUin, the SDK UI opens directly. Otherwise the
        // notification path runs only when the app is in the background or invitedUin is set.
        if (Settings.canDrawOverlays(applicationContext) && call.invitedUin.isNullOrEmpty()) {
            NetAloSDK.openNetAloSDK(applicationContext, call = call)
        } else if (AppUtils.isAppBackground(applicationContext) || !call.invitedUin.isNullOrEmpty()) {
            Intent(
                applicationContext,
                CallNotificationService::class.java
            )

            // A group call rings in the foreground too; a one-to-one call only in the background.
            if (!call.groupCallId.isNullOrEmpty() || AppUtils.isAppBackground(applicationContext)) {
                val serviceIntent1 = Intent(
                    applicationContext,
                    CallNotificationService::class.java
                )

                // The group title comes from the group's stored name or the group_call string. The
                // one-to-one title is the caller's display name looked up by mCallerUin, falling
                // back to unknown_user when the uin is not numeric or the user is not found.
                val title1 = if (!call.groupCallId.isNullOrEmpty()) {
                    groupRepository.getGroupDbById(call.groupId)?.getDisplayName
                        ?: applicationContext.getString(R.string.group_call)
                } else {
                    call.mCallerUin.toLongOrNull()?.let {
                        groupRepository.getUserById(it)?.getDisplayName
                    } ?: applicationContext.getString(R.string.unknown_user)
                }

                val mBundle = Bundle()
                mBundle.putString("NOTIFICATION_TITLE", title1)
                mBundle.putParcelable("call", call)
                serviceIntent1.putExtras(mBundle)
                // The service gets the title and the parcelled call through its extras.
                ContextCompat.startForegroundService(applicationContext, serviceIntent1)
            }
        }
    }

    /**
     * Returns false when the previous call has a positive groupCallId or callId equal to the new
     * one's, and true otherwise or when nothing was stored. Example: previous callId "42" and new
     * "42" gives false, while a previous "0" never matches.
     */
    private fun checkCallNotExist(newCall: Call, previousCall: Call?): Boolean {
        return previousCall?.let {
            return@let when {
                (it.groupCallId?.toLongOrNull() ?: 0L) > 0L && it.groupCallId == newCall.groupCallId -> false
                (it.callId.toLongOrNull() ?: 0L) > 0L && it.callId == newCall.callId -> false
                else -> true
            }
        } ?: run { true }
    }
}
