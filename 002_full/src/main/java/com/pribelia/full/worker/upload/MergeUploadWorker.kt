/*
 * Passes upload results through to a merge output: the string array found under KEY_UPLOAD_RESULT
 * in the work input is returned unchanged under KEY_MERGE_RESULT. The copy runs on a three-thread
 * dispatcher that `use` closes when the block returns, which shuts its pool down.
 */
package com.pribelia.full.worker.upload

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

@HiltWorker
class MergeUploadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {
    /**
     * This always succeeds. If the input has no string array under KEY_UPLOAD_RESULT,
     * getStringArray yields null and the output key carries null.
     */
    override suspend fun doWork(): Result {
        val threadPool =
            Executors.newFixedThreadPool(3)
        val executors = threadPool.asCoroutineDispatcher()

        return executors.use { dispatcher -> withContext(dispatcher) {
            Result.success(
                workDataOf(
                    KEY_MERGE_RESULT to inputData.getStringArray(KEY_UPLOAD_RESULT)
                )
            )
        } }
    }

    companion object {
        const val KEY_MERGE_RESULT = "KEY_MERGE_RESULT"
        const val KEY_UPLOAD_RESULT = "KEY_UPLOAD_RESULT"
    }
}
