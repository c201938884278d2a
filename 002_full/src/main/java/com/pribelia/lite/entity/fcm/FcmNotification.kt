package com.pribelia.lite.entity.fcm

import com.pribelia.lite.util.JsonParcelCreator
import com.pribelia.lite.util.JsonParcelable

/**
 * A notification to show for a push or a socket event, handed to the message worker as JSON.
 * [type]: 1 message, 2 new contact, 3 secret chat, 4 group call invite; [messageType] is the
 * message kind, [isCallSuccess] true for a call message of an answered call. Group call invites
 * are also passed to the SDK screen as an intent extra, so Parcelable.
 */
data class FcmNotification(
    var type: Int? = null,
    var group_id: Long? = null,
    var group_type: Int? = null,
    var mSenderUin: Long = 0L,
    var title: String? = null,
    var name: String? = null,
    var content: String? = null,
    var image: String? = null,
    var messageId: String? = null,
    var messageType: Int? = null,
    var groupCallId: String? = null,
    var isCallSuccess: Boolean? = null,
    /** False for notifications raised by the app itself rather than by a push. */
    var fcm: Boolean = true
) : JsonParcelable {
    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(FcmNotification::class.java)
    }
}
