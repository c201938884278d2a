package com.pribelia.lite.socket.request

/** New position of the live location shared by [messageId] in [groupId]. */
data class UpdateLiveLocationRequest(
    val messageId: String,
    val groupId: String,
    val latitude: String?,
    val longitude: String?
)
