/*
 * Forwards download progress from a WorkManager request to a progress callback while the work is
 * unfinished, then unregisters on any terminal state. Progress arrives as JSON under
 * KEY_PROGRESS_RESULT and is decoded into DownloadResult.
 */
package com.pribelia.full.ui.main.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo

import com.pribelia.lite.repository.handlefile.DownloadResult

internal class ChatViewModelDownloadProgressObserver(
    private val viewModel: ChatViewModel,
    private val workInfoLiveData: LiveData<WorkInfo>,
    private val callbackProgress: (progress: Int) -> Unit
) : Observer<WorkInfo> {
    override fun onChanged(workInfo: WorkInfo?) {
        if (workInfo?.state?.isFinished == true) {
            val downloadResult =
                workInfo.outputData.getString("KEY_DOWNLOAD_RESULT")
            val resultMap =
                viewModel.jsonSerializer.asObject(
                    downloadResult,
                    DownloadResult::class.java
                )
            resultMap?.let { }
            // Unregistering here stops callbacks after success, failure or cancellation.
            workInfoLiveData.removeObserver(this)
        } else {
            val progressResult =
                workInfo?.progress?.getString("KEY_PROGRESS_RESULT")
            val resultMap =
                viewModel.jsonSerializer.asObject(
                    progressResult,
                    DownloadResult::class.java
                )
            // Updates whose progress data decodes to null are skipped, so the callback receives
            // only decoded values.
            resultMap?.let {
                callbackProgress.invoke(it.progress)
            }
        }
    }
}
