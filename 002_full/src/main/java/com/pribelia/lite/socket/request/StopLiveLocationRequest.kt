package com.pribelia.lite.socket.request

/** Stops the live location shared by [messageId] in [groupId]. */
data class StopLiveLocationRequest(
    val messageId: String?,
    val groupId: String?
)
