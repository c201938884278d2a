/*
 * Waits for one WorkManager job to reach a finished state, then parses each string in its output
 * array as a JSON UploadResult. Successes are appended to the shared listFileUid and the last
 * failure's error is kept. A non-empty list goes to callbackSuccess sorted by index; otherwise
 * callbackError gets a null cancel flag and that error. The observer then detaches itself, so each
 * registration reports once.
 */
package com.pribelia.full.ui.main.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.entity.ui.local.UploadFileSuccessModel
import com.pribelia.lite.repository.handlefile.UploadResult

class MergeResultObserver(
    private val listFileUid: MutableList<UploadFileSuccessModel>,
    private val callbackSuccess: (files: List<UploadFileSuccessModel>) -> Unit,
    private val callbackError: (
        isCancel: Boolean?,
        error: String?
    ) -> Unit,
    private val workInfoLiveData: LiveData<WorkInfo>,
    private val viewModel: ChatViewModel
) : Observer<WorkInfo> {

    override fun onChanged(workInfo: WorkInfo?) {
        val isFinished =
            workInfo != null && workInfo.state?.isFinished == true
        if (isFinished) {
            // Without this key the loop is skipped, and the error path reports a null error.
            val uploadResult: Array<String>? = workInfo!!.outputData.getStringArray("KEY_MERGE_RESULT")
            var error: String? = null

            uploadResult?.forEach {
                val file = viewModel.jsonSerializer.asObject(it, UploadResult::class.java)

                if (file != null) {
                    if (file.status == UploadResult.UploadResultStatus.SUCCESS) {
                        // A missing width or height becomes 0, and a missing URL becomes an empty
                        // string.
                        listFileUid.add(
                            UploadFileSuccessModel(
                                fileId = file.fileUrl.orEmpty(),
                                width = file.width ?: 0,
                                height = file.height ?: 0,
                                index = file.index
                            )
                        )
                    } else {
                        // Each failure overwrites the previous one, so only the last error
                        // survives.
                        error = file.error
                    }
                }
            }
            Logger.d("listFileUid: ${listFileUid.size}")
            // Any success wins, so failures alongside it are dropped; entries already in
            // listFileUid before this job also count.
            if (listFileUid.isNotEmpty()) {
                // Results with indices 2, 0, 1 are passed on as 0, 1, 2.
                val sortListFile = listFileUid.sortedBy {
                    it.index
                }
                Logger.d("listFileUid: $sortListFile")
                for (file in sortListFile) {
                    Logger.d("upload file index : ${file.index}")
                }
                callbackSuccess.invoke(sortListFile)
            } else {
                callbackError.invoke(null, error)
            }

            workInfoLiveData.removeObserver(this)
        }
    }
}
