/*
 * Looks up one WorkManager request by id, decodes its UploadResult from the output data, and
 * reports success or failure through the caller's callbacks.
 */
package com.pribelia.full.ui.main.chat

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.repository.handlefile.UploadResult

import kotlinx.coroutines.guava.await

// Reads the upload worker's output once it has finished and forwards the outcome to the matching callback.
internal suspend fun ChatViewModel.handleUploadThumbnailResult(
    uploadWorkRequest: OneTimeWorkRequest,
    callbackSuccess: (ResultData<String>) -> Unit,
    callbackError: (ResultData<String>) -> Unit
) {
    // This takes one snapshot of the work's state rather than observing it, so work that is still
    // running produces no callback.
    val workInfo: WorkInfo? = WorkManager.getInstance(Utils.getApp()).getWorkInfoById(uploadWorkRequest.id).await()
    if (workInfo?.state?.isFinished == true) {
        val result =
            jsonSerializer.asObject(workInfo.outputData.getString("KEY_UPLOAD_RESULT"), UploadResult::class.java)
        // A null result, or any status other than SUCCESS or FAIL, calls neither callback.
        if (result?.status == UploadResult.UploadResultStatus.SUCCESS) {
            // A success without a URL is passed on as an empty string.
            callbackSuccess(ResultData.Success(result.fileUrl ?: ""))
        } else if (result?.status == UploadResult.UploadResultStatus.FAIL) {
            callbackError(ResultData.Failed(error = result.error))
        }
    }
}
