/*
 * Turns each captured video into an upload by passing it to ChatViewModel.processFileBeforeUpload
 * with its duration, read from the path of the file converted from the event value, plus this
 * package's shared no-op callbacks and logger.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.android_utils.UriUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.util.FileUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@JvmSynthetic
internal suspend fun BaseChatFragment.syncCaptureVideoEvents() {
    // The trailing collect() has no action; it only drives the onEach side effects and suspends
    // until the flow ends or is cancelled.
    captureVideo.events
        .onEach {
            (viewModel as ChatViewModel).processFileBeforeUpload(
                it,
                type = MediaType.VIDEO,
                duration = FileUtils.getDurationOfMediaByPath(
                    UriUtils.uri2File(it).path
                ),
                context = requireContext(),
                preUploadCallback = { _, _, _ ->
                    lastUploadFile = it
                    nextUploadFile = null
                    (viewModel as ChatViewModel).deleteNuIllMessageId()
                    Logger.d("1 " + Thread.currentThread())
                },
                errorLogger = SyncDataErrorLogger,
                preUploadErrorCallback = SyncDataCallback6,
                preUploadDoneCallback = SyncDataCallback7,
            )
        }
        .collect()
}
