/*
 * Sends a live location message optimistically. A temp message is built from the picked media,
 * stored, and shown in the UI before any upload starts. The files are then compressed and
 * uploaded. Successful compression leads to sending the media message, whose result replaces the
 * temp entry. Every failure path updates the same temp message as failed through
 * actionUpdateTempMessageToUi. Progress events are forwarded unchanged. The callbacks are
 * crossinline because they are called from inside lambdas that are not inlined.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.util.TimerSupport

internal suspend inline fun ChatViewModel.processForUploadPhotoLiveLocationInlined(
    listUploadMedia: List<LocalFileModel>,
    mediaType: MediaType,
    crossinline callbackSuccess: (messageId: Any?, message: Any?, isUpdateOtherUI: Any?) -> Unit,
    groupId: String,
    crossinline callbackError: (error: String?, messageId: String) -> Unit,
    crossinline callbackCompressProgress: (isFirstTimePushEvent: Any?, progress: Any?, mediaType: Any?, messageId: Any?, mimeType: Any?, isCompress: Any?) -> Unit,
    crossinline callbackUploadProgress: (isFirstTimePushEvent: Any?, progress: Any?, fileId: Any?, thumbUrl: Any?, highResolutionUrl: Any?, messageId: Any?, mimeType: Any?) -> Unit
) {
    //Create temp map of message with upload status
    val tempCreatedAt = TimerSupport.nowNano()
    // The id is the nanosecond time plus one, so 5000 gives "5000" + 1 = "5001".
    val tempMessageId = (tempCreatedAt + 1).toString()
    // The upload files carry the temp id so that progress can be matched back to this message.
    val listUploadFile = getListFileUploadByLocalFile(tempMessageId, listUploadMedia, mediaType)

    // The list must not be empty, or this throws. The first item's SOS flag applies to the whole
    // message.
    val isSos = listUploadMedia[0].isSos()
    val tempMessage =
        createdTempLiveLocationMessage(tempMessageId, listUploadMedia, isSos, mediaType)

    val dbMessageEntity = messageRepository.mapMessageSKToDb(tempMessage)
    val isInserted = messageRepository.insertMessageAndUpdateGroup(
        dbMessageEntity,
        neGroup?.id,
        false
    )
    // A null insert result skips everything: no UI update, no upload and no callback.
    isInserted?.let {
        if (it) {
            // The temp message is shown immediately so the pending send is visible during
            // compression and upload.
            actionUpdateTempMessageToUi(
                tempMessage = dbMessageEntity,
                callback = callbackSuccess
            )

            // The media type is always LIVE_LOCATION here. The mediaType parameter only shapes the
            // file list and the temp message.
            uploadFiles(
                checkSecretGroup = (neGroup?.isSecretChat() ?: false),
                listUploadFile = listUploadFile,
                mediaType = MediaType.LIVE_LOCATION,
                compressCallback = { result ->
                    when (result) {
                        is ResultData.Success -> {
                            // A success carrying false leaves the temp message as it is.
                            if (result.data) {
                                uploadMediaMessage(
                                    neGroup,
                                    null,
                                    dbMessageEntity,
                                    listUploadMedia,
                                    tempMessageId,
                                    groupId,
                                    isSos,

                                    {
                                        //Update package upload file to temp message
                                        actionUpdateTempMessageToUi(
                                            false, tempMessageId, it, callbackSuccess
                                        )

                                    }, { mReplyMesID, mMessageId ->
                                        callbackError.invoke(mReplyMesID, mMessageId)
                                    }
                                )
                            }
                        }
                        is ResultData.Failed -> {
                            // A failed compression marks the message failed but, unlike onFailed,
                            // does not call callbackError.
                            actionUpdateTempMessageToUi(
                                true, tempMessageId, dbMessageEntity, callbackSuccess
                            )
                        }
                        is ResultData.Exception -> {
                            // Handled the same as Failed: the message is marked failed and no
                            // error callback is made.
                            actionUpdateTempMessageToUi(
                                true, tempMessageId, dbMessageEntity, callbackSuccess
                            )
                        }
                    }
                }, onFailed = { errorMessage, _ ->
                    //Mark the temp message as failed
                    actionUpdateTempMessageToUi(
                        true, tempMessageId, dbMessageEntity, callbackSuccess
                    )
                    callbackError.invoke(errorMessage, tempMessageId)

                }, onCompressProgress = { isFirstTimePushEvent, progress, mediaType, messageId, mimeType, isCompress ->
                    callbackCompressProgress.invoke(
                        isFirstTimePushEvent,
                        progress,
                        mediaType,
                        messageId,
                        mimeType,
                        isCompress
                    )
                }
            ) { isFirstTimePushEvent, progress, fileId, thumbUrl, highResolutionUrl, messageId, mimeType ->
                callbackUploadProgress.invoke(
                    isFirstTimePushEvent,
                    progress,
                    fileId,
                    thumbUrl,
                    highResolutionUrl,
                    messageId,
                    mimeType
                )
            }
        }
        else {
            // The insert returned false, so the temp message is shown as failed, no upload is
            // attempted and callbackError is not called.
            actionUpdateTempMessageToUi(
                true,
                tempMessageId = tempMessageId,
                tempMessage = dbMessageEntity,
                callback = callbackSuccess
            )
        }
    }
}
