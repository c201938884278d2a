/*
 * Turns each captured image Uri into a photo upload through the view model's
 * processFileBeforeUpload, sending success to the fragment's callBackSuccessMessage and logging
 * errors.
 */
package com.pribelia.full.ui.main.chat

import android.net.Uri
import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.define.MediaType
import kotlinx.coroutines.flow.FlowCollector

internal class CaptureImageCollector(private val fragment: BaseChatFragment) : FlowCollector<Uri>{
    override suspend fun emit(value: Uri) {
        // requireContext() throws IllegalStateException if the fragment is detached when a Uri
        // arrives; both progress callbacks are no-ops.
        fragment.viewModel.processFileBeforeUpload(
            uriPath = value,
            mediaType = MediaType.PHOTO,
            context = fragment.requireContext(),
            callbackSuccess = fragment::callBackSuccessMessage,
            callbackError = { _, error, _ -> Logger.d(error) },
            callbackCompressProgress = { _, _, _, _, _, _ -> },
            callbackUploadProgress = { _, _, _, _, _, _, _ -> },
        )
    }
}
