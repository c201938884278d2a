/*
 * Compresses one upload file in the background under WorkManager before it is sent. The FileUpload
 * and MediaType arrive as JSON in the input data. Videos go through VideoCompressor into a
 * temporary file, photos are compressed, rotated and rewritten, and other types pass through
 * unchanged. Each finished path puts JSON under KEY_COMPRESS_RESULT, and startWork returns a
 * future that is completed later instead of blocking.
 */
package com.pribelia.full.worker.upload

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import androidx.hilt.work.HiltWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import androidx.work.impl.utils.futures.SettableFuture

import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.google.common.util.concurrent.ListenableFuture
import com.pribelia.base.chat.android_utils.ImageUtils
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.json.JsonSerializer
import com.pribelia.base.chat.util.ConvertUtil
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.network.model.FileUpload
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.CompressUtil

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

@HiltWorker
class CompressWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val jsonSerializer: JsonSerializer,
) : ListenableWorker(context, workerParameters) {

    /**
     * These keys are shared with whoever enqueues this worker and reads its output; KEY_INDEX_ARG
     * is not read here.
     */
    companion object {
        const val KEY_MEDIA_TYPE_ARG = "KEY_MEDIA_TYPE_ARG"
        const val KEY_UPLOAD_FILE_ARG = "KEY_UPLOAD_FILE_ARG"
        const val KEY_INDEX_ARG = "KEY_INDEX_ARG"
        const val KEY_COMPRESS_RATIO_ARG = "KEY_COMPRESS_RATIO_ARG"
        const val KEY_COMPRESS_RESULT = "KEY_COMPRESS_RESULT"
        const val KEY_COMPRESS_PROGRESS = "KEY_COMPRESS_PROGRESS"
    }

    /**
     * RestrictedApi is suppressed because SettableFuture comes from WorkManager's internal utils
     * package.
     */
    @SuppressLint("RestrictedApi")
    override fun startWork(): ListenableFuture<Result> {
        val settableFuture = SettableFuture.create<Result>()
        val fileUpload =
            jsonSerializer.asObject(
                inputData.getString(KEY_UPLOAD_FILE_ARG),
                FileUpload::class.java
            )
        val mediaType = jsonSerializer.asObject(
            inputData.getString(KEY_MEDIA_TYPE_ARG),
            MediaType::class.java
        )
        // Without a readable FileUpload there is nothing to compress, so the work fails at once
        // with no output data.
        if (fileUpload == null) {
            settableFuture.set(Result.failure())
        } else {

            // The work runs on its own three-thread pool, and startWork returns the still-pending
            // future right after launching it.
            val threadPool = Executors.newFixedThreadPool(3)
            CoroutineScope(threadPool.asCoroutineDispatcher()).launch {
                var outputData: Data? = null
                if (mediaType == MediaType.VIDEO) {
                    val compressRatio = inputData.getFloat(KEY_COMPRESS_RATIO_ARG, 0f)
                    // A missing ratio reads as 0, so the input JSON is returned as is and no
                    // compression happens.
                    if (compressRatio == 0f) {
                        outputData = workDataOf(KEY_COMPRESS_RESULT to inputData.getString(KEY_UPLOAD_FILE_ARG))
                        settableFuture.set(Result.success(outputData!!))
                        return@launch
                    }
                    var oldProgress = -1
                    // The compressed video is written to a fresh temp file, whose path replaces
                    // the upload's file in the result.
                    val compressedFile = CompressUtil.createTempVideoFile()
                    val outputPath = compressedFile?.path ?: ""
                    VideoCompressor.start(
                            fileUpload.file,
                            outputPath,
                            object : CompressionListener {
                                override fun onProgress(percent: Float) {
                                    val percentCompress = percent.toInt()
                                    // Progress is published only while the work is not stopped and
                                    // the whole-number percent rises. For example, callbacks at
                                    // 12.3 and 12.8 both truncate to 12, so only the first is
                                    // sent.
                                    if (!isStopped && oldProgress < percentCompress) {
                                        val data = workDataOf(KEY_COMPRESS_PROGRESS to percentCompress)
                                        setProgressAsync(data)
                                        oldProgress = percentCompress
                                    }
                                }

                                override fun onStart() {
                                    Log.e("Start Compressing", "Start Compressing")
                                }

                                override fun onSuccess() {
                                    Log.e("End Compressing", "End Compressing")
                                    Log.e("Origin Video", "Origin Video Size:   ${ConvertUtil.convertSize(fileUpload.fileSize)}")
                                    // Only the path is switched to the compressed output before
                                    // the FileUpload is serialized as the result.
                                    fileUpload.file = outputPath
                                    Log.e("Compressed Video", "Compressed Video Size:   ${ConvertUtil.convertSize(fileUpload.fileSize)}")
                                    outputData = workDataOf(KEY_COMPRESS_RESULT to jsonSerializer.asJson(fileUpload, FileUpload::class.java))
                                    settableFuture.set(Result.success(outputData!!))
                                }

                                // Failure cancels the compressor and still returns the FileUpload
                                // JSON, now pointing at the output path, inside the failure
                                // result.
                                override fun onFailure(failureMessage: String) {
                                    VideoCompressor.cancel()
                                    fileUpload.file = outputPath
                                    outputData = workDataOf(KEY_COMPRESS_RESULT to jsonSerializer.asJson(fileUpload, FileUpload::class.java))
                                    settableFuture.set(Result.failure(outputData!!))
                                }

                                override fun onCancelled() {

                                }
                            },
                            // a ratio of 1080 asks for the highest quality preset
                            if (compressRatio == 1080f) VideoQuality.VERY_HIGH else VideoQuality.HIGH,
                            false,
                            true
                        )

                }
                else if(mediaType == MediaType.PHOTO) {
                    // Photos are compressed first, then rotated by the degree read from the
                    // original file, around the centre of the compressed image.
                    val compressedImage = CompressUtil.compressImage(fileUpload.file)
                    val size = ImageUtils.getSize(compressedImage)
                    val bitmapOld = ImageUtils.getBitmap(compressedImage)
                    val degree = ImageUtils.getRotateDegree(fileUpload.file)
                    // The pivot is half of each size entry, so a 1080 by 1920 image turns about
                    // 540, 960.
                    val bitmap = ImageUtils.rotate(bitmapOld,degree,size[0]/2,size[1]/2, true)
                    // If rotation or writing the bitmap yields nothing, the upload keeps its
                    // original path and the work still succeeds.
                    if (bitmap != null) {
                        val compressedFile = AppUtils.createFileFromBitmap(Utils.getApp(), bitmap)
                        compressedFile?.let {
                            fileUpload.file = it.absolutePath
                        }
                    }
                    outputData = workDataOf(KEY_COMPRESS_RESULT to jsonSerializer.asJson(fileUpload, FileUpload::class.java))
                    settableFuture.set(Result.success(outputData!!))
                }
                else {
                    // Types other than video and photo, including a null MediaType, pass the input
                    // JSON through unchanged.
                    outputData = workDataOf(KEY_COMPRESS_RESULT to inputData.getString(KEY_UPLOAD_FILE_ARG))
                    settableFuture.set(Result.success(outputData!!))
                }
            }
            // shutdown accepts no new tasks but lets the already-submitted one finish, so the
            // pool's threads end once that work is done.
            threadPool.shutdown()

        }

        return settableFuture
    }
}
