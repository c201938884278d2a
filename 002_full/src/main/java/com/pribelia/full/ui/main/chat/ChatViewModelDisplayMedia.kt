/*
 * Opens a media viewer for a URL. Stored media found by the URL's last path segment goes to
 * Action1. Otherwise a temporary NeMedia built from the arguments goes to Action2. Either action
 * runs on the main dispatcher.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia

import kotlinx.coroutines.withContext

private suspend fun ChatViewModel.displayMedia(
    url: String,
    neGroup: NeGroup,
    isShowFromForward: Boolean,
    messageId: String?,
    mediaType: Int,
    neAttachments: NeAttachments?
) {
    // For example, "files/img/abc.jpg" gives the lookup key "abc.jpg".
    val mediaUid = url.split("/").last()
    val neMediaManager = groupRepository.getMediaByUid(mediaUid)

    if (neMediaManager != null) {
        withContext(getPostExecutionThread.main) {
            ChatViewModelDisplayMediaAction1(
                this@displayMedia,
                neMediaManager,
                neGroup,
                isShowFromForward
            )()
        }
    } else {

        // A null or non-numeric group id becomes 0. A null messageId becomes an empty string.
        val neMediaTemp = NeMedia(
            neGroup.id?.toLongOrNull() ?: 0L,
            0L,
            messageId ?: "",
            url,
            mediaType,
            neAttachments,
            0L
        )

        withContext(getPostExecutionThread.main) {
            ChatViewModelDisplayMediaAction2(
                this@displayMedia,
                neMediaTemp,
                neGroup,
                isShowFromForward
            )()
        }
    }
}
