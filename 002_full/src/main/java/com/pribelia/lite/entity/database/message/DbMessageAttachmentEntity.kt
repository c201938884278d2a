package com.pribelia.lite.entity.database.message

import com.pribelia.lite.entity.database.attachment.CallAttachment
import com.pribelia.lite.entity.database.attachment.NeDocument
import com.pribelia.lite.entity.database.attachment.NeLiveLocation
import com.pribelia.lite.entity.database.attachment.NeVideo
import com.pribelia.lite.entity.ui.message.NeAudio
import com.pribelia.lite.entity.ui.message.NeImage
import com.pribelia.lite.entity.ui.theme.NeBackground

/**
 * The stored attachment of a message (see DbMessageEntity.messageAttachments), with the same
 * parts as the UI attachment. [messageId] is the attachment's own id ("<message id>_attachment"),
 * [mediaType] the type of the message it belongs to; a quoted or forwarded message is stored whole.
 */
data class DbMessageAttachmentEntity(
    var messageId: String? = null,
    var mediaType: Int? = null,
    var images: MutableList<NeImage> = mutableListOf(),
    var video: NeVideo? = null,
    var audio: NeAudio? = null,
    var file: NeDocument? = null,
    var location: Location? = null,
    var liveLocation: NeLiveLocation? = null,
    var call: CallAttachment? = null,
    var callGroup: CallAttachment? = null,
    var replyMessage: DbMessageEntity? = null,
    var forwardMessage: DbMessageEntity? = null,
    var stickerId: Int? = null,
    var stickerUrl: String? = null,
    var stickerType: Int? = null,
    var stickerCategoryServerId: Int? = null,
    var stickerCategoryName: String? = null,
    var updatedGroupName: String? = null,
    var updatedGroupAvatar: String? = null,
    var updatedGroupBackground: NeBackground? = null,
    var addedUins: List<String>? = null,
    var removedUin: String? = null,
    var ownerUin: String? = null,
    var addedAdminUins: List<String>? = null,
    var removedAdminUin: String? = null,
    var pushAllUins: List<String>? = null,
    var pin_message: DbMessageEntity? = null,
    var unpin_message: DbMessageEntity? = null,
    var unpin_all_message: Boolean? = null,
    var updated_message_delete_timer: Int? = null
) {
    /** A shared place as stored: coordinates as text, the address and the map snapshot path. */
    data class Location(
        var lat: String? = null,
        var longLocation: String? = null,
        var address: String? = null,
        var image_url: String? = null
    )
}
