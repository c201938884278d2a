/*
 * Transfers group ownership through updateGroup and saves the returned group. It then either opens
 * the group info view or goes back, reports the group, and sends an update notification. When the
 * caller is leaving, the leave step runs from that notification's lambda.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.R
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.full.model.CallInfoModel
import com.pribelia.lite.entity.ui.group.NeGroup

internal suspend fun GroupViewModel.changeOwnerCoroutine(
    groupId: Long,
    owner: String,
    isBackToInfo: Boolean,
    callbackSuccess: (NeGroup) -> Unit,
    willLeaveGroup: Boolean,
) {
    when (val resultData = updateGroup(
        groupId = groupId,
        name = "",
        owner = owner
    )) {
        is ResultData.Success -> {
            val data = resultData.data ?: return
            val newGroup = groupRepository.saveGroupToDB(data) ?: return
            // When isBackToInfo is true, navigation goes to the info screen and carries the saved
            // group. Otherwise it takes a plain back step.
            if (isBackToInfo) {
                navigationDispatcher.emit {
                    navigateIfSafe(AddMemberDialogDirections.backToInfo(CallInfoModel(newGroup)))
                }
            } else {
                onBack()
            }
            callbackSuccess.invoke(newGroup)
            // Empty strings are passed for the other fields, so only owner is set. willLeaveGroup
            // is read inside the trailing lambda, so leaving happens there and not before the
            // notification call.
            sendMessageUpdateGroupNotification(
                newGroup,
                "",
                "",
                owner
            ) {
                if (willLeaveGroup) {
                    leaveGroupOrDeleteConversation(newGroup)
                }
            }
        }

        is ResultData.Failed -> {
            postErrorOnce(screenStateError, resultData.message)
        }

        else -> {
            postErrorOnce(
                screenStateError,
                StringUtils.getString(R.string.common_error_unknown)
            )
        }
    }
}
