/*
 * Updates a group's name and description through the view model, then stores the returned group
 * and announces the change. On success it sends a group-update notification. When that
 * notification completes, the screen navigates back and the locally patched group is passed to
 * callbackSuccess. Failed or unknown results post a one-time error to the screen state.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup

suspend fun GroupViewModel.updateNameForGroupBody(
    neGroup: NeGroup,
    groupName: String,
    description: String,
    callbackSuccess: (group: NeGroup) -> Unit,
) {
    // A missing or non-numeric id ends the call without any update or error.
    val groupId = neGroup.id?.toLongOrNull() ?: return
    val result = updateGroup(groupId, groupName, description = description)
    when (result) {
        is ResultData.Success -> {
            val group = result.data ?: return
            val neGroupUpdated = groupRepository.saveGroupToDB(group) ?: return
            // The name is announced only when it changed. For example, saving "A" over "A" sends
            // an empty name, and the avatar is always sent empty.
            val newName =
                if (neGroup.name == groupName) null else groupName
            sendMessageUpdateGroupNotification(
                neGroupUpdated,
                "",
                newName.orEmpty(),
                ""
            ) {
                onBack()
                neGroupUpdated.name = groupName
                neGroupUpdated.description = description
                callbackSuccess.invoke(neGroupUpdated)
            }
        }

        is ResultData.Failed -> {
            Logger.e("updateNameForGroup :${result.message}")
            postErrorOnce(screenStateError, result.message)
        }

        else -> {
            postErrorOnce(
                screenStateError,
                StringUtils.getString(R.string.common_error_unknown)
            )
        }
    }
}
