package com.pribelia.lite.entity.ui

/** A sticker pack as the picker shows it, with its stickers. */
data class NeCategory(
    var id: String? = null,
    var serverId: Int? = null,
    var name: String? = null,
    var thumbnail: String? = null,
    var imageUrl: String? = null,
    var updatedAt: Long? = null,
    var localPosition: Int? = null,
    var isDefault: Boolean = false,
    var stickerType: Int? = null,
    var stickers: ArrayList<NeSticker>? = null
)
