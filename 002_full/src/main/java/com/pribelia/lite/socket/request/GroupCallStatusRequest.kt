package com.pribelia.lite.socket.request

/** Asks whether the group call of [messageId] in [groupId] is still running. */
data class GroupCallStatusRequest(
    val groupId: String?,
    val messageId: String?
)
