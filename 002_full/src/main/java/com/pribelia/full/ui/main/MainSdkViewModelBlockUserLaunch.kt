/*
 * Sends a block-user request over the socket. On confirmed success, it records the blocked user in
 * the stored group, refreshes the view model's group and returns that group to the callback. Every
 * other outcome reports an error inside the main context from getPostExecutionThread.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.socket.request.BlockUserRequest
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.withContext

internal suspend fun blockUserLaunch(model: MainSdkViewModel,
    currentGroup: NeGroup,
    blockedUid: Long,
    callbackResult: CallbackResult<NeGroup>
) {
    // A missing or non-numeric group id becomes 0, so "abc" gives 0L.
    val groupId = currentGroup.id?.toLongOrNull() ?: 0L
    val result = model.getIOSocket.blockUser(BlockUserRequest(
        groupId,
        blockedUid
    ))
    when (result) {
        is ResultData.Success -> {
            // A success whose data is false or null is still treated as a failure.
            val success = result.data == true
            if (success) {
                // If the update returns no stored group, the error branch is taken.
                val dbGroup = model.groupRepository.updateBlockUsers(mutableListOf(blockedUid), groupId)
                if (dbGroup != null) {
                    val updateGroup = model.groupRepository.convertDBToNeGroup(dbGroup)
                    model.updateGroup(updateGroup)
                    callbackResult.callBackSuccess(updateGroup)
                } else {
                    withContext(model.getPostExecutionThread.main) { callbackResult.callBackError() }
                }
            } else {
                withContext(model.getPostExecutionThread.main) { callbackResult.callBackError() }
            }
        }
        is ResultData.Failed -> {
            withContext(model.getPostExecutionThread.main) {
               blockUserResult(callbackResult, result)
            }
        }
        else -> {
            withContext(model.getPostExecutionThread.main) {
                blockUserError(callbackResult)
            }
        }
    }
}
