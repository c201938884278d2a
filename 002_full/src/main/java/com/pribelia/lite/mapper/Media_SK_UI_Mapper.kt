package com.pribelia.lite.mapper

import com.pribelia.lite.entity.ui.media.NeMedia
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.network.model.response.MediaInGroupResponse
import javax.inject.Inject

/** Turns the server's media list items into gallery items. */
class Media_SK_UI_Mapper @Inject constructor() {

    /** The gallery item of [response] in the group [groupId]. */
    fun mapToUI(response: MediaInGroupResponse, groupId: Long): NeMedia = NeMedia(
        idGroup = groupId,
        id = response.id,
        messageId = response.messageId,
        url = response.url,
        mediaType = response.mediaType ?: 0,
        attachments = response.attachments,
        msgCreateAt = response.createdAt,
        owner = response.ownerId?.let { NeUser(id = it) }
    )

    /** The gallery items of [list], each in its own group. */
    fun mapFromEntityList(list: List<MediaInGroupResponse>): List<NeMedia> =
        list.map { mapToUI(it, it.idGroup ?: 0L) }
}
