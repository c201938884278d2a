/*
 * Removes the user from a chat over the socket and reports the outcome through an optional
 * callback. run picks one socket call by group type and then branches on its ResultData. A success
 * with data deletes the group from the local database before a localized success message is
 * returned. A failure logs and forwards the server message, and any other result reports a bare
 * error.
 */
package com.pribelia.full.basechat

import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.R
import com.pribelia.lite.socket.request.DeleteSecretMessageRequest
import com.pribelia.lite.socket.request.GroupRequest
import com.pribelia.lite.util.CallbackResult

class BaseSDKViewModelLeaveGroup(
    private val groupType: Int,
    private val groupId: String,
    private val model: BaseSDKViewModel,
    private val callbackResult: CallbackResult<String>?
) {
    suspend fun run() {

        // Type 1 is a secret chat, types 2 and 4 are left, anything else is deleted as a conversation
        val result = when (groupType) {
            // groupId is parsed with toLongOrNull, so a non-numeric id is sent as a null id
            // instead of throwing.
            1 -> model.getIOSocket.deleteSecretChat(
                DeleteSecretMessageRequest(groupIdSocket = groupId.toLongOrNull())
            )

            2,
            4 ->
                model.getIOSocket.leaveGroup(GroupRequest(idGroup = groupId.toLongOrNull()))

            else ->
                model.getIOSocket.deleteConversation(GroupRequest(idGroup = groupId.toLongOrNull()))
        }
        when (result) {
            is ResultData.Success -> {
                // A success with null data counts as an error, and the local group is kept.
                result.data?.let {
                    model.removeGroupInDb(groupId)
                    callbackResult?.callBackSuccess(StringUtils.getString(R.string.delete_chat_success))
                } ?: kotlin.run {
                    callbackResult?.callBackError()
                }
            }

            is ResultData.Failed -> {
                Logger.e("error:${result.message}")
                callbackResult?.callBackError(result.message)
            }

            else -> {
                callbackResult?.callBackError()
            }
        }
    }
}
