/*
 * Collects live-location messages from the socket flow. Each non-null message is mapped to a
 * database entity, saved, and mapped back to a UI message. That message then goes to the view
 * model's event streams, to an optional local-notification worker and to the SDK event channel. It
 * also checks the stored live-location messages and stops the foreground location service once
 * none of them is unexpired.
 */
package com.pribelia.full.ui.main

import android.content.Intent
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.worker.location.ForegroundOnlyLocationService
import com.pribelia.full.worker.message.MessageWorker
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.util.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

internal class SocketLiveLocationCollector(private val model: MainSdkViewModel) : FlowCollector<Message?> {
    override suspend fun emit(value: Message?) {
        // Handle an incoming live location message from the socket
        if (value == null) {
            return;
        }
        val messageEntity: DbMessageEntity =
            model.messageRepository.mapMessageSKToDb(value)
        // A null result from the database update ends handling here, after the socket flow value
        // is cleared.
        val messUp = model.getDbManager.updateMessageDb(messageEntity)
        if (messUp == null) {
            model.getIOSocket.flowMessageLiveLocation.value = null
            return;
        }
        val messageIn: NeMessage =
            model.messageRepository.mapMessageDBToUi(messUp)
        // The status is null when the attachment, live location or status is missing. Such a
        // message fails the check below and goes to messageLiveLocationUpdate.
        val liveLocationStatus: Int? = messageIn?.attachment?.liveLocation?.statusLiveLocation
        // Only status 0 from another user goes to the chat stream and triggers a seen or delivered
        // update. For example, status 2 from another user, or any status from the current user,
        // takes the else branch.
        if (liveLocationStatus == 0 && messageIn.owner?.id != model.getPreferences.getUserId) {
            // send to chat
            model.messageReceive.postEvent(messageIn)
            if (messageEntity.messageGroupId == NetAloSDK.activeGroup) {
                // send socket seen message in group (active)
                model.updateSeenForLatestMessage(
                    messageEntity.messageGroupId,
                    messageEntity.messageId,
                    3
                )
            } else {
                // send socket delivered message
                model.updateSeenForLatestMessage(
                    messageEntity.messageGroupId,
                    messageEntity.messageId,
                    2
                )
            }
        } else {
            model.messageLiveLocationUpdate.postEvent(messageIn)
        }
        // The SOS stream is posted in addition to whichever branch above ran.
        if (messageIn?.attachment?.liveLocation?.isSos == true) {
            model.messageSosLiveLocationUpdate.postEvent(messageIn)
        }
        // Statuses 0 and 2 can raise a notification whoever sent them. isShowLocalNotification
        // makes the final decision.
        if (liveLocationStatus == 0 || liveLocationStatus == 2) {
            // show sdk local notification on receiver
            if (model.netAloSdkCore.isShowLocalNotification(messageIn)) {
                val fcmMessageEntity =
                    model.messageRepository.mapMessageToFcm(messageIn)
                // The worker receives the mapped payload under KEY_DATA. It has no constraints,
                // and retries back off linearly from 10000 ms.
                val request: OneTimeWorkRequest = OneTimeWorkRequestBuilder<MessageWorker>()
                    .setInputData(workDataOf("KEY_DATA" to fcmMessageEntity))
                    .setConstraints(
                        Constraints.Builder().build()
                    )
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                    .build()
                WorkManager.getInstance(Utils.getApp()).enqueue(request)
            }
        }
        // check service live location
        val messages = model.getPreferences.messagesLiveLocation
        // An entry is kept only if its end time is not expired. A non-numeric endTimeLocation
        // becomes null before the expiry check.
        val saveList = messages?.filter {
            !AppUtils.checkLiveLocationIsExpired(
                it.attachment?.liveLocation?.endTimeLocation?.toLongOrNull()
            )
        }?.toMutableList()
        // This runs when the stored list is null, empty, or holds only expired entries.
        if (saveList?.isNotEmpty() != true) {
            model.application.stopService(
                Intent(
                    model.application,
                    ForegroundOnlyLocationService::class.java
                )
            )
            // An empty list is written back when preferences held a list, and null when they held
            // none.
            val clearList = model.getPreferences.messagesLiveLocation?.toMutableList()
            clearList?.clear()
            model.getPreferences.messagesLiveLocation = clearList
        }
        Logger.e("receiveLocationUpdate==" + messageIn)
        // The UI message is sent on netAloEvent whichever branch ran above.
        model.netAloSdkCore.netAloEvent.send(messageIn)
        model.getIOSocket.flowMessageLiveLocation.value = null
    }
}
