/*
 * Takes the URI of a confirmed captured image from a fragment result and passes it to the chat
 * view model for processing and upload as a photo. Success is handed to the fragment's
 * callBackSuccessMessage, and errors are only logged.
 */
package com.pribelia.full.ui.main.chat

import android.net.Uri
import androidx.fragment.app.setFragmentResultListener
import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.define.MediaType

fun BaseChatFragment.setCapturedImageListener() {
    // The sender must use this same result key. The listener runs only while the fragment is at
    // least started, and registering again with the same key replaces it.
    this.setFragmentResultListener("CONFIRM_CAPTURED_IMAGE") { requestKey, bundle ->
        val imageUri = bundle.getParcelable<Uri>("data")
        // The image is read under the key "data". If that key is missing or its value is not a
        // Uri, the result is dropped and nothing is uploaded.
        if (imageUri != null) {
            (this.viewModel as ChatViewModel).processFileBeforeUpload(
                uriPath = imageUri,
                mediaType = MediaType.PHOTO,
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
}
