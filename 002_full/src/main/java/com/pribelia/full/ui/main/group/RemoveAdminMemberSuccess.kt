package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.group.NeGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * After the server answered an admin removal: on success removes [userId] from the stored admins
 * of [groupId], tells [callbackSuccess] on the main thread and sends the group notice; on a false
 * result tells [callbackError] with no message.
 */
class RemoveAdminMemberSuccess(
    private val result: Boolean,
    private val viewModel: GroupViewModel,
    private val groupId: Long,
    private val userId: Long,
    private val callbackSuccess: (neGroup: NeGroup?) -> Unit,
    private val callbackError: ((message: String?) -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!result) {
            withContext(Dispatchers.Main) { callbackError?.invoke(null) }
            return
        }
        val group = viewModel.groupRepository.removedAdmin(groupId, userId) ?: return
        withContext(Dispatchers.Main) {
            callbackSuccess(group)
            viewModel.sendMessageAddOrRemoveAdminsUpdateGroupNotificationInlined(false, null, listOf(userId), group)
        }
    }
}
