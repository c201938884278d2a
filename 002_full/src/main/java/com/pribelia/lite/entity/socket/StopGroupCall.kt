package com.pribelia.lite.entity.socket

/** A group call that ended. */
data class StopGroupCall(
    var groupId: String? = null,
    var groupCallId: String? = null,
    var messageId: String? = null
)
