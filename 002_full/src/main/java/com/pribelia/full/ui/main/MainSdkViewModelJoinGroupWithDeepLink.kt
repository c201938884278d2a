/*
 * Joins a group from a deep-link token over the socket, saves the returned group to the database
 * and publishes it on joinGroupWithDeepLink. A socket failure, an empty payload, a failed save or
 * a group that can't be found afterwards each publishes null instead, so every branch posts one
 * event.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.socket.request.JoinGroupWithLinkRequest

internal suspend fun MainSdkViewModel.joinGroupWithDeepLinkCoroutine(token: String) {
    val resultData = getIOSocket.joinGroupWithDeepLink(JoinGroupWithLinkRequest(token))
    if (resultData is ResultData.Success) {
        val data = resultData.data
        if (data == null) {
            joinGroupWithDeepLink.postEvent(null)
        } else {
            val group = groupRepository.saveGroupToDB(data)
            if (group != null) {
                Logger.e("getDeepLinkTokenFlow==$group")
                // Reports the group only if the database lookup finds it after the save.
                if (checkGroupExitsInDb(group)) {
                    joinGroupWithDeepLink.postEvent(group)
                } else {
                    joinGroupWithDeepLink.postEvent(null)
                }
            } else {
                joinGroupWithDeepLink.postEvent(null)
            }

        }
    } else {
        joinGroupWithDeepLink.postEvent(null)
    }
}
