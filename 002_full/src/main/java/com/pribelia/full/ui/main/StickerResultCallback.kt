/*
 * Reacts to sticker load results: a false result starts a server fetch, and a true result does
 * nothing.
 */
package com.pribelia.full.ui.main

import com.pribelia.lite.util.CallbackStickerResult

class StickerResultCallback(private val viewModel: MainSdkViewModel): CallbackStickerResult {
    override fun callBackDefaultStickerSuccess(result: Boolean) {
        if (!result) {
            // Fetches the default stickers, then from that call's trailing callback fetches the
            // current user's extra stickers with empty handlers.
            viewModel.stickerRepository.getDefaultStickersFromServer(viewModel.downloadRepository) {
                viewModel.stickerRepository.getMoreStickersOfCurrentUserFromServer(
                    viewModel.downloadRepository,
                    { }) {}
            }
        }
    }

    override fun callBackMoreStickerSuccess(result: Boolean) {
        if (!result) {
            // Only the extra stickers are fetched here, and both outcomes are ignored.
            viewModel.stickerRepository.getMoreStickersOfCurrentUserFromServer(
                viewModel.downloadRepository,
                onSuccess = {

                }, onError = {

                }
            )
        }
    }
}
