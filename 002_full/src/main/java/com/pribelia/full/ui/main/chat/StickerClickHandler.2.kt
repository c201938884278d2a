/*
 * Handles a tap on a sticker message. It looks up the sticker category in the local database by
 * its server id. If the category is found, it shows the downloading indicator and starts a market
 * download, passing success and failure callbacks that report back to the fragment. If it is not
 * found, a snackbar shows the failure message with the category name.
 */
package com.pribelia.full.ui.main.chat

import androidx.core.view.isVisible
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.full.R
import com.pribelia.full.databinding.FragmentBaseChatBinding
import com.pribelia.lite.entity.ui.message.NeMessage

internal class StickerClickHandler(
    private val fragment: BaseChatFragment,
    private val neMessage: NeMessage
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        (fragment.viewModel as ChatViewModel).getDbManager.getStickerEntityById(
            neMessage.attachment?.stickerCategoryServerId
        )?.let {
            (fragment.binding as FragmentBaseChatBinding).llDownloadingMedia.isVisible = true
            // The indicator made visible just above is hidden again by whichever of the two
            // callbacks runs.
            fragment.stickersViewModel.downloadSelectedStickerFromMarket(
                it,
                StickerDownloadSuccessCallback(fragment, neMessage),
                StickerDownloadFailCallback(fragment, neMessage)
            )
        } ?: // Sticker doesn't exist in the database
        fragment.showSnackBar(
            String.format(
                StringUtils.getString(R.string.text_download_sticker_fail),
                neMessage.attachment?.stickerCategoryName
            )
        )
    }
}
