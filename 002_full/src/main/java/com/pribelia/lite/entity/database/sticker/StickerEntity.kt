package com.pribelia.lite.entity.database.sticker

/**
 * A sticker as stored locally, also used for the packs listed in the sticker market: [filePath]
 * is the downloaded image or animation, [categoryId] its pack, [stickerType] a StickerType ordinal,
 * [sentTime] when it was last sent, [appID] the app the pack belongs to.
 */
data class StickerEntity(
    var id: Int? = null,
    var name: String? = null,
    var thumbnail: String? = null,
    var filePath: String? = null,
    var categoryId: String? = null,
    var sentTime: Long? = null,
    var stickerType: Int? = null,
    var appID: Int? = null,
    var isDefault: Boolean = false
)
