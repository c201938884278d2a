/*
 * Collects preview-video events from the chat view model and sends each video URI for processing
 * and upload as a video. The video's duration is read from the file behind the URI before the
 * call. Success goes to callBackSuccessMessage, and errors are only logged.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.android_utils.UriUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.util.FileUtils
import kotlinx.coroutines.flow.collect

/**
 * Suspends for as long as the flow emits and handles one URI at a time. The cast fails unless the
 * view model is a ChatViewModel, and requireContext throws once the fragment is detached.
 */
suspend fun BaseChatFragment.collectPreviewVideo() {
    (viewModel as ChatViewModel).previewVideo.events.collect { videoUri ->
        (viewModel as ChatViewModel).processFileBeforeUpload(
            uriPath = videoUri,
            mediaType = MediaType.VIDEO,
            duration = FileUtils.getDurationOfMediaByPath(UriUtils.uri2File(videoUri).path),
            context = this.requireContext(),
            callbackSuccess = this::callBackSuccessMessage,
            callbackError = { isPhotoOrVideoFile, msg, tempMessageId ->
                Logger.d(msg)
            },
            callbackCompressProgress = { isPhotoOrVideoFile, progressValue, currentPhotoVideoProgressUploadingNumber,
                                        totalPhotoVideoFileToBeUploaded, totalProgressToBeUpload, tempMessageId ->
            },
            callbackUploadProgress = { isPhotoOrVideoFile, progressValue, currentPhotoVideoProgressUploadingNumber,
                                         totalPhotoVideoFileToBeUploaded, totalProgressToBeUpload, totalProgressUploaded, tempMessageId ->
            }
        )
    }
}
