/*
 * Waits for the merge work to finish, then turns its JSON result entries into file paths and
 * reports once. Each SUCCESS entry appends its saved path and each FAIL entry appends null to the
 * caller's shared list. Other statuses and entries that decode to null add nothing. The observer
 * unregisters itself after reporting.
 */
package com.pribelia.full.ui.main.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo

import com.pribelia.lite.repository.handlefile.DownloadResult
import com.pribelia.lite.repository.handlefile.DownloadResult.DownloadResultStatus

internal class ChatViewModelDownloadMergeObserver(
    private val downloadedFilePaths: MutableList<String?>,
    private val callbackResult: (Boolean, List<String?>) -> Unit,
    private val workInfoLiveData: LiveData<WorkInfo>,
    private val viewModel: ChatViewModel
) : Observer<WorkInfo> {
    override fun onChanged(workInfo: WorkInfo?) {
        // Non-terminal states and a null WorkInfo are ignored, so only a finished merge reaches
        // the callback.
        if (workInfo?.state?.isFinished == true) {
            // Paths are appended in the order of the output array; a missing array leaves the list
            // as it was.
            workInfo.outputData.getStringArray("KEY_MERGE_RESULT")?.forEach {
                val downloadReList =
                    viewModel.jsonSerializer
                        .asObject(it, DownloadResult::class.java)
                if (downloadReList == null) return@forEach
                when (downloadReList.status) {
                    DownloadResultStatus.SUCCESS -> downloadedFilePaths.add(downloadReList.fileSave)
                    DownloadResultStatus.FAIL -> downloadedFilePaths.add(null)
                    else -> {}
                }
            }
            // Reports success only when the merge ran and no entry is null; a failed download fails
            // the merge, with no output. The same list is passed in both cases.
            if (workInfo.state == WorkInfo.State.SUCCEEDED && downloadedFilePaths.none { it == null }) {
                callbackResult.invoke(true, downloadedFilePaths)
            } else {
                callbackResult.invoke(false, downloadedFilePaths)
            }

            // Removal happens only in the terminal branch, so each observer reports at most once.
            workInfoLiveData.removeObserver(this)
        }
    }
}
