/*
 * Handles each message that arrives from the socket flow. It maps the message to a database entity
 * and a UI model, sets its status and stores it as its group's latest message. It then refreshes
 * the displayed screen and may enqueue background work for a notification or a call. It reads and
 * writes state shared through NetAloSdkCore and NetAloSDK: preferences, the active group and the
 * displayed fragment. Every exit after the group lookup resets core.getIOSocket.flowMessage to
 * null.
 */
package com.pribelia.full.ui.sdk

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.app.isShowLog
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.worker.call.CallWorker
import com.pribelia.full.worker.message.MessageWorker
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.socket.Group
import com.pribelia.lite.entity.socket.Message
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

class SocketMessageCollector(
    private val core: NetAloSdkCore
) : FlowCollector<Message?> {
    override suspend fun emit(socketMessage: Message?) {
        if (socketMessage == null) return
        // Messages with no group id, or one that is not numeric, are dropped here without
        // resetting the flow value.
        val groupId: Long = socketMessage.groupId?.toLongOrNull() ?: return
        val messageDb: DbMessageEntity = core.messageRepository.mapMessageSKToDb(socketMessage)
        if (isShowLog()) Logger.e("socketMessage -> handleMessage : $socketMessage")
        val message = core.messageRepository.mapMessageDBToUi(messageDb)
        // Every message overwrites this flag; for example, a plain text message with no attachment
        // sets it to false.
        core.getPreferences.audioOnlyJitsi =
            message.attachment?.callGroup?.mediaType == 1
        val isMine = message.owner?.id == core.getPreferences.getUserId
        // Own messages and messages of the open group are stored as seen (5), others as received (4)
        socketMessage.status = if (isMine || NetAloSDK.activeGroup == socketMessage.groupId)
            5 else 4
        val dbGroup = core.groupRepository.getGroupDbById(groupId.toString())
        // Stays true only when the message is neither treated as the user's own nor in the active
        // group; it is passed to insertLatestMessage.
        var isNotSeen = true
        var insertLatestMessage: DbMessageEntity?
        if (dbGroup == null) {
            val groupSK = Group(groupId)
            val group = core.updateGroupToDB(groupSK)
            if (group == null) {
                core.getIOSocket.flowMessage.value = null
                return
            }
            if (group.id != NetAloSDK.activeGroup) {
                // In this branch the group's owner is compared with the user, while the
                // known-group branch compares the message owner.
                if (group.owner?.id == core.getPreferences.getUserId) {
                    isNotSeen = false
                    // The seen value is 3 when the status was set to 5 and 2 otherwise; for
                    // example, a message from someone else in a group the user owns, outside the
                    // active group, has status 4 and gets 2.
                    core.updateSeenForLatestMessage(group.id, messageDb.messageId,
                        if (socketMessage.status == 5) 3 else 2
                    )
                }
            } else {
                isNotSeen = false
                core.updateSeenForLatestMessage(
                    group.id, messageDb.messageId,
                    if (socketMessage.status == 5) 3 else 2
                )
            }
            insertLatestMessage =
                core.messageRepository.insertLatestMessage(messageDb, isNotSeen)
        } else {
            // For a known group, the stored entity's group id and owner id decide whether it
            // counts as seen.
            if (messageDb.messageGroupId != NetAloSDK.activeGroup) {
                if (messageDb.messageOwnerId == core.getPreferences.getUserId) {
                    isNotSeen = false
                    core.updateSeenForLatestMessage(messageDb.messageGroupId, messageDb.messageId,
                        if (socketMessage.status == 5) 3 else 2
                    )
                }
            } else {
                isNotSeen = false
                core.updateSeenForLatestMessage(messageDb.messageGroupId, messageDb.messageId,
                    if (socketMessage.status == 5) 3 else 2
                )
            }
            insertLatestMessage =
                core.messageRepository.insertLatestMessage(messageDb, isNotSeen)
        }
        // The screen is refreshed only when the insert returns an entity: the chat screen receives
        // the UI message, and the group list triggers a group sync.
        insertLatestMessage?.let {
            if (NetAloSDK.fragmentDisplay == "BASE_CHAT_FRAGMENT") core.messageReceive.postEvent(
                message
            )
            else if (NetAloSDK.fragmentDisplay == "GROUP_FRAGMENT") core.syncGroup()
        }
        // Messages that should not raise a local notification end here.
        if (!core.isShowLocalNotification(message)) {
            core.getIOSocket.flowMessage.value = null
            return
        }
        // A group call in the background enqueues only CallWorker, with linear backoff starting at
        // 10 seconds and no constraints; MessageWorker is skipped.
        if (core.isShowNotificationGroupCallInBackGround(message)) {
            WorkManager.getInstance(Utils.getApp()).enqueue(
                OneTimeWorkRequestBuilder<CallWorker>()
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR, 10000L,
                        TimeUnit.MILLISECONDS
                    )
                    .setInputData(
                        workDataOf(
                            "KEY_DATA" to core.convertNeMessageToCall(
                                message
                            )
                        )
                    )
                    .setConstraints(
                        Constraints.Builder()
                            .build()
                    )
                    .build()
            )
            core.getIOSocket.flowMessage.value = null
            return
        }
        // With exactly one accepted uin, the call id is posted to end the incoming call, and the
        // message worker below is still enqueued.
        if (message.attachment?.call?.acceptedUins?.size == 1) {
            core.endIncomeCallMultiDevices.postEvent(
                message.attachment?.call?.callId
            )
        }
        // Other notifiable messages go to MessageWorker as data mapped by mapMessageToFcm under
        // KEY_DATA.
        WorkManager.getInstance(Utils.getApp()).enqueue(
            OneTimeWorkRequestBuilder<MessageWorker>()
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR, 10000L,
                    TimeUnit.MILLISECONDS
                )
                .setInputData(
                    workDataOf(
                        "KEY_DATA" to core.messageRepository.mapMessageToFcm(
                            message
                        )
                    )
                )
                .setConstraints(
                    Constraints.Builder()
                        .build()
                )
                .build()
        )
        core.getIOSocket.flowMessage.value = null
    }
}
