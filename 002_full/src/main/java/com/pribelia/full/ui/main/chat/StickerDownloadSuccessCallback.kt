/*
 * Runs when a sticker download succeeds. It reloads the sticker categories through the fragment,
 * hides the downloading indicator and shows a success snackbar naming the category.
 */
package com.pribelia.full.ui.main.chat

import androidx.core.view.isGone
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.full.R
import com.pribelia.full.databinding.FragmentBaseChatBinding
import com.pribelia.lite.entity.ui.message.NeMessage

internal class StickerDownloadSuccessCallback(
    private val fragment: BaseChatFragment,
    private val neMessage: NeMessage
) : () -> Unit {
    override fun invoke() {
        // The category reload is started before any feedback is shown, and its result is not used
        // here.
        fragment.getStickerCategory()
        (fragment.binding as FragmentBaseChatBinding).llDownloadingMedia.isGone = true
        fragment.showSnackBar(
            String.format(
                StringUtils.getString(R.string.text_download_sticker_success),
                neMessage.attachment?.stickerCategoryName
            )
        )
    }
}
