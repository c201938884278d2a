/*
 * Creates a group holding the current user and the receiver, stores it, and then either starts the
 * calling screen or reports a blocked state. The createGroup result picks the path. On success,
 * the group returned by updateGroupToDB is checked for blockers before startCallingScreen receives
 * it with isCallVideo set.
 */
package com.pribelia.full.basechat

import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.R

internal suspend fun BaseSDKViewModel.makeNewCallLaunch(
    receiverId: Long,
    callbackError: ((String) -> Unit)?,
    isVideoEnable: Boolean
) {
    // Members are the current user id followed by receiverId; the other arguments are passed
    // unchanged.
    when (val result = createGroup(
        3,
        listOf(getUserId, receiverId),
        "",
        ""
    )) {
        is ResultData.Success -> {
            // Null data or a null result from updateGroupToDB ends the call without any callback.
            result.data?.let {
                updateGroupToDB(it)?.let { neGroup ->
                    //Check the user was blocked
                    neGroup.blockers?.let { blockers ->
                        if (blockers.isNotEmpty()) {
                            // Only the first blocker is checked; if it is someone other than the
                            // current user, the user-blocked message is sent.
                            if (blockers[0].id != getUserId) {
                                if (isShowLog) {
                                    Logger.d("User Was Blocked!")
                                }
                                callbackError?.invoke(StringUtils.getString(R.string.str_user_blocked))
                            } else {
                                // When the current user is the blocker, the owner-blocked message
                                // is sent only if some member's id is null or differs from the
                                // user; otherwise nothing happens.
                                neGroup.members?.firstOrNull { member ->
                                    return@firstOrNull member.id == null || member.id != getUserId
                                }?.let {
                                    if (isShowLog) {
                                        Logger.d("Owner Blocked!")
                                    }
                                    callbackError?.invoke(StringUtils.getString(R.string.str_owner_blocked))
                                }
                            }
                        } else {
                            neGroup.apply {
                                isCallVideo = isVideoEnable
                            }
                            startCallingScreen.postEvent(ResultData.Success(neGroup))
                        }
                    } ?: run {
                        neGroup.apply {
                            isCallVideo = isVideoEnable
                        }
                        startCallingScreen.postEvent(ResultData.Success(neGroup))
                    }
                }
            }
        }
        else -> {
            //Can't make call, need to retry something
            if (isShowLog) {
                // Any non-success result is only logged, and only when isShowLog is set;
                // callbackError is not invoked.
                Logger.d("Can't make a call, need to retry something.....")
            }
        }
    }
}
