package com.pribelia.lite.socket.request

/** Sends the event [type] (an EventType value) from [senderId] to [receiver] in [groupId]. */
data class EventRequest(
    val groupId: String?,
    val senderId: Long?,
    val receiver: Long?,
    val type: Int
)
