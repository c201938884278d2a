/*
 * Runs one file fetch as background work: it reads the file parameters from the worker's input and
 * either copies an existing file or downloads one through DownloadRepository. Secret-chat items
 * and local links go through the copy path. For secret chats, the copy path first looks for a file
 * already stored under the secret folder for the message. All other items are downloaded, their
 * progress is published as work progress, and the response body is saved to local storage. Each
 * outcome is a DownloadResult that is serialized to JSON by convertResult and placed in the output
 * under KEY_DOWNLOAD_RESULT.
 */
package com.pribelia.full.worker.download

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.pribelia.base.chat.json.JsonSerializer
import com.pribelia.base.chat.util.isLocalLink
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.lite.repository.handlefile.DownloadCallBack
import com.pribelia.lite.repository.handlefile.DownloadRepository
import com.pribelia.lite.repository.handlefile.DownloadResult
import com.pribelia.lite.util.FileUtils
import com.pribelia.lite.util.getFileUrl
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import com.pribelia.base.chat.android_utils.FileUtils as AndroidFileUtils

@HiltWorker
class DownloadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val downloadRepository: DownloadRepository,
    private val jsonSerializer: JsonSerializer
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        return Executors.newFixedThreadPool(3).asCoroutineDispatcher().use { dispatcher -> withContext(dispatcher) {
            // Missing inputs take these defaults: not secret, index 0, not temp, not save, an
            // empty file name and type 12. The url, messageId and extension may be null.
            val isSecretChat = inputData.getBoolean(KEY_IS_SECRET_CHAT_INPUT_ARG, false)
            val url = inputData.getString(KEY_URL_INPUT_ARG)
            val messageId = inputData.getString(KEY_MESSAGE_ID_INPUT_ARG)
            val index = inputData.getInt(KEY_INDEX_INPUT_ARG, 0)
            val isTemp = inputData.getBoolean(KEY_IS_TEMP_INPUT_ARG, false)
            val isSave = inputData.getBoolean(KEY_IS_SAVE_INPUT_ARG, false)
            val fileName = inputData.getString(KEY_FILE_NAME_INPUT_ARG) ?: ""
            val type = inputData.getInt(KEY_TYPE_INPUT, 12)
            val extension: String? = inputData.getString(KEY_FILE_EXTENSION)
            val result: DownloadResult
            // && binds tighter than ||, so a secret chat always takes the copy path, even when url
            // is null or remote.
            return@withContext if (url != null && isLocalLink(url) || isSecretChat) {
                val downloadFile = when {
                    isSecretChat -> {
                        when (type) {
                            12 -> {
                                // Example: messageId "m1", fileName "a" and extension "jpg" give
                                // <secret folder>/m1/a.jpg. If that file is missing or resolves
                                // outside the folder, the raw url is copied instead.
                                val path =
                                    FileUtils.getSecretFolderPath() + "/" + messageId + "/" + fileName + "." + extension
                                if (isInSecretFolder(path) && AndroidFileUtils.isFileExists(path)) {
                                    path
                                } else {
                                    url
                                }
                            }
                            else -> {
                                // For other types, the url is first tried as a file name inside
                                // the message folder, then the index (for example <secret
                                // folder>/m1/0). The raw url is the last fallback.
                                val pathHasUin =
                                    FileUtils.getSecretFolderPath() + "/" + messageId + "/${url}"
                                val pathWithIndex =
                                    FileUtils.getSecretFolderPath() + "/" + messageId + "/${index}"
                                if (isInSecretFolder(pathHasUin) && AndroidFileUtils.isFileExists(pathHasUin)) {
                                    pathHasUin
                                } else if (isInSecretFolder(pathWithIndex) && AndroidFileUtils.isFileExists(pathWithIndex)) {
                                    pathWithIndex
                                } else {
                                    url
                                }
                            }
                        }
                    }
                    else -> url
                }
                // downloadFile is null only when url is null and no secret file matched. In that
                // case pathSave stays null and the result is FAIL.
                val pathSave = downloadFile?.let {
                    FileUtils.copyFileToLocal(it, fileName, isTemp, isSave, type, extension)
                }

                result = if (pathSave != null && pathSave.isNotNull()) {
                    AndroidFileUtils.notifySystemToScan(pathSave)
                    DownloadResult(
                        status = DownloadResult.DownloadResultStatus.SUCCESS,
                        fileSave = pathSave
                    )
                } else {
                    DownloadResult(
                        status = DownloadResult.DownloadResultStatus.FAIL
                    )
                }
                // The copy path returns Result.success even for a FAIL result, so callers must
                // read the status from the JSON.
                Result.success(
                    workDataOf(
                        KEY_DOWNLOAD_RESULT to
                                convertResult(result)
                    )
                )
            } else {
                // downloadFile's result is used only after the call returns. Progress arrives
                // through the callback in the meantime.
                val downloadResult = downloadRepository.downloadFile(
                    getFileUrl(url),
                    downloadCallBack = object : DownloadCallBack {
                        override fun onResult(result: DownloadResult) {
                            // Skips progress updates once the work has been stopped.
                            if (!isStopped) {
                                setProgressAsync(
                                    workDataOf(
                                        KEY_PROGRESS_RESULT to
                                                convertResult(downloadResult = result)
                                    )
                                )
                            }
                        }
                    }
                )
                when (downloadResult.status) {
                    // Only FAIL is reported as a WorkManager failure. Any other status is treated
                    // as a completed download and its body is saved.
                    DownloadResult.DownloadResultStatus.FAIL -> Result.failure(
                        workDataOf(
                            KEY_DOWNLOAD_RESULT to
                                    convertResult(downloadResult)
                        )
                    )
                    else -> {
                        val pathSave = FileUtils.saveFileToLocal(
                            downloadResult.responseBody,
                            fileName,
                            isTemp,
                            isSave,
                            type,
                            extension
                        )
                        AndroidFileUtils.notifySystemToScan(pathSave)
                        // Sets fileSave on the repository result before serializing it, so the
                        // output JSON carries the saved path.
                        downloadResult.fileSave = pathSave
                        Result.success(
                            workDataOf(
                                KEY_DOWNLOAD_RESULT to
                                        convertResult(downloadResult)
                            )
                        )
                    }
                }
            }
        } }
    }

    /**
     * Resolves both paths with canonicalPath, which removes ".." segments and symlinks, and
     * accepts the base itself or anything under base plus a separator. Example: base /d/secret
     * with target /d/secret2/x gives false, because a bare prefix match is not enough. Any
     * exception while resolving the paths also gives false.
     */
    private fun isInSecretFolder(path: String): Boolean {
        return runCatching {
            val base = File(FileUtils.getSecretFolderPath().toString()).canonicalPath
            val target = File(path).canonicalPath
            target == base || target.startsWith(base + File.separator)
        }.getOrDefault(false)
    }

    private fun convertResult(downloadResult: DownloadResult): String {
        // Produces the JSON string that is stored in both the progress and output Data, because
        // Data cannot hold a DownloadResult object.
        return jsonSerializer.asJson(
            downloadResult,
            DownloadResult::class.java
        )
    }

    companion object {
        /**
         * Each key's string value equals its name. The callers that enqueue this worker and read
         * its output must use these same constants.
         */
        const val KEY_IS_SECRET_CHAT_INPUT_ARG = "KEY_IS_SECRET_CHAT_INPUT_ARG"
        const val KEY_TYPE_INPUT = "KEY_TYPE_INPUT"
        const val KEY_MESSAGE_ID_INPUT_ARG = "KEY_MESSAGE_ID_INPUT_ARG"
        const val KEY_INDEX_INPUT_ARG = "KEY_INDEX_INPUT_ARG"
        const val KEY_URL_INPUT_ARG = "KEY_URL_INPUT_ARG"
        const val KEY_IS_TEMP_INPUT_ARG = "KEY_IS_TEMP_INPUT_ARG"
        const val KEY_IS_SAVE_INPUT_ARG = "KEY_IS_SAVE_INPUT_ARG"
        const val KEY_FILE_NAME_INPUT_ARG = "KEY_FILE_NAME_INPUT_ARG"
        const val KEY_PROGRESS_RESULT = "KEY_PROGRESS_RESULT"
        const val KEY_DOWNLOAD_RESULT = "KEY_DOWNLOAD_RESULT"
        const val KEY_FILE_EXTENSION = "KEY_FILE_EXTENSION"
    }
}
