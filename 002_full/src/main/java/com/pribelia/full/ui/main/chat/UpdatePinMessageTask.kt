/*
 * Sends a pin request for one message over the view model's socket and handles the reply. A true
 * result first sends the pin notification, then resyncs the group's pin list and passes what the
 * sync yields to the success callback. A false result shows a generic failure and reports an
 * error.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.socket.request.PinMessageRequest
import com.pribelia.lite.util.CallbackResult

class UpdatePinMessageTask(
    private val messageId: Long,
    private val groupId: Long,
    private val orderId: Long,
    private val viewModel: ChatViewModel,
    private val neGroup: NeGroup,
    private val neMessage: NeMessage,
    private val callbackResult: CallbackResult<NeGroup>,
) {

    suspend fun run() {
        val pinMessageRequest = PinMessageRequest(
            messageId, groupId, orderId
        )
        val result = viewModel.socketRepository.getIOSocket.pinMessage(pinMessageRequest)
        if (result is ResultData.Success) {
            // A success with null data does nothing: no message is shown and no callback is
            // called.
            result.data?.let {
                if (it) {
                    viewModel.sendMessageNotifyPinMessage(neGroup, neMessage)
                    viewModel.syncListPinMessages(groupId) {
                        callbackResult.callBackSuccess(it)
                    }
                } else {
                    viewModel.showFailureMessage()
                    callbackResult.callBackError()
                }
            }
        } else if (result is ResultData.Failed) {
            // A failed result shows its own message but, unlike the false case, never calls
            // callBackError.
            viewModel.showFailureMessage(result.message)
        } else {
            viewModel.showFailureMessage()
        }
    }
}
