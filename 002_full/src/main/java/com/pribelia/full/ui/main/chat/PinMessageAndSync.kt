/*
 * Sends one pin request over the socket for a message at a pin position. After the request for the
 * last position in listPin succeeds, it syncs the group's pinned list. Failures show a message and
 * report an error to the callback.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.socket.request.PinMessageRequest
import com.pribelia.lite.util.CallbackResult

internal suspend inline fun pinMessageAndSync(
    messageId: Long,
    groupId: Long,
    index: Int,
    model: ChatViewModel,
    callbackResult: CallbackResult<NeGroup?>,
    listPin: List<Long?>
) {
    val data = PinMessageRequest(messageId, groupId, index.toLong())
    when (val result = model.socketRepository.getIOSocket.pinMessage(data)) {
        is ResultData.Success<*> -> {
            (result.data as Boolean?)?.let {
                if (it) {
                    //sync list when listPin ended
                    if (index == listPin.lastIndex) {
                        // Only the call whose index equals listPin.lastIndex syncs. For example,
                        // with three pins only index 2 does, so earlier successes never reach the
                        // callback.
                        model.syncListPinMessages(
                            groupId,
                            EditPinMessagesCallback(callbackResult)
                        )
                    }
                } else {
                    model.showFailureMessage()
                    callbackResult.callBackError()
                }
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
