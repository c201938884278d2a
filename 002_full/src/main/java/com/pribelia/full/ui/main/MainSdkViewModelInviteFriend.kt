/*
 * Sends a group-call invitation for one friend, using the group and message ids from the last
 * join-group-call response; it sends nothing when that response is missing or either id isn't
 * numeric.
 */
package com.pribelia.full.ui.main

import com.pribelia.lite.socket.request.InviteGroupCallRequest
import com.pribelia.lite.socket.response.JoinGroupCallResponse

internal suspend fun MainSdkViewModel.inviteFriendCoroutine(friendId: Long) {
    val response = joinGroupResponse.value() as JoinGroupCallResponse? ?: return
    val groupId = response.groupId.toLongOrNull() ?: return
    val messageId = response.messageId.toLongOrNull() ?: return
    val requestInviteFriend = InviteGroupCallRequest(
        groupId,
        messageId,
        getPreferences.getUserId,
        friendId
    )
    getIOSocket.inviteGroupCall(requestInviteFriend)
}
