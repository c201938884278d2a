package com.pribelia.full.ui.main.chat

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.pribelia.base.chat.android_utils.IntentUtils
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.json.JsonSerializer
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.full.worker.upload.UploadWorker
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.ui.NeSticker
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.network.model.FileUpload
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.repository.StickerRepository
import com.pribelia.lite.util.FileUtils
import com.pribelia.lite.util.getFileUrl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val socketRepository: SocketRepository,
    private val jsonSerializer: JsonSerializer,
    private val stickerRepository: StickerRepository,
    private val navigationDispatcher: Dispatcher<NavController.() -> Unit>
) : BaseSDKViewModel() {

    var neGroup: NeGroup? = null

    fun createStickerMessage(
        neSticker: NeSticker,
        callbackSuccess: (List<NeSubMessage>, String, NeMessage) -> Unit,
        callbackError: (String, String) -> Unit
    ) {
        val stickerServerId = getDbManager.getStickerCategoryServerId(neSticker.categoryId)
        Logger.d("2513 - send sticker with serverId = $stickerServerId")
        // Read before branching so group creation has a type even when neGroup is null; 3 is used
        // when no type is available.
        val groupType = neGroup?.type ?: 3
        // When the group is already stored locally the sticker goes straight into it; otherwise a
        // group is created on the server first and the sticker is sent into that.
        if (checkGroupExitsInDb(neGroup)) {
            // If neGroup has no id, nothing is sent and neither callback fires.
            val groupId = neGroup?.id ?: return
            viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
                // Content holds the sticker id as text, or an empty string when the sticker has no
                // id. createdTime is in whole seconds: 12345 ms becomes 12.
                val neMessage = NeMessage(
                    groupId = groupId,
                    type = NeMessage.Type.STICKER,
                    content = neSticker.id?.toString() ?: "",
                    createdTime = System.currentTimeMillis() / 1000,
                    state = NeMessage.State.SYNCED,
                    attachment = NeAttachments(sticker = neSticker)
                )
                ChatMessageManager.onSendMessage(neMessage, onSuccess = { neMessages ->
                    callbackSuccess(neMessages, groupId, neMessage)
                })
            }
        } else {
            // The group is not stored yet: create it first, then send the sticker into it
            viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
                // The sticker's userId is the only member passed to the new group.
                val resultData = socketRepository.createSecretChatGroup(mutableListOf(neSticker.userId), groupType)
                // On failure the error text and the sticker id (empty if none) go to
                // callbackError, and no message is built.
                if (resultData.isError) {
                    callbackError(resultData.error.orEmpty(), neSticker.id?.toString() ?: "")
                    return@launch
                }
                // If the response carries no group id, or the group cannot yet be read from the
                // database, nothing is sent and no callback fires.
                val currentGroupId = resultData.data?.group?.id ?: return@launch
                val group = getDbManager.getGroup(currentGroupId)
                group?.let {
                    // Unlike the stored-group path, this message sets userSend explicitly.
                    val neMessage = NeMessage(
                        groupId = currentGroupId,
                        type = NeMessage.Type.STICKER,
                        content = neSticker.id?.toString() ?: "",
                        createdTime = System.currentTimeMillis() / 1000,
                        userSend = socketRepository.getMe(),
                        state = NeMessage.State.SYNCED,
                        attachment = NeAttachments(sticker = neSticker)
                    )
                    // The new group's id is passed back, so the caller learns which group the
                    // sticker went to.
                    ChatMessageManager.onSendMessage(neMessage, onSuccess = { neMessages ->
                        callbackSuccess(neMessages, currentGroupId, neMessage)
                    })
                }
            }
        }
    }

    fun recentStickerClick(stickerId: String?, time: Long) {
        stickerRepository.recentStickerClick(stickerId, time)
    }

    private suspend fun uploadThumbnailFile(
        messageId: String,
        isEncryptedFile: Boolean,
        videoPath: String,
        context: Context? = null,
        callbackSuccess: (ResultData<String>) -> Unit = {},
        callbackError: (ResultData<String>) -> Unit = {},
    ) {
        // If no bitmap can be taken from the video path, nothing is uploaded and neither callback
        // fires.
        val bitmap = FileUtils.getBitmapFromLocalPath(videoPath, context) ?: return
        val thumbPath = FileUtils.convertBitmapToUriTemp(bitmap)

        // uploadFile is null when the temporary thumbnail has no path, and it is serialized as
        // null.
        val uploadFile = thumbPath?.path?.let { FileUpload(it, messageId = messageId) }
        // The input keys must match the names UploadWorker reads. The media type is always PHOTO
        // because the thumbnail is an image.
        val uploadRawWorkRequest = OneTimeWorkRequestBuilder<UploadWorker>().setInputData(
            workDataOf(
                "KEY_THUMBNAIL_ARG" to true,
                "KEY_ENCRYPT_ARG" to isEncryptedFile,
                "KEY_MEDIA_TYPE_ARG" to jsonSerializer.asJson(MediaType.PHOTO,MediaType::class.java),
                "KEY_UPLOAD_FILE_ARG" to jsonSerializer.asJson(uploadFile,FileUpload::class.java)
            )
        ).build()
        WorkManager.getInstance(Utils.getApp()).enqueue(uploadRawWorkRequest)
        // LiveData observers must be added on the main thread, hence the switch.
        withContext(getPostExecutionThread.main) {
            // Report the upload outcome once the worker has finished
            WorkManager.getInstance(Utils.getApp()).getWorkInfoByIdLiveData(uploadRawWorkRequest.id)
                .observeForever { workInfo ->
                    when (workInfo?.state) {
                        WorkInfo.State.SUCCEEDED -> callbackSuccess(ResultData.Success(messageId))
                        WorkInfo.State.FAILED, WorkInfo.State.CANCELLED ->
                            callbackError(ResultData.Failed(messageId))
                        else -> Unit
                    }
                }
        }
    }

    private fun goToViewMedia(
        neMedia: NeMedia,
        neGroup: NeGroup,
        isShowFromForward: Boolean = false
    ) {
        // Navigation is sent as a NavController lambda through the dispatcher, so this class holds
        // no NavController.
        navigationDispatcher.emit {
            navigate(
                R.id.viewMediaFragment,
                bundleOf(
                    "neMedia" to neMedia,
                    "neGroup" to neGroup,
                    "isShowFromForward" to isShowFromForward
                )
            )
        }
    }

    fun displayMedia(
        url: String,
        neGroup: NeGroup,
        mediaType: Int,
        messageId: String? = "",
        isShowFromForward: Boolean,
        neAttachments: NeAttachments? = null
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            val neMedia = NeMedia(
                url = url,
                messageId = messageId,
                mediaType = mediaType,
                attachments = neAttachments,
            )
            withContext(getPostExecutionThread.main) {
                goToViewMedia(neMedia, neGroup, isShowFromForward)
            }
        }
    }

    fun clearUnreadMessageCount() {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            neGroup?.id?.let { groupId ->
                getDbManager.clearUnreadMessageCount(groupId)
            }
        }
    }

    /**
     * Two null ids count as the same group.
     */
    fun isCurrentGroup(currentGroupId: String?, updateGroupId: String?): Boolean {
        return currentGroupId == updateGroupId
    }

    fun isSecretGroup(groupId: String?): Boolean {
        return socketRepository.getDbManager.isSecretGroup(groupId)
    }

    fun doActionShare(
        neMessage: NeMessage,
        callbackResult: (Boolean, Intent) -> Unit,
        callbackId: (List<String>, String) -> Unit,
        callbackProgress: (Int) -> Unit
    ) {
        // Other message types share nothing, and no callback fires.
        when (neMessage.type) {
            // Text
            0 -> {
                callbackResult(true, IntentUtils.getShareTextIntent(neMessage.content))
            }
            // Photo
            2 -> {
                // Each image url is mapped through getFileUrl; an image with a null url gives a
                // null entry.
                neMessage.attachment?.images?.let {
                    val arrLocalPath = it.map { n2Image -> n2Image.url?.getFileUrl() }
                    doShareFile(
                        arrLocalPath,
                        2,
                        ".png",
                        callbackResult,
                        callbackId,
                        callbackProgress,
                    )
                }
            }
            // File
            12 -> {
                neMessage.attachment?.file?.url?.let {
                    doShareFile(
                        listOf(it),
                        12,
                        neMessage.attachment?.file?.extension ?: "",
                        callbackResult,
                        callbackId,
                        callbackProgress,
                    )
                }
            }
            // Video
            4 -> {
                neMessage.attachment?.video?.url?.let {
                    doShareFile(
                        listOf(it),
                        4,
                        ".mp4",
                        callbackResult,
                        callbackId,
                        callbackProgress,
                    )
                }
            }
            // Audio
            3 -> {
                neMessage.attachment?.audio?.url?.let {
                    doShareFile(
                        listOf(it),
                        3,
                        ".m4a",
                        callbackResult,
                        callbackId,
                        callbackProgress,
                    )
                }
            }
        }
    }

    /**
     * Lets callers run the onCleared cleanup directly.
     */
    fun destroy() {
        onCleared()
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            clearTempUploadFiles()
        }
    }

    private fun clearTempUploadFiles() {
        // Only secret chats clear the temporary upload folder; everything under
        // filesDir/upload_file is deleted.
        if (neGroup?.isSecretChat() == true) {
            val tempUploadFilePath = Utils.getApp().filesDir.path + "/upload_file"
            com.pribelia.base.chat.android_utils.FileUtils.deleteAllInDir(tempUploadFilePath)
        }
    }
}
