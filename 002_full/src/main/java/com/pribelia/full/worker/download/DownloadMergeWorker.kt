/*
 * Returns the string array found under KEY_DOWNLOAD_RESULT in the worker's input as its output
 * under KEY_MERGE_RESULT, and always reports success. The copy runs on a three-thread dispatcher
 * that is created for each run and closed by use once withContext returns.
 */
package com.pribelia.full.worker.download

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

@HiltWorker
class DownloadMergeWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        return Executors.newFixedThreadPool(3).asCoroutineDispatcher().use { dispatcher ->
            withContext(dispatcher) {
            Result.success(
                workDataOf(
                    KEY_MERGE_RESULT to
                            inputData
                                .getStringArray(KEY_DOWNLOAD_RESULT)
                )
            )
            }
        }
    }

    companion object {
        const val KEY_MERGE_RESULT = "KEY_MERGE_RESULT"
        /**
         * Has the same string value as DownloadWorker.KEY_DOWNLOAD_RESULT, so this worker reads
         * its input under the key that DownloadWorker writes its output to.
         */
        const val KEY_DOWNLOAD_RESULT = "KEY_DOWNLOAD_RESULT"
    }
}
