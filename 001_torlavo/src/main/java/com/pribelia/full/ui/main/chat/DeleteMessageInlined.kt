/*
 * Deletes a chat message on the server and then locally. The socket request is sent first, and
 * local cleanup runs only when the server returns success with data exactly true. For a type 15
 * message, live location is stopped and the foreground location service is shut down before the
 * local row is removed. A Failed result passes its message to the error callback, and any other
 * result reports an error with no message.
 */
package com.pribelia.full.ui.main.chat

import android.content.Intent
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.worker.location.ForegroundOnlyLocationService
import com.pribelia.lite.socket.request.DeleteMessageRequest
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.withContext

internal suspend inline fun ChatViewModel.deleteMessageInlined(
    deleteMessageRequest: DeleteMessageRequest,
    callbackResult: CallbackResult?,
    messageId: String
) {
    when (val respond = getIOSocket.deleteMessage(deleteMessageRequest)) {
        is ResultData.Success -> {
            // Comparing against true means null or false data falls through silently, and neither
            // callback fires.
            if (true == respond.data) {
                // 位置情報メッセージの場合はService破棄する
                val message = messageRepository.getMessageUsingId(messageId)
                if (message?.messageType == 15) {
                    Logger.e("stop ForegroundOnlyLocationService")
                    // With no current group, an empty id is passed.
                    stopLiveLocation(neGroup?.id.orEmpty(), messageId, false)
                    val intentCloseNotification = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                    Utils.getApp().sendBroadcast(intentCloseNotification)
                    Utils.getApp().stopService(Intent(Utils.getApp(), ForegroundOnlyLocationService::class.java))
                }

                // If the repository reports nothing removed, no event is posted and no callback
                // fires.
                val isDeleted = messageRepository.removeMessage(messageId)
                if (isDeleted) {
                    (withContext(getPostExecutionThread.io) {
                        deleteMessageOnIo(messageId)
                    })

                    deleteMessage.postEvent(messageId.toString())
                    callbackResult?.callBackSuccess(messageId.toString())
                }
            }

        }
        is ResultData.Failed -> {
            callbackResult?.callBackError(respond.message)
        }
        else -> {
            callbackResult?.callBackError()
        }
    }

}
