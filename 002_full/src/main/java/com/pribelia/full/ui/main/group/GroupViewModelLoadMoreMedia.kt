/*
 * Requests one page of a group's media from the repository and collects the flow with
 * LoadMoreMediaCollector, handing the lists it delivers to callbackSuccess as mutable copies.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.media.NeMedia

internal suspend fun GroupViewModel.loadMoreMedia(
    groupId: Long,
    mediaType: Int,
    isLoadAttachments: Boolean,
    offset: Int,
    limit: Int,
    callbackSuccess: ((MutableList<NeMedia>) -> Unit)?
) {
    // Every parameter is sent as text; for example, offset 20 and limit 10 become "20" and "10",
    // and the Boolean becomes "true" or "false".
    val mediaQueryMap = HashMap<String, String>()
    mediaQueryMap["group_id"] = groupId.toString()
    mediaQueryMap["media_type"] = mediaType.toString()
    mediaQueryMap["load_attachments"] = isLoadAttachments.toString()
    mediaQueryMap["offset"] = offset.toString()
    mediaQueryMap["limit"] = limit.toString()

    val mediaByGroupId = groupRepository.getMediaByGroupId(mediaQueryMap)
    mediaByGroupId.collect(LoadMoreMediaCollector<Unit>(this) { callbackSuccess?.invoke(it.toMutableList()) })
}
