package com.pribelia.lite.entity.ui

/**
 * A sticker as the picker shows it: [filePath] is its image or animation (local path or URL),
 * [categoryId] its pack, [stickerType] a StickerType ordinal, [sentTime] when it was last sent
 * (for the recent list), [userId] the partner of the chat it is sent to.
 */
data class NeSticker(
    var id: Int? = null,
    var name: String? = null,
    var filePath: String? = null,
    var categoryId: String? = null,
    var sentTime: Long? = null,
    var stickerType: Int? = null,
    var userId: Long? = null
)
