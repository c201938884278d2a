/*
 * Loads sticker categories each time the repository reports stickers as available, and ignores
 * false emissions.
 */
package com.pribelia.full.ui.main.chat

internal suspend fun BaseChatFragment.observeStickerAvailable() = viewModel.stickerRepository
    .stickerAvailable.collect { status ->
        if(status) {
            getStickerCategory()
        }
    }
