/*
 * Asks the socket to unblock a user in a group. Only when it returns success with data true does
 * it update the stored group's unblocked users, convert the row to NeGroup, update the view model
 * and report success. Every other outcome reports an error on the main thread: false or null data,
 * a null update result, a Failed result with its message, or any other result type.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.socket.request.BlockUserRequest
import com.pribelia.lite.util.CallbackResult

import kotlinx.coroutines.withContext

internal suspend fun MainSdkViewModel.unblockUserInScope(
    groupId: Long,
    unblockedUid: Long,
    callbackResult: CallbackResult<NeGroup>?
) {
    when (
        val result = this.getIOSocket.unBlockUser(BlockUserRequest(groupId, unblockedUid))
    ) {
        is ResultData.Success -> {
            // Success whose data is false or null counts as a refusal.
            result.data.let { success ->
                if (success != true) {
                    withContext(getPostExecutionThread.main) {
                        callbackResult?.callBackError()
                    }
                    return
                }
                // If this update returns null, the error callback fires.
                groupRepository.updateUnblockUsers(
                    mutableListOf(unblockedUid),
                    groupId
                )?.let { groupDB ->
                    val newGroup = groupRepository.convertDBToNeGroup(groupDB)
                    // Unlike the error paths, the success callback is not switched to the main
                    // thread.
                    updateGroup(newGroup)
                    callbackResult?.callBackSuccess(newGroup)
                } ?: withContext(getPostExecutionThread.main) { callbackResult?.callBackError() }
            }
        }
        is ResultData.Failed -> {
            withContext(getPostExecutionThread.main) {
                callbackResult?.callBackError(result.message)
            }
        }
        else -> {
            withContext(getPostExecutionThread.main) {
                callbackResult?.callBackError()
            }
        }
    }
}
