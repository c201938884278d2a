/*
 * Decides whether a group-call-created event should raise the incoming group call screen, and
 * fills that screen with data from the view model. Each emitted value is first cached on the
 * event, then cast to CreateGroupCallResponse; a null value stops there. The call is shown only
 * when no group call is in progress, the sender is not the current user, and the message id is not
 * yet recorded as joined. Otherwise the incoming screen is hidden.
 */
package com.pribelia.full.ui.sdk

import com.pribelia.base.chat.base.SingleLiveEvent
import com.pribelia.full.databinding.ActivityNetaloBinding
import com.pribelia.lite.socket.response.CreateGroupCallResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector cho luồng GroupCallCreated: hiển thị màn hình cuộc gọi nhóm đến nếu chưa tham gia.
 */
internal class CreateGroupCallCollector<T>(
    private val liveEvent: SingleLiveEvent<T>,
    private val activity: NetAloActivity
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Caching happens before the cast, so the latest value is kept even when it is null or
        // shows nothing.
        liveEvent.cachedData = value

        (value as CreateGroupCallResponse?)?.let { groupCall ->
            val canJoin = !activity.mainSdkViewModel.isGroupCalling &&
                groupCall.senderUin != activity.preferences.getUserId.toString() &&
                !activity.preferences.groupCallJoined.contains(groupCall.messageId)
            if (canJoin) {
                // The message id is saved before the screen is shown, so a repeat of the same
                // event goes to the else branch and hides the screen.
                val joined = activity.preferences.groupCallJoined.toMutableList()
                joined.add(groupCall.messageId)
                activity.preferences.groupCallJoined = joined
                val avatar = activity.mainSdkViewModel.getGroupAvatar(groupCall.groupId)
                // A non-blank avatar is set as an image; a blank one falls back to a name avatar.
                // The description below uses the sender uin, then the creator uin, then 0 if
                // neither parses as a number.
                if (avatar.isNotBlank()) {
                    (activity.binding as ActivityNetaloBinding).groupCallIncome.setRemoteAvatar(
                        activity.mainSdkViewModel.getGroupAvatar(groupCall.groupId)
                    )
                } else {
                    (activity.binding as ActivityNetaloBinding).groupCallIncome.setRemoteNameAvatar(
                        activity.mainSdkViewModel.getGroupDisplayName(groupCall.groupId)
                    )
                }
                (activity.binding as ActivityNetaloBinding).groupCallIncome.setRemoteUsername(
                    activity.mainSdkViewModel.getGroupName(
                        groupCall.groupId,
                        activity.applicationContext
                    )
                )
                (activity.binding as ActivityNetaloBinding).groupCallIncome.setRemoteDesc(
                    activity.mainSdkViewModel.getDescInviteGroupCall(
                        groupCall.senderUin?.toLongOrNull() ?: groupCall.creatorUin?.toLongOrNull() ?: 0L,
                        activity.applicationContext
                    )
                )
                (activity.binding as ActivityNetaloBinding).setIsCallComing(true)

            } else {
                (activity.binding as ActivityNetaloBinding).setIsCallComing(false)
            }
        }
    }
}
