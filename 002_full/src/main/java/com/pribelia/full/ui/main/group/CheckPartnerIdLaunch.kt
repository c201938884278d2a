/*
 * Asks checkGroup for the group matching a partner uid and handles the result. On success the
 * group is converted, reported to the callback and then turned into navigation from the
 * forward-message dialog to the group chat screen. Failures pass their message to the callback,
 * and any other result reports a generic unknown-error string.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.group.NeGroup

import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.R
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.full.ui.main.chat.ForwardMessageDialogDirections
import com.pribelia.lite.entity.socket.Group
import com.pribelia.lite.util.CallbackResult

internal suspend fun GroupViewModel.checkPartnerIdLaunch(
    partnerUid: Long,
    callbackResult: CallbackResult<NeGroup>
) {
    when (val result = checkGroup(partnerUid)) {
        is ResultData.Success<*> -> {
            (result.data as? Group)?.let {
                val group = convertToNeGroup(it)
                // The caller gets the converted group before the navigation block is emitted.
                callbackResult.callBackSuccess(group)
                // The block is emitted through navigationDispatcher rather than run here.
                navigationDispatcher.emit {
                    navigateIfSafe(
                        ForwardMessageDialogDirections.actionForwardMessageDialogToChatGroupFragment(
                            group
                        )
                    )
                }
            }
        }

        is ResultData.Failed -> {
            callbackResult.callBackError(result.message)
        }

        else -> callbackResult.callBackError(StringUtils.getString(R.string.common_error_unknown))
    }
}
