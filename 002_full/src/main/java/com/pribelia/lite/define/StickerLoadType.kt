package com.pribelia.lite.define

/** How a Lottie sticker path is to be read: asset name, file path, inline JSON or remote URL. */
enum class StickerLoadType {
    ASSET_NAME,
    PATH,
    STR_JSON,
    URL
}
