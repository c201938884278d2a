/*
 * Marks a group as read in two stages. The view model first reports the latest message as seen; on
 * success, the locally stored group has its unread count zeroed and is saved through the IO
 * context. Outcomes reach the caller's callbackResult.
 */
package com.pribelia.full.ui.main.group

import androidx.lifecycle.viewModelScope
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.launch

// Marks the group's last message as seen, then resets the stored unread count.
internal class MarkAsReadBlock(
    private val neGroup: NeGroup,
    private val viewModel: GroupViewModel,
    private val callbackResult: CallbackResult<Boolean>,
) {
    fun markRead() {
        // Without a group id or a last message id, nothing runs and callbackResult is never
        // called.
        val groupId = neGroup.id ?: return
        val lastMessageId = neGroup.lastMessage?.id ?: return
        viewModel.updateSeenForLatestMessage(groupId, lastMessageId, 3, object : CallbackResult<Boolean> {
            override fun callBackSuccess(result: Boolean) {
                // If the group is missing from the local database, nothing is reported to
                // callbackResult.
                val group = viewModel.getGroupDbById(groupId) ?: return
                group.unreadMessageCount = 0
                // The save is launched in the view model's scope with the io context and
                // handlerError added, and success is reported only after saveGroupToDB returns.
                viewModel.viewModelScope.launch(
                    viewModel.viewModelScope.coroutineContext + viewModel.getPostExecutionThread.io + viewModel.handlerError
                ) {
                    viewModel.getDbManager.saveGroupToDB(group)
                    callbackResult.callBackSuccess(true)
                }
            }
            override fun callBackError(error: String?) { callbackResult.callBackError(error) }
        })
    }
}
