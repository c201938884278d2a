/*
 * Leaves the current group call using ids from the stored create-group-call response; it returns
 * without sending when that response is missing or either id isn't numeric.
 */
package com.pribelia.full.ui.main

import com.pribelia.lite.socket.request.LeaveGroupCallRequest
import com.pribelia.lite.socket.response.CreateGroupCallResponse

internal suspend fun MainSdkViewModel.leaveGroupCallCoroutine() {
    val response = groupCallCreated.value() as CreateGroupCallResponse? ?: return
    val groupId = response.groupId.toLongOrNull() ?: return
    val messageId = response.messageId.toLongOrNull() ?: return
    val requestLeaveGroupCallRequest = LeaveGroupCallRequest(
        groupId,
        messageId
    )
    getIOSocket.leaveGroupCall(requestLeaveGroupCallRequest)
}
