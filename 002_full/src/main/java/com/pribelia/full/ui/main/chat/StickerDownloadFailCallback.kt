/*
 * Runs when a sticker download fails. It hides the downloading indicator that the click handler
 * showed and shows a snackbar naming the sticker category.
 */
package com.pribelia.full.ui.main.chat

import androidx.core.view.isGone
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.full.R
import com.pribelia.full.databinding.FragmentBaseChatBinding
import com.pribelia.lite.entity.ui.message.NeMessage

internal class StickerDownloadFailCallback(
    private val fragment: BaseChatFragment,
    private val neMessage: NeMessage
) : () -> Unit {
    override fun invoke() {
        (fragment.binding as FragmentBaseChatBinding).llDownloadingMedia.isGone = true
        // This uses the same message string as the click handler's category-not-found case.
        fragment.showSnackBar(
            String.format(
                StringUtils.getString(R.string.text_download_sticker_fail),
                neMessage.attachment?.stickerCategoryName
            )
        )
    }
}
