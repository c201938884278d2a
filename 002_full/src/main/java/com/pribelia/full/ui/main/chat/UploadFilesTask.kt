package com.pribelia.full.ui.main.chat

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.lite.entity.ui.local.UploadFileSuccessModel
import com.pribelia.lite.network.model.FileUpload
import java.util.UUID

class UploadFilesTask(
    private val compressorWorkers: List<OneTimeWorkRequest>,
    private val uploadWorkers: List<OneTimeWorkRequest>,
    private val mergeWorkRequest: OneTimeWorkRequest,
    private val callbackCompressProgress: (String?, Int, Int?, String?, String?, String?) -> Unit,
    private val files: List<FileUpload>,
    private val viewModel: ChatViewModel,
    private val callbackError: (isCancel: Boolean?, error: String?) -> Unit,
    private val callbackUploadProgress: (String?, Long, Long, Int?, String?, String?, String?) -> Unit,
    private val listFileUid: MutableList<UploadFileSuccessModel>,
    private val callbackSuccess: (List<UploadFileSuccessModel>) -> Unit,
) {
    /**
     * This must run on the main thread, because observeForever asserts it. Those observers have no
     * lifecycle owner; each removes itself from the live data it is given once its work finishes.
     * No request is enqueued here, only watched.
     * Each observer is handed its index, so files must line up with compressorWorkers and
     * uploadWorkers by position.
     */
    fun run() {
        compressorWorkers.forEachIndexed { index, it ->
            val workInfoLiveData = WorkManager.getInstance(Utils.getApp()).getWorkInfoByIdLiveData(it.id)
            workInfoLiveData.observeForever(
                UploadCompressObserver(
                    callbackCompressProgress,
                    files,
                    index,
                    it,
                    uploadWorkers,
                    mergeWorkRequest,
                    viewModel,
                    callbackError,
                    workInfoLiveData
                )
            )
        }
        uploadWorkers.forEachIndexed { index, it ->
            val workInfoLiveData = WorkManager.getInstance(Utils.getApp()).getWorkInfoByIdLiveData(it.id)
            workInfoLiveData.observeForever(
                UploadResultObserver(
                    viewModel,
                    files,
                    index,
                    callbackError,
                    it,
                    callbackUploadProgress,
                    compressorWorkers,
                    mergeWorkRequest,
                    workInfoLiveData
                )
            )
        }
        // One merge observer gets listFileUid and reports the final success or error.
        val workInfoLiveData = WorkManager.getInstance(Utils.getApp()).getWorkInfoByIdLiveData(mergeWorkRequest.id)
        workInfoLiveData.observeForever(
            MergeResultObserver(
                listFileUid,
                callbackSuccess,
                callbackError,
                workInfoLiveData,
                viewModel
            )
        )
    }
}
