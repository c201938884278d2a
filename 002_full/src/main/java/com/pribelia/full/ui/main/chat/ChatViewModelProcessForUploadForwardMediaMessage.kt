/*
 * Forwards local media into another group: it builds a temporary message, stores it in the
 * database, uploads the files, then sends the finished message over the socket. All of this runs
 * in one view model coroutine. The temporary id created at the start ties together the upload file
 * list, the stored row and the socket send, and it is the id the error callback reports. Video
 * adds a thumbnail upload whose result is kept in a local variable and read when the file upload
 * succeeds. Compression and upload progress are discarded.
 */
package com.pribelia.full.ui.main.chat

import android.content.Context
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.util.TimerSupport

internal fun ChatViewModel.processForUploadForwardMediaMessage(
    selectedForwardGroup: NeGroup,
    listUploadMedia: MutableList<LocalFileModel>,
    mediaType: MediaType,
    context: Context,
    compressRatio: Float?,
    callbackError: (error: String, tempMessageId: String) -> Unit,
    callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit
) {
    launchOnViewModelScope {
        // A group without an id ends the work with no callback of either kind.
        val groupId = selectedForwardGroup.id ?: return@launchOnViewModelScope
        // Sender name and avatar fall back to empty strings when no user is available.
        val senderName = socketRepository.getUser?.getDisplayName ?: ""
        val senderAvatar = socketRepository.getUser?.getDisplayAvatar ?: ""
        // The id is the current nano time plus one, as text: 1000 becomes "1001". It is reused for
        // the files, the stored row and the socket send.
        val tempMessageId = TimerSupport.nowNano().plus(1).toString()
        val listUploadFile = getListFileUploadByLocalFile(tempMessageId, listUploadMedia, mediaType)
        val tempMessage =
            createdTempMediaMessage(
                tempMessageId,
                listUploadMedia,
                listUploadFile,
                mediaType
            )
        // save db
        val dbMessage = messageRepository.mapMessageSKToDb(tempMessage)
        // dbMessage is kept and later handed to sendMessageToSocket together with the uploaded
        // message.
        val rowIDInserted =
            messageRepository.insertMessageAndUpdateGroup(dbMessage, groupId, needUpdateGroup = false)
        // A null insert result (nothing stored) stops silently; a stored row always goes on to
        // upload, so the "Upload error" branch below is not reached.
        if (rowIDInserted == null) return@launchOnViewModelScope
        else if (true) {
            if (mediaType == MediaType.VIDEO) {
                // videoThumb starts empty and is set only by a Success result. The uploadFiles
                // success callback reads its value at the moment that callback runs, so it stays
                // empty if the thumbnail has not succeeded by then.
                var videoThumb = ""
                val isSecretChat = selectedForwardGroup.isSecretChat()
                // Only the first file's path is used for the thumbnail.
                val filePath = listUploadMedia[0].filePath
                uploadThumbnailFile(tempMessageId, isSecretChat, filePath, context, {
                    when (it) {
                        is ResultData.Success -> videoThumb = it.data.toString()
                        is ResultData.Failed -> {
                            // Thumbnail failures post an error to the screen state but do not stop
                            // the video upload below.
                            postError(screenState, it.message)
                            Logger.d("upload thumbnail fail")
                        }
                        else -> postError(screenState, "")
                    }
                }, {
                    when (it) {
                        is ResultData.Failed -> postError(screenState, it.message)
                        else -> postError(screenState, "")
                    }
                    Logger.d("upload thumbnail error")
                })
                // Encryption follows whether the forward target is a secret chat, and the same
                // compress ratio, possibly null, is passed through.
                uploadFiles(
                    compressRatio = compressRatio,
                    isEncryptedFile = selectedForwardGroup.isSecretChat(),
                    files = listUploadFile,
                    fileType = mediaType,
                    callbackSuccess = { lstFileUploaded ->
                        val messageForSend =
                            updateTempMessageUpload(
                                mediaType,
                                tempMessage,
                                videoThumb,
                                lstFileUploaded.toMutableList()
                            )
                        sendMessageToSocket(
                            groupId,
                            tempMessageId,
                            messageForSend,
                            senderName,
                            senderAvatar,
                            dbMessage,
                            callbackSuccess
                        )
                    },
                    callbackError = { tempId, error ->
                        callbackError.invoke(error.orEmpty(), tempMessageId)
                    },
                    callbackCompressProgress = { _, _, _, _, _, _ -> },
                    callbackUploadProgress = { _, _, _, _, _, _, _ -> }
                )
            } else {
                // Non-video media uses the same upload and send path with an empty thumbnail.
                // Upload errors report the error text, or an empty string when it is null, with
                // the local temp id rather than the id uploadFiles passes.
                uploadFiles(
                    compressRatio = compressRatio,
                    isEncryptedFile = selectedForwardGroup.isSecretChat(),
                    files = listUploadFile,
                    fileType = mediaType,
                    callbackSuccess = { lstFileUploaded ->
                        val messageForSend =
                            updateTempMessageUpload(
                                mediaType,
                                tempMessage,
                                "",
                                lstFileUploaded.toMutableList()
                            )
                        sendMessageToSocket(
                            groupId,
                            tempMessageId,
                            messageForSend,
                            senderName,
                            senderAvatar,
                            dbMessage,
                            callbackSuccess
                        )
                    },
                    callbackError = { tempId, error ->
                        callbackError.invoke(error.orEmpty(), tempMessageId)
                    },
                    callbackCompressProgress = { _, _, _, _, _, _ -> },
                    callbackUploadProgress = { _, _, _, _, _, _, _ -> }
                )
            }
        } else {
            callbackError.invoke("Upload error", tempMessageId)
        }
    }
}
