/*
 * Deletes a group on the server and then the local copy. It first sends the delete-conversation
 * request and then the delete-group request, both built from the same GroupRequest. Failures are
 * posted once to screenStateError.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.R
import com.pribelia.lite.socket.request.GroupRequest

internal suspend fun GroupViewModel.deleteChannelLaunch(groupId: Long) {
    val param = GroupRequest(groupId)
    // The result of this call is not checked, so only the deleteGroup outcome below decides what
    // happens.
    getIOSocket.deleteConversation(param)
    when (val result = getIOSocket.deleteGroup(param)) {
        is ResultData.Success -> {
            result.data?.let {
                // A null or false result leaves the local database unchanged and posts no error.
                if (it) {
                    removeGroupInDb(groupId.toString())
                }
            }
        }

        is ResultData.Failed -> {
            Logger.e("error:" + result.message)
            screenStateError.postErrorOnce(result.message)
        }

        else -> {
            screenStateError.postErrorOnce(StringUtils.getString(R.string.common_error_unknown))
        }
    }
}
