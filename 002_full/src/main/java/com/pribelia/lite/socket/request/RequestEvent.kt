package com.pribelia.lite.socket.request

/** Sends the event [type] (typing, video request) from [senderId] to everyone in [groupId]. */
data class RequestEvent(
    val groupId: String?,
    val senderId: Long?,
    val type: Int
)
