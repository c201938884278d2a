package com.pribelia.lite.entity.socket

import com.pribelia.lite.util.JsonParcelCreator
import com.pribelia.lite.util.JsonParcelable

/**
 * A call as signalled over the socket or a push: one-to-one ([callId]) or group ([groupCallId]).
 * [mMediaType] is 1 for voice and 2 for video; [listId] holds the ids of the users called.
 * Passed to the call screens and the call notification as an extra, so Parcelable.
 */
data class Call(
    var id: String? = null,
    var callId: String = "",
    var groupId: String = "",
    var mCallerUin: String = "",
    var mMediaType: Int = 1,
    var listId: List<String> = emptyList(),
    var acceptedUins: List<String>? = null,
    var groupCallId: String? = null,
    var messageId: String? = null,
    var invitedUin: String? = null,
    var senderUin: String? = null,
    var createdAt: Long? = null,
    /** When the call started, in epoch seconds as text. */
    var mStartedAt: String? = null
) : JsonParcelable {
    /** Same as [mMediaType]. */
    val mediaType: Int
        get() = mMediaType

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(Call::class.java)
    }
}
