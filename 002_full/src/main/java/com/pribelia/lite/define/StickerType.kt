package com.pribelia.lite.define

/**
 * Kind of sticker. Stickers and categories store the ordinal as `stickerType`, and the screens
 * compare it against `StickerType.ANIMATION.ordinal`: 0 is a still image, 1 a Lottie animation.
 */
enum class StickerType {
    IMAGE,
    ANIMATION
}
