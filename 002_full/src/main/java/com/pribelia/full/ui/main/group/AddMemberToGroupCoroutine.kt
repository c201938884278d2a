/*
 * Adds members to a group through updateGroup. On success it stores the returned group, closes the
 * screen, reports the new group and sends an added-members notification. Failures post a one-time
 * error instead.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser

internal suspend fun GroupViewModel.addMemberToGroupCoroutine(
    group: NeGroup,
    newMembers: List<NeUser>,
    groupId: Long,
    callbackSuccess: (NeGroup) -> Unit,
) {
    val owner = group.owner?.id.toString()
    // Members without an id are sent as 0, so the push list keeps one entry per new member.
    val pushList = newMembers.map { it.id ?: 0 }
    when (val resultData = updateGroup(
        groupId = groupId,
        name = "",
        owner = owner,
        pushList = pushList
    )) {
        is ResultData.Success -> {
            // A success with no data, or a save that returns null, ends silently, with no
            // navigation, callback or notification.
            val data = resultData.data ?: return
            val newGroup = groupRepository.saveGroupToDB(data) ?: return
            onBack()
            callbackSuccess.invoke(newGroup)
            sendMessageAddOrRemoveMembersUpdateGroupNotification(
                pushList,
                null,
                true,
                newGroup
            )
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
