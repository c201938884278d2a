/*
 * Deletes a chat message on the server and then locally. On a successful response with non-null
 * data, it stops live-location sharing if the message was a live-location one, removes the message
 * from the repository, deletes its encrypted files on the IO dispatcher, then posts the id to
 * observers and the callback. Server failures go to the callback as errors.
 */
package com.pribelia.full.ui.main.chat

import android.content.Intent

import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.worker.location.ForegroundOnlyLocationService
import com.pribelia.lite.socket.request.DeleteMessageRequest
import com.pribelia.lite.util.CallbackResult

import kotlinx.coroutines.withContext

suspend fun ChatViewModel.deleteMessage(
    deleteMessageRequest: DeleteMessageRequest,
    callbackResult: CallbackResult<String>?,
    messageId: String
) {
    when (val resultApi = getIOSocket.deleteMessage(deleteMessageRequest)) {
        is ResultData.Success -> {

            val data = resultApi.data
            // A success with null data ends silently, and the callback is never called.
            if (data != null) {

                // This check runs before removeMessage, while the message is still stored.
                if (messageRepository.isLiveLocationMessage(messageId)) {

                    val intentCloseNotification = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                    Utils.getApp().sendBroadcast(intentCloseNotification)

                    val serviceLocation = Intent(Utils.getApp(), ForegroundOnlyLocationService::class.java)
                    Utils.getApp().stopService(serviceLocation)
                }

                val isRemoved = messageRepository.removeMessage(messageId)

                // If local removal fails, nothing further happens: files stay, no event is posted,
                // and the callback gets neither success nor error.
                if (!isRemoved) {
                    return
                }

                withContext(getPostExecutionThread.io) {
                    groupRepository.deleteEncryptedFilesInMessage(messageId)
                }

                deleteMessage.postEvent(messageId.toString())
                callbackResult?.callBackSuccess(messageId.toString())
            }
        }
        is ResultData.Failed -> {
            callbackResult?.callBackError(resultApi.message)
        }
        else -> {
            // Any other result type reports an error with no message.
            callbackResult?.callBackError()
        }
    }
}
