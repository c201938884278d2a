package com.pribelia.lite.socket.request

/** Leaves the group call of [messageId] in [groupId]. */
data class LeaveGroupCallRequest(
    val groupId: Long?,
    val messageId: Long?
)
