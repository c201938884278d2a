/*
 * Sends a join request built from the deep link token over the socket and reports the outcome
 * through the joinGroupWithDeepLink event; every failure path posts null instead of a group.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.socket.request.JoinGroupWithLinkRequest

/**
 * Joins a group through a deep link token. Posts the saved group when it is already in the
 * database, otherwise posts null.
 */
suspend fun MainSdkViewModel.joinGroupWithDeepLink(token: String) {

    when(val response=getIOSocket.joinGroupWithDeepLink(JoinGroupWithLinkRequest(token) )){
        is ResultData.Success -> {
            response.data?.let {
                val group = groupRepository.saveGroupToDB(it)
                // saveGroupToDB may return null; that case, like a missing payload, posts null, so
                // each branch sends one event per call.
                if (group!==null){
                    Logger.e("getDeepLinkTokenFlow==" + group)
                    // The saved group is checked against the database again before it is posted.
                    if (checkGroupExitsInDb(group)){
                        joinGroupWithDeepLink.postEvent(group)
                    }else{
                        joinGroupWithDeepLink.postEvent(null)
                    }
                } else {
                    joinGroupWithDeepLink.postEvent(null)
                }

            } ?: run {
                joinGroupWithDeepLink.postEvent(null)
            }
        }
        else -> {
            // Any ResultData other than Success also posts null.
            joinGroupWithDeepLink.postEvent(null)
        }
    }
}
