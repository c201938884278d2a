/*
 * Accepts a secret chat by sending the local user's secret-chat public keys for a group to the
 * server, then stores the returned group and resyncs. The single suspend method builds the request
 * from the key bundle, calls the socket, and on success saves the group to the database before
 * triggering a group sync. Callbacks and error posting are switched onto the view model's main
 * dispatcher.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.repository.secretChat.ChatSecretUtils
import com.pribelia.lite.socket.request.AcceptSecretMessageRequest
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.withContext

class AcceptSecretChatLaunch(
    private val viewModel: MainSdkViewModel,
    private val groupId: Long?,
    private val fromNotification: Boolean,
    private val callbackResult: CallbackResult<NeGroup>?
) {
    suspend fun acceptSecretChat() {
        val userPublicKey = ChatSecretUtils.getPublicKey()
        // Keys are sent without a single trailing newline
        val identityKey = userPublicKey.pIdentityKey?.takeIf { it.endsWith("\n") }?.let { it.substring(0, it.length - 1) }
            ?: userPublicKey.pIdentityKey
        val baseKey = userPublicKey.pBaseKey?.takeIf { it.endsWith("\n") }?.let { it.substring(0, it.length - 1) }
            ?: userPublicKey.pBaseKey
        val oneTimeKey = userPublicKey.pOneTimePreKey?.takeIf { it.endsWith("\n") }?.let { it.substring(0, it.length - 1) }
            ?: userPublicKey.pOneTimePreKey
        // Any null key or device id is sent as an empty string rather than left out.
        val acceptRequest = AcceptSecretMessageRequest(
            viewModel.getUserId,
            groupId,
            userPublicKey.pDeviceId ?: "",
            identityKey ?: "",
            baseKey ?: "",
            oneTimeKey ?: ""
        )
        Logger.e("acceptSecretMessageRequest=$acceptRequest")
        when (val result = viewModel.getIOSocket.acceptSecretChat(acceptRequest)) {
            is ResultData.Success -> {
                // A success with no data, or a save that returns null, ends silently: no callback
                // fires and no sync runs.
                val acceptedGroup = result.data ?: return
                val savedGroup = viewModel.groupRepository.saveGroupToDB(acceptedGroup) ?: return
                // The success callback fires only for notification launches, but the group sync
                // below runs either way.
                if (fromNotification) {
                    withContext(viewModel.getPostExecutionThread.main) {
                        callbackResult?.callBackSuccess(savedGroup)
                    }
                }
                viewModel.netAloSdkCore.syncGroup()
            }

            is ResultData.Failed -> {
                withContext(viewModel.getPostExecutionThread.main) {
                    viewModel.postErrorOnce(viewModel.screenStateError, result.message)
                    callbackResult?.callBackError(result.message)
                }
            }

            else -> {
                // Any result other than Success or Failed reports an error with no message.
                withContext(viewModel.getPostExecutionThread.main) {
                    callbackResult?.callBackError()
                }
            }
        }
    }
}
