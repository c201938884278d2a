package com.pribelia.full.ui.main.chat

import android.content.Intent
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.ArrayCreatingInputMerger
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.setInputMerger
import androidx.work.workDataOf
import com.pribelia.base.chat.android_utils.ImageUtils
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.util.ConvertUtil
import com.pribelia.base.chat.util.isLocalLink
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.full.worker.download.DownloadMergeWorker
import com.pribelia.full.worker.download.DownloadWorker
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.database.attachment.NeDocument
import com.pribelia.lite.entity.database.attachment.NeLocation
import com.pribelia.lite.entity.database.attachment.NeVideo
import com.pribelia.lite.entity.database.message.DbMessageAttachmentEntity
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.entity.ui.local.UploadFileSuccessModel
import com.pribelia.lite.entity.ui.message.NeAudio
import com.pribelia.lite.entity.ui.message.NeImage
import com.pribelia.lite.network.model.FileUpload
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.FileUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class ChatViewModel
@Inject
constructor() : BaseSDKViewModel() {

    /**
     * This methods describes the download and share process.
     *
     * @param fileUrls is a list file urls
     * @param messageType refers to the type of message that needs to be downloaded
     * @param fileExtension refers to the extension of the file
     *
     * @param callbackResult returns the result and the share intent when data is complete
     * @param callbackProgress returns the saved data processing progress
     * @param callbackId returns the download requests and the id of the merge request
     */
    private fun doShareFile(
        fileUrls: List<String>,
        messageType: Int,
        fileExtension: String = "",
        callbackResult: (Boolean, Intent) -> Unit,
        callbackId: (List<String>, String) -> Unit,
        callbackProgress: (Int) -> Unit,
    ) {
        // fileUrls must not be empty. Only the first url decides whether the whole list is shared
        // directly or downloaded first.
        if (fileUrls[0].isLocalLink()) {
            val shareIntent = AppUtils.convertShareUri(fileUrls, messageType, fileExtension)
            // If no share intent can be built, nothing is reported.
            shareIntent?.let { callbackResult.invoke(true, shareIntent) }
        } else {
            downloadFiles(
                fileUrls = fileUrls,
                type = messageType,
                fileExtension = fileExtension,
                callbackResult = { isSuccess, filePaths ->
                    if (isSuccess) {
                        // On a failed download or a null share intent, callbackResult is never
                        // called. Only success reaches the caller.
                        AppUtils.convertShareUri(filePaths, messageType, fileExtension)?.let {
                            callbackResult.invoke(true, it)
                        }
                    }
                },
                callbackProgress = callbackProgress,
                callbackId = callbackId
            )
        }
    }

    /**
     *
     * This method describes the download process.
     *
     * @param fileUrls is a list file urls
     * @param type refers to the type of message that needs to be downloaded
     * @param fileExtension refers to the extension of the file
     * @param fileName refers to title of download file
     *
     * @param callbackResult returns results and files to show the receiver when data is complete
     * @param callbackProgress returns the saved data processing progress
     * @param callbackId returns the download requests and the id of the merge request
     */
    private fun downloadFiles(
        fileUrls: List<String>,
        type: Int = MediaType.FILE.ordinal,
        fileExtension: String = "",
        fileName: String? = null,
        callbackResult: (Boolean, List<String>) -> Unit,
        callbackProgress: (Int) -> Unit,
        callbackId: (List<String>, String) -> Unit,
    ) {
        // This list is filled only after the merge worker has finished.
        val imageFilePaths = arrayListOf<String>()
        val imageDownloadWorkers = arrayListOf<OneTimeWorkRequest>()
        val finalWorker =
            OneTimeWorkRequestBuilder<DownloadMergeWorker>()
                .setInputMerger(ArrayCreatingInputMerger::class)
                .build()

        fileUrls.forEach { url ->
            val downloadWorker = OneTimeWorkRequestBuilder<DownloadWorker>()
                .setInputData(
                    workDataOf(
                        "KEY_URL_INPUT_ARG" to url,
                        "KEY_IS_TEMP_INPUT_ARG" to false,
                        "KEY_IS_SAVE_INPUT_ARG" to true,
                        "KEY_TYPE_INPUT" to type,
                        "KEY_FILE_EXTENSION" to fileExtension,
                        "KEY_FILE_NAME_INPUT_ARG" to (if (fileName.isNotNull()) fileName else "temp_file_${System.currentTimeMillis()}")
                    )
                ).build()
            imageDownloadWorkers.add(downloadWorker)
        }
        // The ids are handed out before enqueueing, so the caller has them before any work can
        // start. This is why the merge request is built ahead of the loop.
        callbackId.invoke(imageDownloadWorkers.map { it.toString() }, finalWorker.id.toString())

        // The merge worker runs only after every download has finished. If any download fails,
        // WorkManager fails the merge as well, so mergeInfo is not SUCCEEDED and the failure
        // branch runs.
        WorkManager.getInstance(Utils.getApp())
            .beginWith(imageDownloadWorkers)
            .then(finalWorker)
            .enqueue()

        // The wait is tied to viewModelScope. If the view model is cleared, no callbacks are
        // delivered, but the enqueued work itself is left to WorkManager.
        viewModelScope.launch(
            context = viewModelScope.coroutineContext + getPostExecutionThread.main + handlerError
        ) {
            val workManager = WorkManager.getInstance(Utils.getApp())
            // Progress follows the number of finished download workers
            imageDownloadWorkers.forEachIndexed { index, request ->
                workManager.getWorkInfoByIdLiveData(request.id).asFlow().first { it?.state?.isFinished == true }
                // With 3 downloads, progress reports 33, 66 and then 100.
                callbackProgress.invoke((index + 1) * 100 / imageDownloadWorkers.size)
            }
            val mergeInfo = workManager.getWorkInfoByIdLiveData(finalWorker.id).asFlow()
                .first { it?.state?.isFinished == true }
            if (mergeInfo?.state == WorkInfo.State.SUCCEEDED) {
                // ArrayCreatingInputMerger passes every download's output to the merge worker as
                // arrays, so each output value may be a single String or an array. Both are
                // collected, keys are ignored, and values of any other type are dropped.
                mergeInfo.outputData.keyValueMap.values.forEach { value ->
                    when (value) {
                        is String -> imageFilePaths.add(value)
                        is Array<*> -> imageFilePaths.addAll(value.filterIsInstance<String>())
                    }
                }
                callbackResult.invoke(true, imageFilePaths)
            } else {
                callbackResult.invoke(false, imageFilePaths)
            }
        }
    }

    // A url with more than two path segments is treated as a local file path
    internal fun checkAttachmentContainFilePath(
        dbMessageAttachmentEntity: DbMessageAttachmentEntity,
        type: Int
    ): Boolean {
        var check = false
        when (type) {
            4 -> {
                // A missing attachment or url yields false. Any type not listed below also yields
                // false.
                val localUrl = dbMessageAttachmentEntity.video?.url ?: return check
                if (localUrl.split("/").size > 2) check = true
            }

            3 -> {
                val audioUrl = dbMessageAttachmentEntity.audio?.url ?: return check
                if (audioUrl.split("/").size > 2) check = true
            }

            2 -> {
                if (dbMessageAttachmentEntity.images.isNotEmpty()) {
                    // For several images, only the first image's url decides the result.
                    val localUrl = dbMessageAttachmentEntity.images[0]?.url ?: return check
                    // "/storage/a.jpg" splits into 3 parts and counts as a local path. "a/b" gives
                    // 2 and does not.
                    if (localUrl.split("/").size > 2) check = true
                }
            }

            12 -> {
                val localUrl = dbMessageAttachmentEntity.file?.url ?: return check
                if (localUrl.split("/").size > 2) check = true
            }
        }
        return check
    }

    // Only urls that point to an existing file are returned. Missing files are skipped without
    // error, and an unlisted type gives an empty list.
    internal fun getListLocalFileFromMediaAttachment(
        dbMessageAttachmentEntity: DbMessageAttachmentEntity,
        type: Int
    ): List<LocalFileModel> {
        val listUploadInfo = arrayListOf<LocalFileModel>()
        when (type) {
            4 -> {
                val localUrl = dbMessageAttachmentEntity.video?.url ?: return listUploadInfo
                if (com.pribelia.base.chat.android_utils.FileUtils.isFileExists(localUrl)) {
                    listUploadInfo.add(
                        FileUtils.getLocalFileByPath(
                            localUrl,
                            MediaType.VIDEO
                        )
                    )
                }
            }

            3 -> {
                val localUrl = dbMessageAttachmentEntity.audio?.url ?: return listUploadInfo
                if (com.pribelia.base.chat.android_utils.FileUtils.isFileExists(localUrl)) {
                    listUploadInfo.add(
                        FileUtils.getLocalFileByPath(
                            localUrl,
                            MediaType.AUDIO
                        )
                    )
                }
            }

            2 -> {
                dbMessageAttachmentEntity.images.forEach {
                    // An image without a url is skipped, and the remaining images are still
                    // checked.
                    val localUrl = it.url ?: return@forEach
                    if (com.pribelia.base.chat.android_utils.FileUtils.isFileExists(localUrl)) {
                        listUploadInfo.add(
                            FileUtils.getLocalFileByPath(
                                localUrl,
                                MediaType.PHOTO
                            )
                        )
                    }
                }
            }

            12 -> {
                val localUrl = dbMessageAttachmentEntity.file?.url ?: return listUploadInfo
                if (com.pribelia.base.chat.android_utils.FileUtils.isFileExists(localUrl)) {
                    listUploadInfo.add(
                        FileUtils.getLocalFileByPath(
                            localUrl,
                            MediaType.FILE
                        )
                    )
                }
            }
        }
        return listUploadInfo
    }

    // The list position becomes indexChildPhoto for every media type. Only photos have their
    // dimensions read; all other types get 0 by 0.
    internal fun getListFileUploadByLocalFile(
        messageId: String,
        listLocalFile: List<LocalFileModel>,
        mediaType: MediaType,
    ): List<FileUpload> {
        return listLocalFile.mapIndexed { index, localFileModel ->
            if (mediaType == MediaType.PHOTO) {
                // getSize is read as width at index 0 and height at index 1.
                val imageSize = ImageUtils.getSize(localFileModel.filePath)
                FileUpload(
                    pathUrl = localFileModel.filePath,
                    width = imageSize[0],
                    height = imageSize[1],
                    indexChildPhoto = index,
                    messageId = messageId
                )
            } else {
                FileUpload(
                    pathUrl = localFileModel.filePath,
                    width = 0,
                    height = 0,
                    messageId = messageId,
                    indexChildPhoto = index
                )
            }
        }
    }

    // Video, audio, file and map read only the first upload, so listUploadMedia must not be empty
    // for them. Photos map every upload in order. Any other media type returns an empty
    // NeAttachments.
    internal fun createAttachmentByListUid(
        mediaType: MediaType,
        listUploadMedia: List<UploadFileSuccessModel>,
        dbMessageAttachmentEntity: DbMessageAttachmentEntity,
        videoThumb: String?,
    ): NeAttachments {
        val data = NeAttachments()
        when (mediaType) {
            MediaType.VIDEO -> {
                data.video = NeVideo(
                    fileUid = listUploadMedia[0].fileUid,
                    duration = dbMessageAttachmentEntity.video?.duration,
                    thumbnailUri = videoThumb,
                    width = dbMessageAttachmentEntity.video?.width ?: 0,
                    height = dbMessageAttachmentEntity.video?.height ?: 0
                )
            }

            MediaType.PHOTO -> {
                // The list position is used both as the first argument and as indexPosition.
                data.images = listUploadMedia.mapIndexed { index, upload ->
                    NeImage(
                        index,
                        fileUid = upload.fileUid,
                        imageWidth = upload.fileWidth,
                        imageHeight = upload.fileHeight,
                        indexPosition = index
                    )
                }
            }

            MediaType.AUDIO -> {
                data.audio = NeAudio(
                    fileUid = listUploadMedia[0].fileUid,
                    duration = dbMessageAttachmentEntity.audio?.duration ?: 0L
                )
            }

            MediaType.FILE -> {
                data.file = NeDocument(
                    fileUid = listUploadMedia[0].fileUid,
                    fileName = dbMessageAttachmentEntity.file?.name,
                    fileExtension = dbMessageAttachmentEntity.file?.extension,
                    fileSize = dbMessageAttachmentEntity.file?.size,
                    sizeString = if (dbMessageAttachmentEntity.file?.size == null) null else ConvertUtil.convertSize(dbMessageAttachmentEntity.file?.size ?: 0L)
                )
            }

            MediaType.MAP -> {
                data.location = NeLocation(
                    latitude = dbMessageAttachmentEntity.location?.lat?.toDoubleOrNull(),
                    longitude = dbMessageAttachmentEntity.location?.longLocation?.toDoubleOrNull(),
                    fileUid = listUploadMedia[0].fileUid,
                    height = dbMessageAttachmentEntity.video?.width ?: 0,
                    width = dbMessageAttachmentEntity.video?.height ?: 0,
                    label = dbMessageAttachmentEntity.location?.address
                )
            }

            else -> Unit
        }
        return data
    }
}
