package com.pribelia.lite.entity.socket

/** A group call that was created and can be joined. */
data class JoinGroupCall(
    var groupId: Long? = null,
    var groupCallId: Long? = null,
    var messageId: Long? = null,
    var creatorUin: String? = null,
    var mediaType: Int? = null
)
