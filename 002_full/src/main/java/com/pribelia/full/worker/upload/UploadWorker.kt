/*
 * Uploads one file as background work. The flags, the media type, the file description and the
 * index are decoded from the work input, and a file description under KEY_COMPRESS_RESULT, if
 * present, takes the place of the original. Everything is then handed to
 * UploadRepository.uploadFiles on a three-thread dispatcher that is closed when the work ends.
 * Results passed to the UploadCallBack are published as progress, and the final UploadResult is
 * serialized as JSON under KEY_UPLOAD_RESULT in both the success and the failure output.
 */
package com.pribelia.full.worker.upload

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.pribelia.base.chat.json.JsonSerializer
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.network.model.FileUpload
import com.pribelia.lite.repository.handlefile.UploadCallBack
import com.pribelia.lite.repository.handlefile.UploadRepository
import com.pribelia.lite.repository.handlefile.UploadResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

@HiltWorker
class UploadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val uploadRepository: UploadRepository,
    val jsonSerializer: JsonSerializer,
) : CoroutineWorker(context, workerParameters) {

    /**
     * A new three-thread pool is created on every run. `use` closes the dispatcher, and so shuts
     * the pool down, whether the block returns normally, returns early with failure, or throws.
     */
    override suspend fun doWork(): Result {
        val threadPool =
            Executors.newFixedThreadPool(3)
        val executors = threadPool.asCoroutineDispatcher()
        return executors.use { dispatcher -> withContext(dispatcher) {
            // Both flags default to false when the input lacks them.
            val isThumbnail = inputData.getBoolean(KEY_THUMBNAIL_ARG, false)
            val isEncryptedFile = inputData.getBoolean(KEY_ENCRYPT_ARG, false)
            val mediaType =
                jsonSerializer.asObject(
                    inputData.getString(KEY_MEDIA_TYPE_ARG),
                    MediaType::class.java
                )
            var fileUpload =
                jsonSerializer.asObject(
                    inputData.getString(KEY_UPLOAD_FILE_ARG),
                    FileUpload::class.java
                )

            // A compressed file, when present, replaces the original one
            jsonSerializer.asObject(
                inputData.getString("KEY_COMPRESS_RESULT"),
                FileUpload::class.java
            )?.let {
                fileUpload = it
            }
            // A missing index defaults to 0 and is passed as is to uploadFiles.
            val index = inputData.getInt(KEY_INDEX_ARG, 0)

            // If the media type or the file decodes to null, the worker fails with no output data.
            // Otherwise result holds what uploadFiles returns.
            val result = mediaType?.let { type ->
                fileUpload?.let { file ->
                    uploadRepository.uploadFiles(
                        isThumbnail,
                        isEncryptedFile,
                        type,
                        file,
                        index,
                        object : UploadCallBack {
                            override fun onResult(result: UploadResult) {
                                // Progress is published only for non-thumbnail uploads and only
                                // while the worker is not stopped. The returned future is not
                                // awaited.
                                if (!isThumbnail && !isStopped) {
                                    setProgressAsync(
                                        workDataOf(
                                            KEY_UPLOAD_RESULT to jsonSerializer.asJson(
                                                result, UploadResult::class.java
                                            )
                                        )
                                    )
                                }

                            }
                        })
                }
            } ?: return@withContext Result.failure()

            // The final result uses the same key as progress, so observers read both through one
            // key.
            val output = workDataOf(
                KEY_UPLOAD_RESULT to (jsonSerializer.asJson(
                    result,
                    UploadResult::class.java
                ))
            )

            // Only the FAIL status maps to failure; every other status counts as success. Both
            // outcomes carry the serialized result.
            if (result.status == UploadResult.UploadResultStatus.FAIL) {
                Result.failure(output)
            } else {
                Result.success(output)
            }

        } }
    }

    companion object {
        const val KEY_THUMBNAIL_ARG = "KEY_THUMBNAIL_ARG"
        const val KEY_ENCRYPT_ARG = "KEY_ENCRYPT_ARG"
        const val KEY_MEDIA_TYPE_ARG = "KEY_MEDIA_TYPE_ARG"
        const val KEY_UPLOAD_FILE_ARG = "KEY_UPLOAD_FILE_ARG"
        const val KEY_INDEX_ARG = "KEY_INDEX_ARG"
        const val KEY_UPLOAD_RESULT = "KEY_UPLOAD_RESULT"
    }
}
