/*
 * Unblocks one user in a group over the socket, then applies the change to the locally stored
 * group and reports the outcome through the optional callback.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.socket.request.BlockUserRequest
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.withContext

internal suspend fun MainSdkViewModel.unblockUserInScope(
    groupId: Long,
    unblockedUid: Long,
    callbackResult: CallbackResult?
) {
    // The socket reply splits three ways: a Success carrying a Boolean, a Failed carrying an
    // exception whose message is passed on, and any other ResultData variant, which is reported as
    // "unknown".
    when (val response =
        getIOSocket.unBlockUser(BlockUserRequest(groupId, unblockedUid))) {
        is ResultData.Success -> {
            val isSuccess = response.data ?: return
            if (isSuccess) {
                // The repository takes a list, so the single uid is wrapped in a one-element list;
                // when it returns null, neither updateGroup nor the success callback runs.
                val updateGroup =
                    groupRepository.updateUnblockUsers(
                        mutableListOf(unblockedUid),
                        groupId
                    )
                if (updateGroup != null) {
                    val group =
                        groupRepository.convertDBToNeGroup(updateGroup)
                    updateGroup(group)
                    callbackResult?.callBackSuccess(group)
                }
            } else {
                // Failure callbacks run on the main dispatcher supplied by getPostExecutionThread.
                withContext(getPostExecutionThread.main) {
                    callbackResult?.callbackFailed("Unblock users fail")
                }
            }
        }

        is ResultData.Failed -> {
            withContext(getPostExecutionThread.main) {
                callbackResult?.callbackFailed(response.e.message)
            }
        }

        else -> {
            withContext(getPostExecutionThread.main) {
                callbackResult?.callbackFailed("unknown")
            }
        }
    }
}
