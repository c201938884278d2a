package com.pribelia.lite.entity.socket

/** A transient event relayed over the socket (typing, call events); [type] is an [EventType] value. */
data class Event(
    var groupId: String? = null,
    var senderId: String? = null,
    var receiverId: String? = null,
    var callId: String? = null,
    var type: Int? = null
)
