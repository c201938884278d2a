/*
 * Handles live-location messages pushed from the socket. Each message is mapped to a database
 * entity, written, read back as a UI message, and then sent to event streams, a notification
 * worker and the SDK event sender. Whether the message goes to messageReceive or to
 * messageLiveLocationUpdate depends on its status and sender, and SOS locations are also posted to
 * their own stream. After each stored update, the foreground location service is stopped and the
 * saved live-location list is emptied once no saved message is still unexpired.
 */
package com.pribelia.full.ui.main

import android.content.Intent
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.worker.location.ForegroundOnlyLocationService
import com.pribelia.full.worker.message.MessageWorker
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.util.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

class SocketLiveLocationCollector<T>(
    private val viewModel: MainSdkViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null value is dropped here; a non-null value that is not a Message makes the cast
        // throw ClassCastException.
        val message = value as Message? ?: return
        val entity = viewModel.messageRepository.mapMessageSKToDb(message)
        val updatedEntity = viewModel.getDbManager.updateMessageDb(entity)
        // Everything below runs only when the database write returns an entity; a null result
        // drops the update with no events.
        if (updatedEntity != null) {
            val updateMessageLiveLocation =
                viewModel.messageRepository.mapMessageDBToUi(updatedEntity)
            val liveLocationStatus =
                updateMessageLiveLocation.attachment?.liveLocation?.statusLiveLocation
            // Status 0 from another user is posted as a received message and marked seen. Status 0
            // from the current user, and any other status including null, is posted only as a
            // live-location update.
            if (liveLocationStatus == 0) {
                if (updateMessageLiveLocation.owner?.id != viewModel.getPreferences.getUserId) {
                    viewModel.messageReceive.postEvent(updateMessageLiveLocation)
                    // The seen status is 3 when the message's group equals NetAloSDK.activeGroup
                    // and 2 otherwise; for example, a message for group 7 while group 7 is active
                    // passes 3.
                    val status =
                        if (entity.messageGroupId == NetAloSDK.activeGroup) 3 else 2
                    viewModel.updateSeenForLatestMessage(
                        entity.messageGroupId,
                        entity.messageId,
                        status
                    )
                }
                else {
                    viewModel.messageLiveLocationUpdate.postEvent(updateMessageLiveLocation)
                }
            } else {
                viewModel.messageLiveLocationUpdate.postEvent(updateMessageLiveLocation)
            }

            // The SOS event is posted in addition to the status-based event above, never instead
            // of it.
            if (updateMessageLiveLocation.attachment?.liveLocation?.isSos == true) {
                viewModel.messageSosLiveLocationUpdate.postEvent(updateMessageLiveLocation)
            }

            // Work is queued only for statuses 0 and 2, and only when isShowLocalNotification
            // approves. The worker receives the FCM-mapped message under KEY_DATA and retries with
            // a linear backoff of 10 000 ms, with no constraints set.
            if (liveLocationStatus == 0 || liveLocationStatus == 2) {
                if (viewModel.netAloSdkCore.isShowLocalNotification(updateMessageLiveLocation)) {
                    WorkManager.getInstance(Utils.getApp())
                        .enqueue(
                            OneTimeWorkRequestBuilder<MessageWorker>()
                                .setBackoffCriteria(
                                    BackoffPolicy.LINEAR,
                                    10 * 1000,
                                    TimeUnit.MILLISECONDS
                                )
                                .setInputData(
                                    Data.Builder()
                                        .put(
                                            "KEY_DATA",
                                            viewModel.messageRepository.mapMessageToFcm(
                                                updateMessageLiveLocation
                                            )
                                        )
                                        .build()
                                )
                                .setConstraints(
                                    Constraints.Builder().build()
                                )
                                .build()
                        )

                }

            }
            fun checkIsRunningBackground() {
                // Looks for any saved message whose endTimeLocation, parsed as a Long, AppUtils
                // does not report as expired; a non-numeric time is passed on as null.
                val find =
                    viewModel.getPreferences.messagesLiveLocation?.find { it ->
                        val endTime =
                            it.attachment?.liveLocation?.endTimeLocation?.toLongOrNull()
                        val isExpired = AppUtils.checkLiveLocationIsExpired(endTime)
                        !isExpired
                    }
                // A null or empty saved list also leads here. The service is stopped, and the list
                // is replaced by an empty copy, or stays null if it was null.
                if (find == null) {
                    viewModel.application.stopService(
                        Intent(
                            viewModel.application,
                            ForegroundOnlyLocationService::class.java
                        )
                    )
                    viewModel.getPreferences.messagesLiveLocation =
                        viewModel.getPreferences.messagesLiveLocation?.toMutableList()?.apply {
                            this.clear()
                        }
                }
            }

            checkIsRunningBackground()
            Logger.e("receiveLocationUpdate==$updateMessageLiveLocation")
            // netAloEvent receives the UI message last, after the service check has run.
            viewModel.netAloSdkCore.netAloEvent.send(updateMessageLiveLocation)
        }
    }
}
