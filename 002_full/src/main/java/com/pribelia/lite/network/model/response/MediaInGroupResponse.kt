package com.pribelia.lite.network.model.response

import com.pribelia.lite.entity.database.attachment.NeAttachments

/**
 * Media of a conversation as the server lists it. A page carries [medias], the [total] count and
 * the [index] of the item asked for; each item is one photo, video or file with its message.
 */
data class MediaInGroupResponse(
    var medias: List<MediaInGroupResponse>? = null,
    var total: Int? = null,
    var index: Int? = null,
    var id: Long? = null,
    var idGroup: Long? = null,
    var messageId: String? = null,
    var url: String? = null,
    var mediaType: Int? = null,
    var attachments: NeAttachments? = null,
    var ownerId: Long? = null,
    var createdAt: Long? = null
)
