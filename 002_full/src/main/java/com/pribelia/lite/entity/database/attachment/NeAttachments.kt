package com.pribelia.lite.entity.database.attachment

import com.pribelia.lite.entity.ui.NeSticker
import com.pribelia.lite.entity.ui.message.NeAudio
import com.pribelia.lite.entity.ui.message.NeImage
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.theme.NeBackground

/**
 * What a message carries besides its text: media ([images], [video], [audio], [file]), a place
 * ([location], [liveLocation]), a call ([call], [callGroup]), the quoted or forwarded message, a
 * sticker, or, for group-update messages (type 6), the change made to the group.
 *
 * The group-update fields are what the chat rows read: [updatedGroupName], [updatedGroupAvatar],
 * [updatedGroupBackground], member and admin ids added or removed, the new owner, pinned and
 * unpinned messages and the secret chat delete timer. The secondary constructors build those
 * notices from the screens that post them.
 */
data class NeAttachments(
    var images: List<NeImage>? = null,
    var video: NeVideo? = null,
    var audio: NeAudio? = null,
    var file: NeDocument? = null,
    var location: NeLocation? = null,
    var liveLocation: NeLiveLocation? = null,
    var call: CallAttachment? = null,
    var callGroup: CallAttachment? = null,
    var replyMessage: NeMessage? = null,
    var forwardMessage: NeMessage? = null,
    var sticker: NeSticker? = null,
    var stickerId: String? = null,
    var stickerUrl: String? = null,
    var stickerType: Int? = null,
    var stickerCategoryServerId: String? = null,
    var stickerCategoryName: String? = null,
    /** Kind of attachment as text, e.g. "location". */
    var type: String? = null,
    /** Marker of a group-update notice ("update_group"). */
    var messageType: String? = null,
    var isGroupPinnedMessagesUpdated: Boolean? = null,
    var updatedGroupName: String? = null,
    var updatedGroupAvatar: String? = null,
    var updatedGroupBackground: NeBackground? = null,
    var addedUins: List<String>? = null,
    var removedUin: String? = null,
    var ownerUin: String? = null,
    var addedAdminUins: List<String>? = null,
    var removedAdminUin: String? = null,
    /** Users who joined through a join link. */
    var pushAllUins: List<String>? = null,
    var pin_message: NeMessage? = null,
    var unpin_message: NeMessage? = null,
    var unpin_all_message: Boolean? = null,
    /** New secret chat delete timer in seconds, 0 when it was switched off. */
    var updated_message_delete_timer: Int? = null
) {
    /** Attachment of a sticker message: the sticker, its pack's server id and its pack. */
    constructor(stickerId: Int?, stickerCategoryServerId: Int?, stickerCategoryName: String?) : this(
        stickerId = stickerId?.toString(),
        stickerCategoryServerId = stickerCategoryServerId?.toString(),
        stickerCategoryName = stickerCategoryName
    )

    /** Notice that the members [listAdd] were added. */
    constructor(action: String, listAdd: List<String>) :
        this(messageType = action, addedUins = listAdd)

    /** Notice that the member [removeId] was removed. */
    constructor(action: String, removeId: String) :
        this(messageType = action, removedUin = removeId)

    /**
     * Notice of a new avatar ([url]), name ([caption]) or owner ([related]); blank values mean
     * "unchanged".
     */
    constructor(url: String?, caption: String?, file_name: String?, related: String?) : this(
        messageType = file_name,
        updatedGroupAvatar = url?.takeIf { it.isNotBlank() },
        updatedGroupName = caption?.takeIf { it.isNotBlank() },
        ownerUin = related?.takeIf { it.isNotBlank() }
    )

    /** Notice that admins were added ([addAdminIds]) or removed ([removeAdminIds]). */
    constructor(eventType: String, addAdminIds: List<String>?, removeAdminIds: List<String>? = null) : this(
        messageType = eventType,
        addedAdminUins = addAdminIds,
        removedAdminUin = removeAdminIds?.joinToString(",")
    )

    /** Notice of a new secret chat delete timer or chat background. */
    constructor(update_group: String, secret_timer: Int? = null, background: NeBackground? = null) : this(
        messageType = update_group,
        updated_message_delete_timer = secret_timer,
        updatedGroupBackground = background
    )
}
