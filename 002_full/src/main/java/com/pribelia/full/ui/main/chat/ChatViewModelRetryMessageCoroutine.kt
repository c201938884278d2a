/*
 * Resends a stored message by rebuilding its attachment payload, writing the result into the
 * shared Ref holders and then calling callbackAction. Photo, audio, video and file messages whose
 * attachment passes checkAttachmentContainFilePath have their local files uploaded again through
 * uploadFiles. On success, ChatViewModelRetryMessageUploadCallback builds the attachment JSON. On
 * failure, chatViewModelRetryMessageFailCoroutine is launched on the view model scope. Other media
 * attachments, forwards and replies skip uploading and are serialized directly.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.util.AppUtils
import kotlin.jvm.internal.Ref

internal suspend fun ChatViewModel.chatViewModelRetryMessageCoroutine(
    dbMessageEntity: DbMessageEntity,
    callbackAction: () -> Unit,
    strAttachment: Ref.ObjectRef<String>,
    isTextType: Ref.BooleanRef,
    viewModel: ChatViewModel,
    messageType: Int,
    messageId: String,
    callbackError: (Boolean, String?, String?) -> Unit,
    callbackCompressProgress: (String?, Int, Int?, String?, String?, String?) -> Unit,
    callbackUploadProgress: (String?, Long, Long, Int?, String?, String?, String?) -> Unit
) {
    val dbAttachment = dbMessageEntity.messageAttachments

    // With no attachments there is nothing to rebuild, so callbackAction runs with strAttachment
    // and isTextType left as the caller set them.
    if (dbAttachment == null) {
        callbackAction()
        return
    }

    // Media messages: 2 photo, 4 video, 3 audio, 12 file
    if (dbMessageEntity.messageType == 2 ||
        dbMessageEntity.messageType == 4 ||
        dbMessageEntity.messageType == 3 ||
        dbMessageEntity.messageType == 12
    ) {
        val type = dbMessageEntity.messageType
        val attachment = dbMessageEntity.messageAttachments
        // The type is already one of the four media codes here; the check mainly gives non-null
        // locals for the calls below.
        if (type == null || attachment == null) {
            callbackAction()
            return
        }
        if (viewModel.checkAttachmentContainFilePath(attachment, type)) {
            val listLocalFileUpload =
                viewModel.getListLocalFileFromMediaAttachment(attachment, type)
            // If no local files are found, or the later upload list comes out empty, the function
            // ends without calling callbackAction or callbackError.
            if (listLocalFileUpload.isNotEmpty()) {
                var compressRatio: Float? = null
                // videoThumb is shared with the upload callback. It starts empty and is filled
                // only when the thumbnail upload succeeds, so the callback reads whatever value it
                // holds when the uploads finish.
                val videoThumb: Ref.ObjectRef<String> = Ref.ObjectRef()
                videoThumb.element = ""

                // This uses the messageType parameter, not the entity's field. For example, 4
                // gives VIDEO, with a compress ratio from the first local file and a thumbnail
                // upload. Any code outside 2, 3, 4 and 12 falls to FILE.
                val mediaType = when (messageType) {
                    3 -> {
                        MediaType.AUDIO
                    }
                    4 -> {
                        compressRatio = AppUtils.checkVideoUploadFile(listLocalFileUpload[0].filePath)
                        // The thumbnail comes from the first local file. A success only updates
                        // videoThumb, and errors are ignored.
                        viewModel.uploadThumbnailFile(
                            dbMessageEntity.messageId,
                            viewModel.neGroup?.isSecretChat ?: false,
                            listLocalFileUpload[0].filePath,
                            callbackSuccess = { if (it is ResultData.Success) videoThumb.element = it.data.orEmpty() },
                            callbackError = {}
                        )
                        MediaType.VIDEO
                    }
                    12 -> {
                        MediaType.FILE
                    }
                    2 -> {
                        MediaType.PHOTO
                    }
                    else -> {
                        MediaType.FILE
                    }
                }

                // Turns the local files into upload entries tagged with messageId and mediaType.
                val listFileUpload =
                    viewModel.getListFileUploadByLocalFile(
                        messageId,
                        listLocalFileUpload,
                        mediaType
                    )

                if (listFileUpload.isNotEmpty()) {
                    // Encryption follows the group's secret-chat flag, which counts as false when
                    // neGroup is null. Both progress callbacks are passed through unchanged.
                    viewModel.uploadFiles(
                        compressRatio,
                        isEncryptedFile = viewModel.neGroup?.isSecretChat ?: false,
                        files = listFileUpload,
                        fileType = mediaType,
                        callbackSuccess = ChatViewModelRetryMessageUploadCallback(
                            strAttachment,
                            viewModel,
                            mediaType,
                            attachment,
                            videoThumb,
                            callbackAction
                        ),
                        callbackError = { isCancel, error ->
                            viewModel.launchOnViewModelScope {
                                // The fail handling is a suspend function, so this callback
                                // launches it on the view model scope.
                                viewModel.chatViewModelRetryMessageFailCoroutine(
                                    isCancel,
                                    viewModel,
                                    messageId,
                                    callbackError,
                                    error
                                )
                            }
                        },
                        callbackCompressProgress = callbackCompressProgress,
                        callbackUploadProgress = callbackUploadProgress
                    )
                }

            }
        } else {
            // With no local files to upload, the stored attachment is serialized as it is and the
            // message goes ahead.
            strAttachment.element =
                viewModel.messageRepository.parseDbAttachmentToJson(dbAttachment)
            callbackAction()
        }
    } else if (dbMessageEntity.messageType == 9) {
        // Forwarded message; attachment type 0 is text
        strAttachment.element = dbAttachment.forwardMessage?.let {
            // A missing forwarded message gives an empty string rather than null.
            viewModel.messageRepository.parseDbMessageToJson(it)
        }.orEmpty()
        // Only forwards and replies set isTextType; the media branches leave it untouched.
        isTextType.element = dbAttachment.mediaType == 0
        callbackAction()
    } else if (dbMessageEntity.messageType == 8) {
        // Reply message; attachment type 0 is text
        strAttachment.element = dbAttachment.replyMessage?.let {
            // As with forwards, a missing reply gives an empty string.
            viewModel.messageRepository.parseDbMessageToJson(it)
        }.orEmpty()
        isTextType.element = dbAttachment.mediaType == 0
        callbackAction()
    }
}
