package com.pribelia.lite.entity.database.sticker

/**
 * A sticker pack as stored locally: [serverId] its id on the server, [localPosition] its place in
 * the user's pack list, [isDefault] for the packs every user has.
 */
data class DbEmotionEntity(
    var id: String? = null,
    var serverId: Int? = null,
    var name: String? = null,
    var thumbnail: String? = null,
    var imageUrl: String? = null,
    var updatedAt: Long? = null,
    var localPosition: Int? = null,
    var isDefault: Boolean = false,
    var stickerType: Int? = null,
    var stickers: List<StickerEntity>? = null
)
