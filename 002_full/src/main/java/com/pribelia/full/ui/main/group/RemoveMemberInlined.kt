/*
 * Removes one member from a group by sending an update with that user in the pull list.
 * updateGroup does the update, groupRepository stores the returned group, and only a stored group
 * reaches callbackSuccess and the member-update notification. Failures post the error once to
 * screenStateError and run the error callback on the main context.
 */
package com.pribelia.full.ui.main.group

import androidx.lifecycle.viewModelScope
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import kotlinx.coroutines.launch

suspend fun GroupViewModel.removeMemberInlined(
    neGroup: NeGroup,
    userId: Long,
    groupId: Long,
    callbackSuccess: ((neGroup: NeGroup?) -> Unit),
    callbackError: ((message: String?) -> Unit)? = null
) {
    val groupName = neGroup.name
    val groupAvatar = neGroup.getDisplayAvatar
    // If owner or its id is null, ownerId becomes the string "null", because toString is defined
    // on nullable values.
    val ownerId = neGroup.owner?.id.toString()
    val listPullUsers = mutableListOf(userId)

    when (val resultUpdate = updateGroup(
        groupId,
        groupName,
        groupAvatar,
        pullList = listPullUsers,
        owner = ownerId
    )) {
        is ResultData.Success -> {
            // A success with null data, or a save that returns null, ends with neither callback
            // run.
            resultUpdate.data?.let { neGroupUpdate ->
                val neGroupSaved = groupRepository.saveGroupToDB(neGroupUpdate)
                neGroupSaved?.let { neGroupInDb ->
                    callbackSuccess.invoke(neGroupInDb)
                    // Send group update notification
                    sendMessageAddOrRemoveMembersUpdateGroupNotification(
                        listAdd = emptyList(),
                        listPullUsers.firstOrNull(),
                        false,
                        neGroup = neGroupInDb
                    )
                }
            }
        }

        is ResultData.Failed -> {
            viewModelScope.launch(
                context = viewModelScope.coroutineContext + getPostExecutionThread.main + handlerError,
                block = FailedLaunch(callbackError, resultUpdate)
            )
            postErrorOnce(screenStateError, resultUpdate.message)
        }

        else -> {
            viewModelScope.launch(
                context = viewModelScope.coroutineContext + getPostExecutionThread.main + handlerError,
                block = UnknownErrorLaunch(callbackError)
            )
            postErrorOnce(
                screenStateError,
                StringUtils.getString(R.string.common_error_unknown)
            )
        }
    }
}
