/*
 * Posts an error to the view model's screenState for any thumbnail result, then logs it.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData

class ThumbnailErrorCallback(private val viewModel: ChatViewModel) : (ResultData<String>) -> Unit {

    override fun invoke(result: ResultData<String>) {
        // Only Failed results supply a message; every other result posts an empty one.
        if (result is ResultData.Failed) {
            viewModel.postError(viewModel.screenState, result.message)
        } else {
            viewModel.postError(viewModel.screenState, "")
        }
        Logger.d("upload thumbnail error")
    }
}
