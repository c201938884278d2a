/*
 * Sends a live-location media message from a ChatViewModel. It creates a temporary message id,
 * maps the local files into upload entries, and builds and inserts a temporary live-location
 * message. Only when the insert returns non-null does it show that message and start uploadFiles.
 * Results and progress are routed through lambda classes that hold the view model, temp id and
 * caller callbacks. A failed insert still updates the UI, with the first argument set to true.
 */
package com.pribelia.full.ui.main.chat

import android.content.Context
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.util.TimerSupport

internal suspend fun ChatViewModel.uploadPhotoLiveLocation(
    listUploadMedia: List<LocalFileModel>,
    mediaType: MediaType,
    callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit,
    groupId: String,
    context: Context?,
    callbackError: (String?, String) -> Unit,
    callbackCompressProgress: (messageId: String?, compress: Int, index: Int?, compressId: String?, uploadId: String?, mergeId: String?) -> Unit,
    callbackUploadProgress: (messageId: String?, progress: Long, size: Long, index: Int?, compressId: String?, uploadId: String?, mergeId: String?) -> Unit
) {
    // The current nanosecond time plus one becomes the id; for example, 1000 becomes "1001". The
    // same id ties the upload entries, the database row and all callbacks to one message.
    val tempMessageId =
        (TimerSupport.nowNano() + 1L).toString()

    val listUploadFile = getListFileUploadByLocalFile(tempMessageId, listUploadMedia, mediaType)

    // Only the first item's isSos flag is used for the whole batch. An empty listUploadMedia
    // throws IndexOutOfBoundsException here.
    val type = listUploadMedia[0].isSos

    val tempLiveLocationForUi = createdTempLiveLocationMessage(tempMessageId, listUploadMedia, type, mediaType)
    val dbMessageEntity = messageRepository.mapMessageSKToDb(tempLiveLocationForUi)
    // A null return from insertMessageAndUpdateGroup counts as a failed insert. The group id comes
    // from neGroup and may be null.
    val isInserted = messageRepository.insertMessageAndUpdateGroup(dbMessageEntity, neGroup?.id, false) != null
    if (isInserted == true) {
        actionUpdateTempMessageToUi(dbMessageEntity = dbMessageEntity, callbackSuccess = callbackSuccess)
        // Encryption is requested only when neGroup exists and reports a secret chat. The upload
        // type is LIVE_LOCATION whatever mediaType was passed.
        uploadFiles(
            isEncryptedFile = neGroup?.isSecretChat() ?: false,
            files = listUploadFile,
            fileType = MediaType.LIVE_LOCATION,
            callbackSuccess = ProcessLiveLocationUploadSuccessLambda(
                viewModel = this,
                listUploadMedia = listUploadMedia,
                dbMessageEntity = dbMessageEntity,
                groupId = groupId,
                isSos = type,
                context = context,
                tempMessageId = tempMessageId,
                callbackSuccess = callbackSuccess,
                callbackError = callbackError
            ),
            callbackError = ProcessLiveLocationUploadErrorLambda(
                viewModel = this,
                tempMessageId = tempMessageId,
                dbMessageEntity = dbMessageEntity,
                callbackSuccess = callbackSuccess,
                callbackError = callbackError
            ),
            callbackCompressProgress = ProcessLiveLocationCompressProgressLambda(
                this,
                callbackCompressProgress
            ),
            callbackUploadProgress = ProcessLiveLocationUploadProgressLambda(
                this,
                callbackUploadProgress
            )
        )
    } else if (isInserted == false) {
        // No upload starts on this path, but the temporary message is still pushed to the UI under
        // the same id.
        actionUpdateTempMessageToUi(true, tempMessageId, dbMessageEntity, callbackSuccess)
    }
}
