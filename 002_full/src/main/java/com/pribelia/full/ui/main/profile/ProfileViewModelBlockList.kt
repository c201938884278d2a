/*
 * Fetches the current user's block list over the socket and reports it through the callback as
 * BlockedItem entries. Each entry pairs a locally known user with a parsed group id, and every
 * non-success result reports an error.
 */
package com.pribelia.full.ui.main.profile

import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.ui.BlockedItem
import com.pribelia.lite.socket.request.BlockListRequest
import com.pribelia.lite.util.CallbackResult

internal suspend fun ProfileViewModel.loadBlockList(callbackResult: CallbackResult<List<BlockedItem>>) {
    // The request passes getUserId, with both trailing arguments set to 0.
    val result = getIOSocket.getBlockList(BlockListRequest(getUserId, 0, 0))
    when (result) {
        is ResultData.Success -> {
            val list = result.data?.mapNotNull {
                // Only entries whose user is known locally are kept
                val user = groupRepository.getUserById(it.uin.toLongOrNull() ?: 0L)
                if (user != null) {
                    BlockedItem(user, it.groupId.toLongOrNull() ?: 0L)
                } else {
                    null
                }
            }
            // Null data reports an error, but an empty or fully filtered list still reports
            // success.
            if (list == null) {
                callbackResult.callBackError()
            } else {
                callbackResult.callBackSuccess(list)
            }
        }

        is ResultData.Failed -> {
            callbackResult.callBackError(result.message)
        }
        else -> {
            callbackResult.callBackError()
        }
    }
}
