/*
 * Reports the progress of one compress job in a batch of uploads and turns its end state into an
 * error callback. Each report carries the message id of files[index], the progress value, the
 * index, and the ids of the compress request, the upload request at the same index and the merge
 * request. This means index must be valid for both files and uploadWorkers. A finished job sends
 * -1 as its progress. A cancelled or failed state then goes to callbackError, and the observer
 * unregisters itself.
 */
package com.pribelia.full.ui.main.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import com.pribelia.lite.network.model.FileUpload

class UploadCompressObserver(
    private val callbackCompressProgress: (String?, Int, Int?, String?, String?, String?) -> Unit,
    private val files: List<FileUpload>,
    private val index: Int,
    private val request: OneTimeWorkRequest,
    private val uploadWorkers: List<OneTimeWorkRequest>,
    private val mergeWorkRequest: OneTimeWorkRequest,
    private val viewModel: ChatViewModel,
    private val callbackError: (
        isCancel: Boolean?,
        error: String?
    ) -> Unit,
    private val workInfoLiveData: LiveData<WorkInfo>
) : Observer<WorkInfo> {

    override fun onChanged(workInfo: WorkInfo?) {
        val isFinished =
            workInfo != null && workInfo.state?.isFinished == true
        if (isFinished) {
            // Compress worker is finished
            callbackCompressProgress(
                files[index].messageId,
                -1,
                index,
                request.id.toString(),
                uploadWorkers[index].id.toString(),
                mergeWorkRequest.id.toString()
            )

            // A cancel for a message listed in pauseUpload counts as a pause (isCancel false) and
            // leaves the entry in place. Any other cancel reports isCancel true, and a succeeded
            // job sends no error at all.
            if (workInfo!!.state == WorkInfo.State.CANCELLED) {
                if (viewModel.pauseUpload.contains(files[index].messageId)) {
                    callbackError.invoke(false, null)
                } else {
                    callbackError.invoke(true, null)
                }
            } else if (workInfo.state == WorkInfo.State.FAILED) {
                callbackError.invoke(false, null)
            }

            workInfoLiveData.removeObserver(this)
        } else {
            // Progress is sent only once the worker has published the key, so -1 remains the
            // finished marker.
            val progress: Int? = workInfo?.progress
                ?.takeIf { it.keyValueMap.containsKey("KEY_COMPRESS_PROGRESS") }
                ?.getInt("KEY_COMPRESS_PROGRESS", -1)

            if (progress != null) {
                callbackCompressProgress(
                    files[index].messageId,
                    progress,
                    index,
                    request.id.toString(),
                    uploadWorkers[index].id.toString(),
                    mergeWorkRequest.id.toString()
                )
            }
        }
    }
}
