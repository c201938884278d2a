/*
 * For each upload-cancel event, adds the message id to the view model's paused-upload list and
 * cancels the WorkManager jobs whose ids are stored on the message's video attachment. run keeps
 * collecting until the flow ends or its coroutine is cancelled.
 */
package com.pribelia.full.ui.main.chat

import android.content.Context
import androidx.work.WorkManager
import com.pribelia.base.chat.android_utils.Utils
import java.util.UUID
import kotlinx.coroutines.flow.collect

/**
 * Class theo doi khi cancel upload
 */
class SyncUploadCancel(private val fragment: BaseChatFragment) {
    suspend fun run() {
        (fragment.viewModel as ChatViewModel).uploadRepository.cancelUpload.events.collect {
            val msg = it
            // A null message or id skips this step, but the video jobs below are still checked.
            it?.id?.let { id -> (fragment.viewModel as ChatViewModel).pauseUpload.add(id) }
            msg?.attachment?.video?.compressId?.let { compressId ->
                try {
                    // UUID.fromString throws IllegalArgumentException on a malformed id; catching
                    // it skips only this job, so the upload and merge jobs are still cancelled.
                    WorkManager.getInstance(Utils.getApp()).cancelWorkById(UUID.fromString(compressId))
                } catch (e: IllegalArgumentException) {
                    // id is not a valid work UUID
                }
            }
            msg?.attachment?.video?.uploadId?.let { uploadId ->
                try {
                    WorkManager.getInstance(Utils.getApp()).cancelWorkById(UUID.fromString(uploadId))
                } catch (e: IllegalArgumentException) {
                    // id is not a valid work UUID
                }
            }
            msg?.attachment?.video?.mergeId?.let { mergeId ->
                try {
                    WorkManager.getInstance(Utils.getApp()).cancelWorkById(UUID.fromString(mergeId))
                } catch (e: IllegalArgumentException) {
                    // id is not a valid work UUID
                }
            }
        }
    }
}
