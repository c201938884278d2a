/*
 * Finishes an admin-removal request. On true, it updates the stored group through groupRepository,
 * then hands the group to the caller and sends the update notification on the main thread. On
 * false, it reports an error without a message.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.group.NeGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun GroupViewModel.removeAdminMemberCallBackSuccess(
    result: Boolean,
    groupId: Long,
    userId: Long,
    callbackSuccess: (NeGroup) -> Unit,
    callbackError: (String?) -> Unit
) {
    launchOnViewModelScope {
        if (result) {
            val group = groupRepository.removedAdmin(groupId, userId)
            // If the repository returns null, neither lambda is invoked, so the caller gets no
            // reply.
            if (group != null) {
                withContext(Dispatchers.Main) {
                    callbackSuccess.invoke(group)
                    // This runs after callbackSuccess, so the caller receives the updated group
                    // before the notification is sent.
                    sendMessageAddOrRemoveAdminsUpdateGroupNotification(
                        listOf(),
                        listOf(userId),
                        false,
                        group
                    )
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                callbackError.invoke(null)
            }
        }
    }
}
