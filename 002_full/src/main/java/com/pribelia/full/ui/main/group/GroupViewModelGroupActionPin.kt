/*
 * Toggles a group's pinned state: it sends an unpin or a pin request over the socket, depending on
 * the NeGroup's current flag. On a successful reply it writes the opposite flag to the repository,
 * posts LIST_SYNC_DB and reports true.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.R
import com.pribelia.lite.define.SyncType.LIST_SYNC_DB
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.socket.request.GroupRequest
import com.pribelia.lite.util.CallbackResult

internal suspend fun GroupViewModel.groupActionPin(
    groupId: Long,
    neGroup: NeGroup,
    callbackResult: CallbackResult<Boolean>
) {
    val pinGroupRequest = GroupRequest(groupId)
    // The passed NeGroup's isPin decides the direction: a pinned group is unpinned, and any other
    // group is pinned; both branches reuse one GroupRequest.
    if (neGroup.isPin) {
        when (val result = getIOSocket.unPinGroup(pinGroupRequest)) {
            is ResultData.Success -> {
                // A Success carrying null data returns at once, with no repository write, no sync
                // event and neither callback invoked, so the caller gets no reply.
                result.data ?: return
                groupRepository.updatePinGroupById(groupId, false)
                // Posted only after the repository update, so groupSync listeners react to the
                // changed flag.
                groupSync.postEvent(LIST_SYNC_DB)
                callbackResult.callBackSuccess(true)
            }

            is ResultData.Failed -> {
                callbackResult.callBackError(result.message)
            }

            else -> {
                // Any result that is neither Success nor Failed reports the generic unknown-error
                // string instead of a server message.
                callbackResult.callBackError(StringUtils.getString(R.string.common_error_unknown))
            }
        }
    } else {
        when (val result = getIOSocket.pinGroup(pinGroupRequest)) {
            is ResultData.Success -> {
                result.data ?: return
                groupRepository.updatePinGroupById(groupId, true)
                groupSync.postEvent(LIST_SYNC_DB)
                callbackResult.callBackSuccess(true)
            }

            is ResultData.Failed -> {
                callbackResult.callBackError(result.message)
            }

            else -> {
                callbackResult.callBackError(StringUtils.getString(R.string.common_error_unknown))
            }
        }
    }
}
