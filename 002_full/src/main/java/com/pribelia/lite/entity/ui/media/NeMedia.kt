package com.pribelia.lite.entity.ui.media

import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.JsonParcelCreator
import com.pribelia.lite.util.JsonParcelable

/**
 * One photo, video or file of a conversation's gallery: [url] the file, [messageId] the message
 * that carries it, [mediaType] that message's type, [msgCreateAt] its time, [owner] its sender.
 * Passed as a navigation argument, so Parcelable.
 */
data class NeMedia(
    var idGroup: Long? = null,
    /** Id of the media on the server. */
    var id: Long? = null,
    var messageId: String? = null,
    var url: String? = null,
    var mediaType: Int = 0,
    var attachments: NeAttachments? = null,
    var msgCreateAt: Long? = null,
    var owner: NeUser? = null,
    /** Place in the gallery list being shown. */
    var index: Int? = null
) : JsonParcelable {
    /** Same as [idGroup]. */
    val groupId: Long?
        get() = idGroup

    /** Path or URL of the media; same as [url]. */
    val mediaUid: String?
        get() = url

    /** Same as [messageId]. */
    val messId: String?
        get() = messageId

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(NeMedia::class.java)
    }
}
