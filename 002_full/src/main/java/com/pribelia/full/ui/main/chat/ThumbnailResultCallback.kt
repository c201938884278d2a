/*
 * Stores a successful thumbnail's string form in the shared videoThumb holder for its creator to
 * read; other results post an error to screenState.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import kotlin.jvm.internal.Ref

class ThumbnailResultCallback(
    private val videoThumb: Ref.ObjectRef<String>,
    private val viewModel: ChatViewModel
) : (ResultData<String>) -> Unit {

    override fun invoke(result: ResultData<String>) {
        if (result is ResultData.Success) {
            videoThumb.element = result.data.toString()
        } else if (result is ResultData.Failed) {
            viewModel.postError(viewModel.screenState, result.message)
            Logger.d("upload thumbnail fail")
        } else {
            // A result that is neither Success nor Failed posts an empty message and is not
            // logged.
            viewModel.postError(viewModel.screenState, "")
        }
    }
}
