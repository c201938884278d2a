/*
 * Attaches WorkManager observers to a batch of download requests and to their merge request. For
 * video or file messages, each download request gets a progress observer feeding callbackProgress.
 * The merge request always gets an observer that fills the caller's downloadedFilePaths list and
 * reports the final result through callbackResult. Each observer removes itself once its work
 * reaches a terminal state.
 */
package com.pribelia.full.ui.main.chat

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.lite.define.MediaType

internal class ChatViewModelDownloadFilesAction(
    private val type: Int,
    private val downloadWorkers: List<OneTimeWorkRequest>,
    private val mergeWorkRequest: OneTimeWorkRequest,
    private val viewModel: ChatViewModel,
    private val callbackProgress: (progress: Int) -> Unit,
    private val downloadedFilePaths: MutableList<String?>,
    private val callbackResult: (Boolean, List<String?>) -> Unit
) {
    /**
     * LiveData.observeForever must be called on the main thread, so this must be invoked from a
     * main-thread coroutine.
     */
    suspend operator fun invoke() {
        // The type is matched against MediaType ordinals, so it must carry an ordinal and not
        // another code.
        if (
            type == MediaType.VIDEO.ordinal ||
            type == MediaType.FILE.ordinal
        ) {
            downloadWorkers.forEach { request ->
                val workInfoLiveData = WorkManager.getInstance(Utils.getApp())
                    .getWorkInfoByIdLiveData(request.id)
                workInfoLiveData.observeForever(
                    ChatViewModelDownloadProgressObserver(
                        viewModel,
                        workInfoLiveData,
                        callbackProgress
                    )
                )
            }
        }
        val workInfoLiveData = WorkManager.getInstance(Utils.getApp())
            .getWorkInfoByIdLiveData(mergeWorkRequest.id)
        workInfoLiveData.observeForever(
            ChatViewModelDownloadMergeObserver(
                downloadedFilePaths, callbackResult, workInfoLiveData, viewModel
            )
        )
    }
}
