/*
 * Requests chat background images from the view model's group repository and hands the resulting
 * flow to a BackgroundImagesCollector that reports to the given callback.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.network.model.response.ImageBackgroundResponse.ImageBackground
import com.pribelia.lite.util.CallbackResult

class BackgroundImagesLoader(
    private val viewModel: ChatViewModel,
    private val callbackResult: CallbackResult<List<ImageBackground>>,
) {
    /**
     * Suspends until the repository flow finishes, with each emitted response handled in order.
     */
    suspend fun load() {
        viewModel.groupRepository
            .getChatBackgroundImages()
            .collect(BackgroundImagesCollector(viewModel, callbackResult))
    }
}
