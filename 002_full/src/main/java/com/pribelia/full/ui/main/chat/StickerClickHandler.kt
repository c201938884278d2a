/*
 * Handles a tap in the chat's sticker panel by recording the sticker as recently used and then
 * sending it.
 */
package com.pribelia.full.ui.main.chat

import androidx.lifecycle.lifecycleScope

import com.pribelia.full.ui.main.chat.adapter.sticker.DCategoryStickerAdapter
import com.pribelia.lite.entity.ui.NeSticker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The chat's sticker-panel click (named apart from StickerClickHandler.2.kt's download confirm, which shares its name). */
class StickerSendClickHandler (private val fragment: BaseChatFragment) : DCategoryStickerAdapter.StickerClickListener {
    override fun onClick(neSticker: NeSticker, time: Long) {
        // The recent-sticker update runs on the IO dispatcher in the fragment's lifecycle scope,
        // so sending does not wait for it and may finish first. A null sticker id is passed on as
        // null.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            (fragment.viewModel as ChatViewModel).recentStickerClick(
                neSticker.id?.toString(),
                time
            )
        }

        fragment.sentSticker(neSticker)
    }
}
