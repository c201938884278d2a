package com.pribelia.lite.entity.database.attachment

/**
 * The call a call message records, one-to-one or group. Times are epoch seconds as text, "0"
 * when the step never happened; [mediaType] is 1 voice, 2 video.
 */
data class CallAttachment(
    var callId: String? = null,
    var groupCallId: String? = null,
    /** Message that announced a group call. */
    var messageId: String? = null,
    var mediaType: Int? = null,
    var callerUin: String? = null,
    var creatorUin: String? = null,
    /** User who sent the message that announced a group call. */
    var senderUin: String? = null,
    var acceptedUins: List<String>? = null,
    var joinedUins: List<String>? = null,
    /** Users invited to a group call; the first is the one who started it. */
    var invitedUins: List<String>? = null,
    var status: Int? = null,
    var createdAt: String? = null,
    var acceptedAt: String? = null,
    var connectedAt: String? = null,
    var stoppedAt: String? = null
) {
    /** True when nobody answered: neither an accept nor a connect time was recorded. */
    fun isMissCall(): Boolean =
        (acceptedAt.isNullOrEmpty() || acceptedAt == "0") && (connectedAt.isNullOrEmpty() || connectedAt == "0")
}
