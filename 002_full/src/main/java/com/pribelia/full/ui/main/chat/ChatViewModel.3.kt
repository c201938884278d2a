package com.pribelia.full.ui.main.chat

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.pribelia.base.chat.android_utils.ImageUtils
import com.pribelia.base.chat.json.JsonSerializer
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.database.attachment.NeDocument
import com.pribelia.lite.entity.database.attachment.NeLiveLocation
import com.pribelia.lite.entity.database.attachment.NeLocation
import com.pribelia.lite.entity.database.attachment.NeVideo
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.entity.ui.message.NeAudio
import com.pribelia.lite.entity.ui.message.NeImage
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.network.model.FileUpload
import com.pribelia.lite.repository.MessageRepository
import com.pribelia.lite.util.FileUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val messageRepository: MessageRepository,
    private val jsonSerializer: JsonSerializer
) : BaseSDKViewModel() {

    /**
     * Stays null until a group is set; temp messages built meanwhile use "tempGroupId" as their
     * group id.
     */
    private var neGroup: NeGroup? = null

    fun processFileBeforeUpload(
        uriPath: Uri? = null, file: File? = null,
        mediaType: MediaType,
        duration: Long = 0,
        context: Context,
        callbackSuccess: (List<NeSubMessage>, String, NeMessage) -> Unit,
        callbackError: (Boolean, String, String) -> Unit,
        callbackCompressProgress: (String, Int?, Int?, String, String, String) -> Unit,
        callbackUploadProgress: (String, Long?, Long?, Int?, String, String, String) -> Unit
    ) {
        // Compression and upload run on the IO dispatcher inside viewModelScope, so they are
        // cancelled when the view model is cleared and failures go to handlerError.
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            processFileBeforeUploadLaunch(
                uriPath, file, callbackError, duration, this@ChatViewModel,
                mediaType, context, callbackSuccess, callbackCompressProgress, callbackUploadProgress
            )
        }
    }

    fun processForUploadMediaMessage(
        compressRatio: Float? = null,
        listUploadMedia: List<LocalFileModel>,
        mediaType: MediaType,
        context: Context? = null,
        callbackSuccess: (List<NeSubMessage>, String, NeMessage) -> Unit,
        callbackError: (Boolean, String, String) -> Unit,
        callbackCompressProgress: (String, Int?, Int?, String, String, String) -> Unit,
        callbackUploadProgress: (String, Long?, Long?, Int?, String, String, String) -> Unit
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            processForUploadMediaMessageLaunch(
                this@ChatViewModel, listUploadMedia, mediaType,
                callbackSuccess, context, compressRatio,
                callbackError, callbackCompressProgress, callbackUploadProgress
            )
        }
    }

    fun processForUploadPhotoLiveLocation(
        listUploadMedia: List<LocalFileModel>,
        context: Context? = null,
        callbackSuccess: (List<NeSubMessage>, String, NeMessage) -> Unit,
        callbackError: (String, String) -> Unit,
        callbackCompressProgress: (String, Int?, Int?, String, String, String) -> Unit,
        callbackUploadProgress: (String, Long?, Long?, Int?, String, String, String) -> Unit
    ) {
        // Always sent as a live-location message, whatever the caller picked; its error callback
        // takes two strings, unlike the other upload entry points.
        val mediaType = MediaType.LIVE_LOCATION
        if (checkGroupExitsInDb(neGroup)) {
            // The id is read once before launching, so the background work keeps this value even
            // if neGroup changes afterwards.
            val groupId = neGroup?.id
            // Returns without calling callbackError, so the caller gets no feedback when the group
            // or its id is missing.
            if (isNull(neGroup) || groupId == null) return
            viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
                processForUploadPhotoLiveLocationLaunch(
                    this@ChatViewModel, listUploadMedia, mediaType, callbackSuccess, groupId,
                    context, callbackError, callbackCompressProgress, callbackUploadProgress
                )
            }
        } else {
            // The group is not stored in the database yet
            viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
                processForUploadPhotoLiveLocationFallbackLaunch(
                    this@ChatViewModel, callbackError, listUploadMedia, context,
                    callbackSuccess, callbackCompressProgress, callbackUploadProgress
                )
            }
        }
    }

    private fun createdTempMediaMessage(
        tempId: String,
        listUploadMedia: List<LocalFileModel>,
        listUpload: List<FileUpload>,
        mediaType: MediaType,
        selectedForwardGroup: NeGroup? = null
    ): Message {
        val neAttachments = NeAttachments()
        // Photo is sent as type 2, video 4, file 12, audio 3 and map 14; any other media type gets
        // 0 and leaves the attachments empty.
        val messageType = when (mediaType) {
            MediaType.PHOTO -> {
                neAttachments.images = listUpload.mapIndexed { index, image ->
                    Logger.e("images attachment upload index = $index ")
                    // Pairs each upload result with the local file at the same index, so
                    // listUploadMedia must hold at least as many entries as listUpload or this
                    // throws IndexOutOfBoundsException.
                    NeImage(index, listUploadMedia[index].filePath, image.width, image.height, index, true)
                }
                2
            }

            MediaType.VIDEO -> {
                // Video, file, audio and map messages use only the first local file; an empty list
                // throws here and any further files are ignored.
                val localVideoFile = listUploadMedia[0]
                neAttachments.video = NeVideo(
                    localVideoFile.filePath,
                    localVideoFile.fileDuration,
                    null,
                    FileUtils.getWidthOrHeightOfMediaByPath(localVideoFile.filePath, true),
                    FileUtils.getWidthOrHeightOfMediaByPath(localVideoFile.filePath, false)
                )
                4
            }

            MediaType.FILE -> {
                val localFile = listUploadMedia[0]
                neAttachments.file = NeDocument(
                    localFile.filePath,
                    localFile.fileName,
                    localFile.fileExtension,
                    localFile.fileSize,
                    localFile.fileSizeText
                )
                12
            }

            MediaType.AUDIO -> {
                val localAudio = listUploadMedia[0]
                neAttachments.audio = NeAudio(localAudio.filePath, localAudio.fileDuration)
                3
            }

            MediaType.MAP -> {
                val localImageLocation = listUploadMedia[0]
                // Only the first two entries of the size result are read below, so it must return
                // at least two values.
                val sizeImage = ImageUtils.getSize(localImageLocation.filePath)
                neAttachments.type = "location"
                neAttachments.location = NeLocation(
                    localImageLocation.location?.latitude,
                    localImageLocation.location?.longitude,
                    localImageLocation.filePath,
                    localImageLocation.address,
                    sizeImage[0],
                    sizeImage[1]
                )
                14
            }

            else -> 0
        }
        val attachmentString = messageRepository.parseAttachmentToJson(neAttachments)
        val currentGroup = selectedForwardGroup ?: neGroup
        // Falls back to the current group's id, then to a temporary id
        val currentGroupId = selectedForwardGroup?.id ?: neGroup?.id ?: "tempGroupId"
        // The placeholder carries the caller's tempId, updatedAt 0 and isTemp true, and its sender
        // is the current user.
        return Message(
            messageType = messageType,
            id = tempId,
            groupId = currentGroupId,
            senderId = getUserId.toString(),
            updatedAt = 0L,
            attachments = attachmentString,
            isSecret = currentGroup?.isSecretChat == true,
            timeout = if (selectedForwardGroup?.isSecretChat == true) selectedForwardGroup.timeOut
            else if (neGroup?.isSecretChat == true) neGroup?.timeOut
            else null,
            isTemp = true
        )
    }

    private fun createdTempLiveLocationMessage(
        tempId: String,
        listUploadMedia: List<LocalFileModel>,
        isSos: Boolean?,
        mediaType: MediaType
    ): Message {
        val neAttachments = NeAttachments()
        // Any media type other than LIVE_LOCATION gets type 0 and a null live location.
        val messageType = if (mediaType == MediaType.LIVE_LOCATION) {
            val localImageLocation = listUploadMedia[0]
            neAttachments.liveLocation = NeLiveLocation(
                path = localImageLocation.filePath,
                latitude = localImageLocation.location?.latitude.toString(),
                longitude = localImageLocation.location?.longitude.toString(),
                address = localImageLocation.address,
                beforeLocated = isSos
            )
            15
        } else 0
        // Only the live-location object is serialised, not the whole attachments wrapper as in
        // createdTempMediaMessage; a null result becomes an empty string.
        val attachmentString = jsonSerializer.asJson(neAttachments.liveLocation, NeLiveLocation::class.java).orEmpty()
        return Message(
            messageType = messageType,
            id = tempId,
            groupId = neGroup?.id ?: "tempGroupId",
            senderId = getUserId.toString(),
            updatedAt = 0L,
            attachments = attachmentString,
            timeout = if (neGroup?.isSecretChat == true) neGroup?.timeOut
            else null,
            isTemp = true
        )
    }

    private fun actionUpdateTempMessageToUi(
        isFalse: Boolean = false,
        tempMessageId: String? = null,
        dbMessageEntity: DbMessageEntity,
        callbackSuccess: (List<NeSubMessage>, String, NeMessage) -> Unit
    ) {
        // The temp message is handed back through callbackSuccess from the IO dispatcher, unlike
        // the progress callbacks.
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            actionUpdateTempMessageToUiLaunch(
                this@ChatViewModel, dbMessageEntity, isFalse, tempMessageId, callbackSuccess
            )
        }
    }

    private fun actionUpdateCompressProgressToUi(
        messageId: String,
        compress: Int, index: Int?,
        compressId: String, uploadId: String, mergeId: String,
        callbackCompressProgress: (String, Int?, Int?, String, String, String) -> Unit
    ) {
        // Progress callbacks run on the main dispatcher so callers can update views from them
        // directly.
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.main + handlerError) {
            actionUpdateCompressProgressToUiLaunch(
                callbackCompressProgress,
                messageId,
                compress,
                index,
                compressId,
                uploadId,
                mergeId
            )
        }
    }

    private fun actionUpdateUploadProgressToUi(
        messageId: String,
        progress: Long,
        size: Long,
        index: Int?,
        compressId: String, uploadId: String, mergeId: String,
        callbackUploadProgress: (String, Long?, Long?, Int?, String, String, String) -> Unit
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.main + handlerError) {
            actionUpdateUploadProgressToUiLaunch(
                callbackUploadProgress,
                messageId,
                progress,
                size,
                index,
                compressId,
                uploadId,
                mergeId
            )
        }
    }
}
