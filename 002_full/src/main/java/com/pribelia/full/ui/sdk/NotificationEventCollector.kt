/*
 * Reacts to notification events from a flow. A value whose text is NOTIFICATION_STOP_CALL closes
 * system dialogs and stops the call notification service. A group call invite or join is turned
 * into a Call, serialised to JSON and handed to CallWorker as one-time work under the KEY_DATA
 * input key. An invite is acted on only for the invited user and only when a sender id is present;
 * any other value is ignored.
 */
package com.pribelia.full.ui.sdk

import android.app.Application
import android.content.Intent
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.full.ui.main.calling.CallNotificationService
import com.pribelia.full.worker.call.CallWorker
import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.entity.socket.InviteGroupCall
import com.pribelia.lite.entity.socket.JoinGroupCall
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationEventCollector(
    private val context: Application,
    private val core: NetAloSdkCore
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Compared through toString, so any object whose text equals this string stops the call,
        // not only a String.
        if (value.toString() == "NOTIFICATION_STOP_CALL") {
            val intentClose = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            context.sendBroadcast(intentClose)
            context.stopService(
                Intent(context, CallNotificationService::class.java)
            )
        } else if (value is InviteGroupCall) {
            // Only the invited user schedules the incoming call work
            if (value.inviteUid == core.getPreferences.getUserId.toString()) {
                value.senderUid?.let {
                    val contactSender =
                        core.groupRepository.getUserById(it.toLongOrNull() ?: 0L)
                    val call = core.inviteGroupCallToCallMapper.mapInviteGroupToCall(
                        value,
                        contactSender
                    )
                    val fcmInputData = core.jsonSerializer.asJson(call, Call::class.java)
                    val mWorkManager = WorkManager.getInstance(Utils.getApp())

                    val data: Data = workDataOf("KEY_DATA" to fcmInputData)

                    // No constraints are set, so the work may run whenever WorkManager schedules
                    // it.
                    val myConstraints = Constraints.Builder().build()

                    val myWorkRequest = OneTimeWorkRequest.Builder(CallWorker::class.java)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                        .setInputData(data)
                        .setConstraints(myConstraints)
                        .build()

                    mWorkManager.enqueue(myWorkRequest)
                }
            }
        } else if (value is JoinGroupCall) {
            // Unlike an invite, a join is not checked against the local user before its work is
            // queued.
            val call = core.joinGroupCallToCallMapper.mapJoinGroupCallToCall(value)
            val fcmInputData = core.jsonSerializer.asJson(call, Call::class.java)
            val mWorkManager = WorkManager.getInstance(Utils.getApp())

            val data: Data = workDataOf("KEY_DATA" to fcmInputData)

            val myConstraints = Constraints.Builder().build()

            val myWorkRequest = OneTimeWorkRequest.Builder(CallWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .setInputData(data)
                .setConstraints(myConstraints)
                .build()

            mWorkManager.enqueue(myWorkRequest)
        }
    }
}
