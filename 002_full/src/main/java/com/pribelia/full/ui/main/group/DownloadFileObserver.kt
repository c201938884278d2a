/*
 * Watches a WorkManager download job through its WorkInfo LiveData and turns the job's JSON data
 * into callbacks. Progress updates arrive while the job runs, and one result arrives once the job
 * reaches a finished state. Both payloads are parsed as DownloadResult with the view model's
 * jsonSerializer.
 */
package com.pribelia.full.ui.main.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import com.pribelia.lite.repository.handlefile.DownloadResult

class DownloadFileObserver(
    private val viewModel: GroupViewModel,
    private val workInfoLiveData: LiveData<WorkInfo>,
    private val callbackResult: (isResult: Boolean, filePath: String?) -> Unit,
    private val callbackProgress: (progress: Int) -> Unit,
) : Observer<WorkInfo> {
    override fun onChanged(workInfo: WorkInfo?) {
        // A null workInfo does not count as finished, so it falls through to the progress branch.
        if (workInfo?.state?.isFinished == true) {
            val downloadResultJson = workInfo.outputData.getString("KEY_DOWNLOAD_RESULT")
            val downloadResult = viewModel.jsonSerializer.asObject(downloadResultJson, DownloadResult::class.java)
            // A null downloadResult skips both callbacks, but the observer is still removed below.
            downloadResult?.let {
                // Only SUCCESS and FAIL reach callbackResult, and every other status ends with no
                // result callback.
                when (it.status) {
                    DownloadResult.DownloadResultStatus.SUCCESS -> {
                        callbackResult.invoke(true, it.fileSave)
                    }

                    DownloadResult.DownloadResultStatus.FAIL -> {
                        callbackResult.invoke(false, null)
                    }

                    else -> {}
                }
            }
            // This runs for every finished state. The observer was added with observeForever, so
            // it stays attached until it is removed here.
            workInfoLiveData.removeObserver(this)
        } else {
            val progressResult = workInfo?.progress?.getString("KEY_PROGRESS_RESULT")
            val uiProgress = viewModel.jsonSerializer.asObject(progressResult, DownloadResult::class.java)
            uiProgress?.let { callbackProgress.invoke(it.progress) }
        }
    }
}
