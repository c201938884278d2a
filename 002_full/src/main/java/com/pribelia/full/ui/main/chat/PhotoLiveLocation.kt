/*
 * Starts live location sharing for a group's message: any sharing still active in the same group
 * is stopped first, then the start request goes over the socket. A successful reply is handed to
 * photoLiveLocationSuccess in a newly launched IO coroutine, so this function returns before
 * preferences change or callbackSuccess runs. Failed and Exception replies post the error to
 * screenState, show a toast and report through callbackError from their own coroutines, while
 * Loading does nothing.
 */
package com.pribelia.full.ui.main.chat

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.base.chat.util.toast
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.socket.request.StartLiveLocationRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun ChatViewModel.photoLiveLocation(
    startLiveLocationRequest: StartLiveLocationRequest,
    tempMessage: NeMessage,
    context: Context?,
    tempMessageId: String,
    newMessage: DbMessageEntity,
    callbackSuccess: (List<NeSubMessage>, String?, NeMessage?) -> Unit,
    listSubMessages: MutableList<NeSubMessage>,
    callbackError: (message: String, tempMessageId: String) -> Unit,
) {
    // Only the first stored entry of this group whose status is not 2 is stopped, and a null
    // stored list skips this step.
    getPreferences.messagesLiveLocation?.find {
        it.groupId == tempMessage.groupId && it.attachment?.liveLocation?.statusLiveLocation != 2
    }?.let {
        // stop the live location still running in this group
        it.groupId?.let { groupId ->
            it.id?.let { messageId ->
                stopLiveLocation(groupId, messageId, shouldOnBack = false)
                // The one-second pause is taken only when both ids are present, and it keeps the
                // stop ahead of the start request.
                delay(1000)
            }
        }
    }
    when (val result = getIOSocket.startLiveLocation(startLiveLocationRequest)) {
        is ResultData.Success -> {
            // A Success with null data ends here without calling either callback.
            result.data?.let { successMessage ->
                Logger.e("createMessageLocation==$successMessage")
                viewModelScope.launch(
                    viewModelScope.coroutineContext +
                            getPostExecutionThread.io +
                            handlerError
                ) {
                    photoLiveLocationSuccess(
                        newMessage,
                        tempMessageId,
                        successMessage,
                        callbackSuccess,
                        listSubMessages,
                        tempMessage
                    )
                }
            }
        }

        is ResultData.Failed -> {
            postError(screenState, result.message)
            // A null context skips the toast, and a null message shows the fallback text.
            context?.toast(result.message ?: "Message Failed")
            viewModelScope.launch(
                viewModelScope.coroutineContext +
                        getPostExecutionThread.io +
                        handlerError
            ) {
                // The row is marked failed first; a null failure message is reported as "".
                processForUploadPhotoLiveLocationFailed(result, callbackError, tempMessageId)
            }
        }

        is ResultData.Loading -> {}

        is ResultData.Exception -> {
            postError(screenState, result.exception?.message)
            context?.toast(result.exception?.message ?: "Message Failed")
            viewModelScope.launch(
                viewModelScope.coroutineContext +
                        getPostExecutionThread.io +
                        handlerError
            ) {
                // When the exception has no message, callbackError is not called at all.
                PhotoLiveLocationExceptionMessageCallback(result, callbackError, tempMessageId)()
            }
        }
    }
}
