/*
 * Works out the other participant of a one-to-one call from a call log entry and asks checkGroup
 * about that id. On success it converts the returned data into a group and emits navigation to the
 * call info screen. Any missing id, empty result or failure is reported through callbackError
 * instead.
 */
package com.pribelia.full.ui.main.call

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.full.model.CallInfoModel
import com.pribelia.full.ui.main.chat.BaseChatFragmentDirections
import com.pribelia.lite.entity.ui.call.NeCallLog

@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun CallLogViewModel.launchGetGroupInfoFromServer(
    neCallLog: NeCallLog, callbackError: (String?) -> Unit
) {
    // The partner is the caller, or the first callee other than the current user
    val groupId = neCallLog.callerId
        ?.let { id ->
            if (id.toLongOrNull() == getUserId) {
                // Example: caller "7" equals getUserId 7 and callees ["7","9"], so "9" is chosen;
                // an id that does not parse as a Long ends as null and takes the error path below.
                neCallLog.calleeIds
                    ?.filterNot { it.toLongOrNull() == getUserId }
                    ?.firstOrNull()
            } else id
        }
        ?.toLongOrNull()

    groupId ?: run {
        callbackError("")
        return
    }

    when (val result = checkGroup(groupId)) {
        is ResultData.Success -> {
            // A success without data is treated as an error, so convertToNeGroup and the
            // navigation never receive null.
            val resultData = result.data ?: run {
                callbackError("")
                return
            }
            Logger.d("group exits")
            val group = convertToNeGroup(resultData)
            // The navigation is emitted as a lambda for navigationDispatcher to run against a
            // NavController; createAt falls back to 0 when the log has none.
            navigationDispatcher.emit {
                it.navigateIfSafe(
                    BaseChatFragmentDirections.openInfo(
                        CallInfoModel(
                            neGroup = group,
                            callerId = neCallLog.callerId,
                            isMiss = neCallLog.isMissCall,
                            isOneToOne = true,
                            createAt = neCallLog.createAt ?: 0L
                        )
                    )
                )
            }
        }
        is ResultData.Failed -> {
            Logger.d("group not exits in server")
            // The server's failure message is passed through, while the else branch covers any
            // other ResultData kind with a null message.
            callbackError(result.message)
        }
        else -> {
            Logger.e("start chat error $result")
            callbackError(null)
        }
    }
}
