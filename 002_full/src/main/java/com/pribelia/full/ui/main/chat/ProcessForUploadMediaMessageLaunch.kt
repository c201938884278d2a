/*
 * Sends picked media as a chat message in the current group, neGroup. If the group is stored
 * locally, it builds a temporary message, saves it and updates the group, shows it, starts a
 * thumbnail upload for videos, then uploads the files and sends the finished message over the
 * socket. If the group is not stored, it creates one from neGroup's member ids, saves and
 * publishes it, replaces neGroup, and runs the upload again through processForUploadMediaMessage.
 * The temporary message id ties the message, the upload files and the error and progress callbacks
 * together.
 */
package com.pribelia.full.ui.main.chat

import android.content.Context
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.util.TimerSupport

internal suspend fun ChatViewModel.processForUploadMediaMessageLaunch(
    listUploadMedia: List<LocalFileModel>, mediaType: MediaType,
    callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit,
    context: Context?,
    compressRatio: Float?,
    callbackError: (Boolean, String?, String?) -> Unit,
    callbackCompressProgress: (String?, Int, Int?, String?, String?, String?) -> Unit,
    callbackUploadProgress: (String?, Long, Long, Int?, String?, String?, String?) -> Unit
) {
    // A null result counts as missing, so it takes the group-creation branch.
    if (checkGroupExitsInDb(neGroup) == true) {
        // Without a group id the call returns and no callback fires.
        val groupId = neGroup?.id ?: return

        val senderName = socketRepository.getUser?.getDisplayName ?: ""
        val senderAvatar = socketRepository.getUser?.getDisplayAvatar ?: ""
        // The nanosecond clock plus one, as text; a reading of 1000 gives "1001".
        val tempMessageId = (TimerSupport.nowNano() + 1).toString()
        val listUploadFile = getListFileUploadByLocalFile(tempMessageId, listUploadMedia, mediaType)
        val tempMessage = createdTempMediaMessage(
            tempMessageId,
            listUploadMedia,
            listUploadFile,
            mediaType
        )

        val tempMessageEntity: DbMessageEntity = messageRepository.mapMessageSKToDb(tempMessage)

        // A non-null return from the insert counts as success.
        val isInsertMessageAndUpdateGroupSuccess: Boolean =
            messageRepository.insertMessageAndUpdateGroup(
                tempMessageEntity,
                neGroup?.id,
                false
            ) != null

        // On a failed insert the temp message still goes to the UI, with the flag true and its id,
        // and no upload starts.
        if (!isInsertMessageAndUpdateGroupSuccess) {
            actionUpdateTempMessageToUi(
                true,
                tempMessageId, tempMessageEntity, callbackSuccess
            )
            return
        }

        // Update UI temp message
        actionUpdateTempMessageToUi(
            false,
            null, tempMessageEntity, callbackSuccess
        )

        // Filled with the uploaded thumbnail once a video thumbnail upload succeeds
        var videoThumb = ""
        // Videos use the first item's path for the thumbnail, so the list must not be empty here.
        if (mediaType == MediaType.VIDEO) {
            uploadThumbnailFile(tempMessageId, neGroup?.isSecretChat() ?: false,
                listUploadMedia[0].filePath,
                context = context,
                callbackSuccess = {
                    when (it) {
                        is ResultData.Success -> {
                            // Writes the captured variable; the upload success lambda uses
                            // whatever value it holds when it runs, and the variable stays empty
                            // if the thumbnail fails.
                            videoThumb = it.data.toString()
                        }
                        is ResultData.Failed -> {
                            postError(screenState, it.message)
                            Logger.d("upload thumbnail fail")
                        }
                        else -> {
                            // Any other result posts an empty error message.
                            postError(screenState, "")
                        }
                    }
                }, callbackError = {
                    if (it is ResultData.Failed) {
                        postError(screenState, it.message)
                    } else {
                        postError(screenState, "")
                    }
                    Logger.d("upload thumbnail error")
                }
            )
        }

        // On success the uploaded files are merged into the temp message, which is sent under the
        // same temp id and entity. Errors and progress go through wrapper callbacks tied to this
        // view model and temp id.
        uploadFiles(compressRatio, neGroup?.isSecretChat() ?: false, listUploadFile, mediaType,
            {
                val listUploadFileSuccess = it
                Logger.d("processForUploadMediaMessage - uploadFile - callbackSuccess: $it")
                val msg = updateTempMessageUpload(
                    mediaType,
                    tempMessage,
                    videoThumb,
                    listUploadFileSuccess.toMutableList()
                )
                sendMessageToSocket(groupId, tempMessageId, msg, senderName, senderAvatar, tempMessageEntity, callbackSuccess)
            }, UploadMediaErrorCallback(this, tempMessageId, callbackError), CompressProgressCallback(this, callbackCompressProgress), UploadProgressCallback(this, callbackUploadProgress))
    } else {
        // Members with a null id are skipped.
        val listIds = arrayListOf<Long>()
        neGroup?.members?.let { listUser ->
            listIds.addAll(listUser.mapNotNull { it.id })
        }

        when (val result = createGroup(3, listIds, "", "")) {
            is ResultData.Success -> {
                // A null group or a failed save ends the call without notifying any callback.
                val group = result.data ?: return
                val saveGroupToDB = groupRepository.saveGroupToDB(group) ?: return
                // neGroup is replaced so that the rerun below finds the group in the database.
                neGroup = saveGroupToDB
                createGroupSuccess.postEvent(saveGroupToDB)
            }
            is ResultData.Failed -> {
                val msg = result.message ?: ""
                // Reports the error with isCancel false and an empty temp id, because no temp
                // message exists yet.
                callbackError.invoke(false, msg, "")
                postErrorOnce(screenStateError, result.message)
                Logger.e("error = ${result.message}")
                return@processForUploadMediaMessageLaunch
            }
            else -> {
                // Any other result ends the call silently.
                return@processForUploadMediaMessageLaunch
            }
        }

        // Reruns the upload now that the new group is set and saved.
        processForUploadMediaMessage(
            listUploadMedia = listUploadMedia,
            mediaType = mediaType,
            context = context,
            callbackSuccess = callbackSuccess,
            callbackError = callbackError,
            callbackCompressProgress = callbackCompressProgress,
            callbackUploadProgress = callbackUploadProgress
        )
    }
}
