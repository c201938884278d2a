/*
 * Watches a WorkManager upload request until it finishes, then reads the result JSON from its
 * output data and routes it to the success or error callback. The observer is registered forever
 * on the application-wide WorkManager and removes itself at the first finished state, so it
 * delivers at most one result.
 */
package com.pribelia.full.ui.main.group

import androidx.lifecycle.Observer
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.repository.handlefile.UploadResult

internal fun GroupViewModel.observeUploadFile(
  uploadWorkRequest: OneTimeWorkRequest,
  callbackSuccess: (ResultData<String>) -> Unit,
  callbackError: (ResultData<String>) -> Unit
) {
  val workInfoLiveData = WorkManager.getInstance(Utils.getApp()).getWorkInfoByIdLiveData(uploadWorkRequest.id)
  val workInfoObserver = object : Observer<WorkInfo> {
    override fun onChanged(workInfo: WorkInfo?) {
      // Finished states also cover failed and cancelled work, not just success.
      if (workInfo != null && workInfo.state.isFinished) {
        val resultJson = workInfo.outputData.getString("KEY_UPLOAD_RESULT")
        val result = jsonSerializer.asObject(resultJson, UploadResult::class.java)
        result?.let {
          when (result.status) {
            UploadResult.UploadResultStatus.SUCCESS -> {
              // A success without a URL is still reported, with an empty string.
              callbackSuccess(ResultData.Success(result.fileUrl ?: ""))
            }
            UploadResult.UploadResultStatus.FAIL -> {
              callbackError(ResultData.Failed(message = result.error))
            }
            else -> Unit
          }
        }
        // The observer is removed even when parsing gives null or another status, so then no
        // callback runs.
        workInfoLiveData.removeObserver(this)
      }
    }
  }
  workInfoLiveData.observeForever(workInfoObserver)
}
