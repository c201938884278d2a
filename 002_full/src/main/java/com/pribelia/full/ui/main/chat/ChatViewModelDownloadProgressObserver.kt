package com.pribelia.full.ui.main.chat

import androidx.lifecycle.Observer
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.lite.repository.handlefile.DownloadResult

internal class ChatViewModelDownloadProgressObserver(
    private val viewModel: ChatViewModel,
    private val request: OneTimeWorkRequest,
    private val callbackProgress: (progress: Int) -> Unit
) : Observer<WorkInfo> {
    override fun onChanged(workInfo: WorkInfo?) {
        // A finished request stops being observed. Progress is forwarded only while unfinished, so
        // the final state gives no progress callback.
        if (workInfo?.state?.isFinished == true) {
            val downloadResult =
                workInfo.outputData.getString("KEY_DOWNLOAD_RESULT")
            val resultMap =
                viewModel.jsonSerializer.asObject(
                    downloadResult,
                    DownloadResult::class.java
                )
            resultMap?.let { }
            WorkManager.getInstance(Utils.getApp())
                .getWorkInfoByIdLiveData(request.id).removeObserver(this)
        } else {
            val progressResult =
                workInfo?.progress?.getString("KEY_PROGRESS_RESULT")
            val resultMap =
                viewModel.jsonSerializer.asObject(
                    progressResult,
                    DownloadResult::class.java
                )
            // A null parse result skips the progress callback.
            resultMap?.let {
                callbackProgress.invoke(it.progress)
            }
        }
    }
}
