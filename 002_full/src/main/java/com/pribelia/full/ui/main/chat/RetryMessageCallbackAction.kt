/*
 * Resends one stored message over the socket and settles the outcome on ChatViewModel. run() first
 * claims the row through the repository. It then builds a CreateMessageRequest from the stored
 * content and from the attachment held in the shared Ref holders, and branches on the ResultData.
 * A failure or exception is handed to a separate io coroutine, while a success stores the server's
 * copy, moves any secret-chat file and posts a retry event keyed by the temporary id.
 */
package com.pribelia.full.ui.main.chat

import androidx.lifecycle.viewModelScope
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.ui.message.NeRetryMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.repository.secretChat.ChatSecretUtils
import com.pribelia.lite.socket.request.CreateMessageRequest
import com.pribelia.lite.util.FileUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class RetryMessageCallbackAction(
    private val viewModel: ChatViewModel,
    private val dbMessageEntity: DbMessageEntity,
    private val strAttachment: Ref.ObjectRef<String>,
    private val isTextType: Ref.BooleanRef,
    private val groupId: String,
    private val messageType: Int,
    private val messageId: String,
    private val senderName: String?,
    private val senderAvatar: String?,
    private val callbackError: (Boolean, String?, String?) -> Unit
) {
    suspend fun run() {
        // Only a row still stored as failed is sent, and it is stored as under way first: a tap and the resends on
        // view creation and on each reconnect may all take it up at once.
        if (!viewModel.messageRepository.retryMessageStart(messageId)) return
        val isSecretChat = viewModel.neGroup?.isSecretChat ?: false

        // Case-sensitive literal match; null content gives false.
        val isContainAllMention = dbMessageEntity.messageContent?.contains("@All") ?: false
        // The same isSecretChat flag feeds this text handling and isEncrypted in the request, so
        // the two always agree.
        val privateText = ChatSecretUtils.handleTextInput(
            dbMessageEntity.messageContent,
            true,
            isSecretChat
        )
        val attachment =
            StringUtils.handleSpecialChar(strAttachment.element, isTextType.element)

        val resultMessage = viewModel.socketRepository.createMessage(
            CreateMessageRequest(
                groupId = groupId,
                messageType = messageType,
                sessionId = 1,
                token = messageId,
                senderName = senderName,
                senderAvatar = senderAvatar,
                messageContent = privateText,
                attachment = attachment,
                isEncrypted = isSecretChat,
                isContainAllMention = isContainAllMention
            )
        )

        when (resultMessage) {
            is ResultData.Loading -> {
                // Nothing to do while the request is still loading
            }
            is ResultData.Failed -> {
                // Posted on the current coroutine, before the failure handling is launched.
                viewModel.postError(viewModel.screenState, resultMessage.message)

                // Launched on its own in viewModelScope with the io dispatcher and handlerError,
                // so run() returns without waiting and errors thrown there go to handlerError.
                viewModel.viewModelScope.launch(
                    context = viewModel.viewModelScope.coroutineContext + viewModel.getPostExecutionThread.io + viewModel.handlerError
                ) {
                    retryMessageCallbackFailed(
                        resultMessage,
                        viewModel,
                        messageId,
                        callbackError
                    )
                }
            }
            is ResultData.Exception -> {
                viewModel.viewModelScope.launch(
                    context = viewModel.viewModelScope.coroutineContext + viewModel.getPostExecutionThread.io + viewModel.handlerError
                ) {
                    retryMessageCallbackException(viewModel, messageId, callbackError)
                }
            }
            is ResultData.Success -> {
                // A Success carrying null data changes nothing.
                resultMessage.data?.let { entity ->
                    dbMessageEntity.messageId = entity.messageId

                    // A null result skips both the file rename and the event.
                    viewModel.insertMessageAfterCreate(messageId, entity, dbMessageEntity)
                        ?.let { messageDBEntity ->
                            if (viewModel.neGroup?.isSecretChat == true) {
                                // A secret-chat file saved under the temporary id is renamed to
                                // the server id, e.g. <secret folder>/tmp1 becomes the new message
                                // id.
                                com.pribelia.base.chat.android_utils.FileUtils.rename(
                                    "${FileUtils.getSecretFolderPath()}/$messageId",
                                    messageDBEntity.messageId
                                )
                            }
                            viewModel.dataRetryMessage.postEvent(
                                NeRetryMessage(
                                    tempId = messageId,
                                    list = mutableListOf(NeSubMessage(
                                        viewModel.messageRepository.mapMessageDBToUi(viewModel.messageRepository.mapMessageSKToDb(entity)).apply {
                                            status = 1L
                                        })
                                    )
                                )
                            )
                        }
                }
            }
        }
    }
}
