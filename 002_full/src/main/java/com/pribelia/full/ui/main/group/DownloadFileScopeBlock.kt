/*
 * Coroutine body that hands the work id to the caller and then attaches a DownloadFileObserver to
 * that id's WorkManager LiveData, so progress and the final result reach the given callbacks.
 */
package com.pribelia.full.ui.main.group

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.pribelia.base.chat.android_utils.Utils
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

class DownloadFileScopeBlock(
    private val callbackId: (String) -> Unit,
    private val uuid: UUID,
    private val viewModel: GroupViewModel,
    private val downloadWorkRequest: OneTimeWorkRequest,
    private val callbackResult: (isResult: Boolean, filePath: String?) -> Unit,
    private val callbackProgress: (progress: Int) -> Unit,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The id is reported before observing starts, so the caller has it right away.
        callbackId(uuid.toString())
        val workInfoLiveData = WorkManager.getInstance(Utils.getApp()).getWorkInfoByIdLiveData(uuid)
        // observeForever ties the observer to no lifecycle, and only DownloadFileObserver detaches
        // it, once the work finishes.
        workInfoLiveData.observeForever(
            DownloadFileObserver(viewModel, workInfoLiveData, callbackResult, callbackProgress)
        )
    }
}
