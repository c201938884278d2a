/*
 * Follows one upload job in a batch, parsing its JSON UploadResult from progress data while
 * running and from output data once finished. It forwards message, progress, size and index,
 * together with the compress, upload and merge request ids, through callbackUploadProgress. A
 * finished job reports -1 as its progress, then maps a cancelled or failed state to callbackError
 * before unregistering.
 */
package com.pribelia.full.ui.main.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import com.pribelia.lite.network.model.FileUpload
import com.pribelia.lite.repository.handlefile.UploadResult

class UploadResultObserver(
    private val viewModel: ChatViewModel,
    private val files: List<FileUpload>,
    private val index: Int,
    private val callbackError: (
        isCancel: Boolean?,
        error: String?
    ) -> Unit,
    private val request: OneTimeWorkRequest,
    private val callbackUploadProgress: (String?, Long, Long, Int?, String?, String?, String?) -> Unit,
    private val compressorWorkers: List<OneTimeWorkRequest>,
    private val mergeWorkRequest: OneTimeWorkRequest,
    private val workInfoLiveData: LiveData<WorkInfo>
) : Observer<WorkInfo> {

    override fun onChanged(workInfo: WorkInfo?) {
        val isFinished =
            workInfo != null && workInfo.state?.isFinished == true
        if (isFinished) {
            // The non-null check in isFinished makes the assertion hold. The same key is read from
            // output data here and from progress data below.
            val uploadResult: String? = workInfo!!.outputData.getString("KEY_UPLOAD_RESULT")

            val uploadProgress =
                viewModel.jsonSerializer.asObject(uploadResult, UploadResult::class.java)

            // When no result is parsed, the finished -1 report is skipped, but the error handling
            // below still runs.
            if (uploadProgress != null) {
                callbackUploadProgress(
                    uploadProgress.message,
                    -1L,
                    uploadProgress.size,
                    uploadProgress.index,
                    compressorWorkers[index].id.toString(),
                    request.id.toString(),
                    mergeWorkRequest.id.toString()
                )
            }

            // A cancel for a paused message reports isCancel false and clears the pause mark, so a
            // later cancel of the same message reports true.
            if (workInfo.state == WorkInfo.State.CANCELLED) {
                if (viewModel.pauseUpload.contains(files[index].messageId)) {
                    callbackError.invoke(false, null)
                    viewModel.pauseUpload.remove(files[index].messageId)
                } else {
                    callbackError.invoke(true, null)
                }
            } else if (workInfo.state == WorkInfo.State.FAILED) {
                callbackError.invoke(false, null)
            }

            workInfoLiveData.removeObserver(this)
        } else {
            // Each running update reports the worker's current progress value converted to Long.
            // Updates without a parseable result send nothing.
            val progress = workInfo?.progress?.getString("KEY_UPLOAD_RESULT")
            val uploadProgress =
                viewModel.jsonSerializer.asObject(progress, UploadResult::class.java)

            if (uploadProgress != null) {
                callbackUploadProgress(
                    uploadProgress.message,
                    uploadProgress.progress.toLong(),
                    uploadProgress.size,
                    uploadProgress.index,
                    compressorWorkers[index].id.toString(),
                    request.id.toString(),
                    mergeWorkRequest.id.toString()
                )
            }
        }
    }
}
