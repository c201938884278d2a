/*
 * Asks the socket layer to unpin one message and turns the outcome into callbacks. A true result
 * sends an unpin notice for the group and message, then re-syncs the group's pins. Any result
 * other than true reports an error, and a Failed result also shows its message.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.socket.request.PinMessageRequest
import com.pribelia.lite.util.CallbackResult

suspend fun unPinMessageInScope(
    model: ChatViewModel, messageId: Long, groupId: Long, callbackResult: CallbackResult<NeGroup?>, neGroup : NeGroup, neMessage: NeMessage
) {
    val request = PinMessageRequest(messageId, groupId)
    when (val result = model.socketRepository.getIOSocket.unPinMessage(request)) {
        is ResultData.Success -> {
            // A null payload stops here with an error callback, and no failure message is shown.
            val isUnPinSuccess = result.data ?: return callbackResult.callBackError()
            if (isUnPinSuccess == true) {
                model.sendMessageNotifyUnpinMessage(neGroup, neMessage)
                // Success is reported only through the sync callback, so the caller receives the
                // group that the sync delivers.
                model.syncListPinMessages(groupId, UnpinSuccessCallback(callbackResult))
            } else {
                model.showFailureMessage()
                callbackResult.callBackError()
            }
        }
        is ResultData.Failed -> {
            model.showFailureMessage(result.message)
            callbackResult.callBackError(result.message)
        }
        else -> {
            model.showFailureMessage()
            callbackResult.callBackError()
        }
    }
}
