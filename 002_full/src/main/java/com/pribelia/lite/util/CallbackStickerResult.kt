package com.pribelia.lite.util

/**
 * Completion callback of loading stickers from the local store: `result` is true when the
 * stickers were already stored, false when they still have to be fetched from the server.
 */
interface CallbackStickerResult {
    fun callBackDefaultStickerSuccess(result: Boolean)

    fun callBackMoreStickerSuccess(result: Boolean)
}
