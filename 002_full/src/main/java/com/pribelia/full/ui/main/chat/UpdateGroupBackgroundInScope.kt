/*
 * Updates a group's background through the view model, then saves the returned group to the local
 * database. After saving, it sends a background-update message and reports the saved group as
 * success. A Failed result posts a one-time screen error and reports its message. Any other result
 * type reports its string form as the error.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.socket.request.UpdateBackgroundRequest
import com.pribelia.lite.util.CallbackResult

suspend fun updateGroupBackgroundInScope(
    model: ChatViewModel,
    neGroup: NeGroup,
    groupId: Long,
    request: UpdateBackgroundRequest,
    callbackResult: CallbackResult<NeGroup>
) {
    // owner carries the owner id as text. A null owner becomes the string "null".
    when (val result = model.updateGroup(
        groupId,
        "",
        owner = neGroup.owner?.id.toString(),
        background = request
    )) {
        is ResultData.Success -> {
            val data = result.data
            data ?: return
            // The when has only an else branch, so it works as a plain null check on the saved
            // group.
            when (val savedGroup = model.groupRepository.saveGroupToDB(data)) {
                else -> {
                    if (savedGroup != null) {
                        model.sendMessageUpdateBackground(savedGroup, request)
                        callbackResult.callBackSuccess(savedGroup)
                    }
                }
            }

        }
        is ResultData.Failed -> {
            model.postErrorOnce(model.screenStateError, result.message)
            callbackResult.callBackError(result.message)
        }
        else -> {
            callbackResult.callBackError(result.toString())
        }
    }
}
