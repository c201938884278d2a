/*
 * Suspend invocable that opens the media viewer with captured arguments; neMedia must be non-null
 * by invocation, since the `!!` throws otherwise.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia

internal class ChatViewModelDisplayMediaAction2(
    private val viewModel: ChatViewModel,
    private val neMedia: NeMedia?,
    private val neGroup: NeGroup,
    private val isShowFromForward: Boolean
) {
    suspend operator fun invoke() = viewModel.goToViewMedia(neMedia!!, neGroup, isShowFromForward)
}
