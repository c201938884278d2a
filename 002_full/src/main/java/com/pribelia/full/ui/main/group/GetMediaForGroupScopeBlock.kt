/*
 * Coroutine body that requests one page of a group's media from the group repository and passes
 * the results to callbackSuccess through GroupMediaResponseCollector.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.media.NeMedia
import kotlinx.coroutines.CoroutineScope

class GetMediaForGroupScopeBlock(
    private val groupId: Long,
    private val mediaType: Int,
    private val isLoadAttachments: Boolean,
    private val offset: Int,
    private val limit: Int,
    private val viewModel: GroupViewModel,
    private val callbackSuccess: (List<NeMedia>) -> Unit = {

    }) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every value is turned into a string. For example, offset 40 and limit 20 are sent as
        // offset=40 and limit=20, next to group_id, media_type and load_attachments=true or false.
        val mediaQueryMap = HashMap<String, String>()
        mediaQueryMap["group_id"] = groupId.toString()
        mediaQueryMap["media_type"] = mediaType.toString()
        mediaQueryMap["load_attachments"] = isLoadAttachments.toString()
        mediaQueryMap["offset"] = offset.toString()
        mediaQueryMap["limit"] = limit.toString()
        // The query map is handed over whole, so any key left out here is left out of the request.
        val flow = viewModel.groupRepository.getMediaByGroupId(mediaQueryMap)
        // The collector gets viewModel so it can build the NeMedia list that
        // callbackSuccess receives. The default callback ignores that list.
        flow.collect(
            GroupMediaResponseCollector(
                callbackSuccess = callbackSuccess,
                viewModel = viewModel
            )
        )
    }
}
