/*
 * Wraps a view model call as a suspend invocable that opens the media viewer with fixed media,
 * group and forward flag.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia

internal class ChatViewModelDisplayMediaAction1(
    private val viewModel: ChatViewModel,
    private val media: NeMedia,
    private val neGroup: NeGroup,
    private val isShowFromForward: Boolean
) {
    suspend operator fun invoke() = viewModel.goToViewMedia(media, neGroup, isShowFromForward)
}
