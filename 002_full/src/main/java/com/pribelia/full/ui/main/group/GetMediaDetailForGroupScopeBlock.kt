/*
 * Coroutine body that builds a string query for one group's media detail and requests it from the
 * group repository. Each emitted response goes to callbackError or callbackSuccess through
 * MediaDetailFlowCollector.
 */
package com.pribelia.full.ui.main.group

import kotlinx.coroutines.CoroutineScope
import com.pribelia.lite.network.model.response.MediaInGroupResponse

class GetMediaDetailForGroupScopeBlock(
    private val groupId: Long,
    private val mediaType: Int,
    private val isLoadAttachments: Boolean,
    private val messageId: String?,
    private val mediaUid: String?,
    private val viewModel: GroupViewModel,
    private val callbackError: () -> Unit = {

    },
    private val callbackSuccess: (MediaInGroupResponse) -> Unit = {

    },
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every value is sent as a string, so groupId 42, mediaType 1 and false give group_id=42,
        // media_type=1 and load_attachments=false.
        val mediaQueryMap = HashMap<String, String>()
        mediaQueryMap["group_id"] = groupId.toString()
        mediaQueryMap["media_type"] = mediaType.toString()
        mediaQueryMap["load_attachments"] = isLoadAttachments.toString()
        // message_id and media_uid are added only when given, and a null leaves the key out of the
        // query.
        if (messageId != null) {
            mediaQueryMap["message_id"] = messageId
        }
        if (mediaUid != null) {
            mediaQueryMap["media_uid"] = mediaUid
        }
        val flow = viewModel.groupRepository.getMediaDetailByGroupId(mediaQueryMap)
        // collect suspends this block until the flow completes.
        flow.collect(MediaDetailFlowCollector(callbackError, callbackSuccess))
    }
}
