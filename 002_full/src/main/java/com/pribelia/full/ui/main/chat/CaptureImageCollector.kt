package com.pribelia.full.ui.main.chat

import android.net.Uri
import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.define.MediaType
import kotlinx.coroutines.flow.FlowCollector

internal class CaptureImageCollector(private val fragment: BaseChatFragment) : FlowCollector<Uri>{
    /**
     * Each captured Uri is processed as a photo. requireContext throws if the fragment is
     * detached.
     */
    override suspend fun emit(value: Uri) {
        fragment.viewModel.processFileBeforeUpload(
            fileUri = value,
            mediaType = MediaType.PHOTO,
            context = fragment.requireContext(),
            callbackSuccess = fragment::callBackSuccessMessage,
            callbackFailed = { _: Boolean, error: String?, _: String -> Logger.d(error) },
            callbackUpdateProgress = { _: String?, _: Int, _: Int?, _: String?, _: String?, _: String? -> },
            callbackSaveFileThumbSuccess = { _: String?, _: Long, _: Long, _: Int?, _: String?, _: String?, _: String? -> },
        )
    }
}
