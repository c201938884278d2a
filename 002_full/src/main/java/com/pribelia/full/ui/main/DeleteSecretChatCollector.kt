/*
 * Tears down a deleted secret chat on this device for each group the flow emits. When the view
 * model says a local notification should be shown, it builds a notification from the stored group
 * and its owner's contact record, serializes it to JSON, queues it as a one-time MessageWorker
 * job, and deletes the group's encrypted files. The group id is then always posted on
 * deleteSecretGroup, and the group is removed from the database.
 */
package com.pribelia.full.ui.main

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.pribelia.base.chat.android_utils.SpanUtils
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.full.worker.message.MessageWorker
import com.pribelia.lite.R
import com.pribelia.lite.entity.fcm.FcmNotification
import com.pribelia.lite.entity.socket.Group
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

class DeleteSecretChatCollector<T>(private val viewModel: MainSdkViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value returns early with nothing done, but a non-null value that is not a Group
        // throws ClassCastException.
        val group = value as Group? ?: return
        val dbGroup = viewModel.groupRepository.getGroupDBUsingId(group.groupId.toString())
        if (viewModel.isShowSecretChatLocalNotification(dbGroup)) {
            val fcmNotification = viewModel.jsonSerializer.asJson(
                FcmNotification().apply {
                    type = 3
                    group_id = group.groupId
                    group_type = 1
                    // The owner id must be set here because the contact lookup below reads
                    // mSenderUin; with no stored group it is 0L.
                    mSenderUin = dbGroup?.groupOwnerId ?: 0L
                    image = dbGroup?.getDisplayAvatar ?: ""
                    fcm = false
                    // Sender name comes from the local contact table
                    val partner = viewModel.getDbManager.getPartnerInfoById(mSenderUin)
                    title = partner?.getDisplayName ?: StringUtils.getString(R.string.unknown_user)
                    name = title
                    content =
                        SpanUtils().append(StringUtils.getString(R.string.fcm_delete_secret_chat))
                            .create()
                            .toString()
                },
                FcmNotification::class.java
            )
            // The JSON goes to the worker under the KEY_DATA input key. Failed runs retry with
            // linear backoff from 10 000 ms, and the empty Constraints place no run conditions.
            val work = OneTimeWorkRequest.Builder(MessageWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .setInputData(
                    workDataOf("KEY_DATA" to fcmNotification)
                ).setConstraints(Constraints.Builder().build()).build()

            WorkManager.getInstance(Utils.getApp()).enqueue(work)
            viewModel.groupRepository.deleteEncryptedFilesInGroup(group.groupId.toString())
        }
        // This runs whether or not a notification was queued.
        viewModel.deleteSecretGroup.postEvent(group.groupId)
        viewModel.removeGroupInDb(group.groupId.toString())
    }
}
