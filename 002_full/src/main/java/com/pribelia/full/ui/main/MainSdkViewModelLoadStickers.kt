/*
 * Starts sticker loading, reporting results to a StickerResultCallback for this view model.
 */
package com.pribelia.full.ui.main

internal fun MainSdkViewModel.loadStickersCoroutine() {
    stickerRepository.initStickers(StickerResultCallback(this))
}
