package com.pribelia.full.ui.main.chat

import android.content.Context
import android.net.Uri

import androidx.navigation.NavController
import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.network.model.response.ImageBackgroundResponse.ImageBackground
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.socket.request.GroupCallStatusRequest
import com.pribelia.lite.socket.request.UpdateBackgroundRequest
import com.pribelia.lite.util.CallbackResult

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Navigation requests are emitted as NavController lambdas through navigationDispatcher, and
 * repository and socket work is launched on the io thread of the view model scope.
 */
@HiltViewModel
class ChatViewModel @Inject constructor(
    internal val socketRepository: SocketRepository,
    private val navigationDispatcher: Dispatcher<NavController.() -> Unit>
) : BaseSDKViewModel() {

    /**
     * True only in a single chat where the current user owns the message; a null message or group
     * gives false.
     */
    private fun isSingleChatSender(neMessage: NeMessage?, neGroup: NeGroup?): Boolean {
        if (isSingleChat(neGroup) && neMessage?.owner?.id == socketRepository.getUserId) {
            return true
        }
        return false
    }

    private fun isChannelOwner(neGroup: NeGroup?): Boolean {
        // group type 4 marks a channel
        if (neGroup?.type == 4 && neGroup.owner?.id == socketRepository.getUserId) {
            return true
        }
        return false
    }

    /**
     * For type 2 either the group owner or the message sender counts; every other type gives
     * false.
     */
    private fun isGroupSenderAndOwner(neMessage: NeMessage?, neGroup: NeGroup?): Boolean {
        // group type 2 marks a group
        if (neGroup?.type == 2) {
            return neGroup.owner?.id == socketRepository.getUserId
                    || neMessage?.owner?.id == socketRepository.getUserId
        }
        return false
    }

    fun showMemberOrGroupInfo(neGroup: NeGroup) {
        navigationDispatcher.emit {
            showMemberOrGroupInfo(neGroup)
        }
    }

    fun addNewContact(
        neUser: NeUser?,
        isChat: Boolean = true,
        className: String? = null
    ) {
        navigationDispatcher.emit {
            addNewContact(neUser, className, isChat)
        }
    }

    fun showAction(neMessage: NeMessage, neGroup: NeGroup) {
        navigationDispatcher.emit {
            showAction(neMessage, neGroup)
        }
    }

    fun showPickPhoto(neMessage: NeMessage) {
        navigationDispatcher.emit {
            showPickPhoto(neMessage)
        }
    }

    fun actionForward() {
        navigationDispatcher.emit {
            actionForward()
        }
    }

    fun getBackgroundImages(callbackResult: CallbackResult<List<ImageBackground>>) {
        launchOnViewModelScope(getPostExecutionThread.io) {
            socketRepository.getBackgroundImages(callbackResult)
        }
    }

    fun updateGroupBackground(
        neGroup: NeGroup,
        updateBackground: UpdateBackgroundRequest,
        callbackResult: CallbackResult<NeGroup>
    ) {
        // A missing or non-numeric group id returns here without touching callbackResult, so the
        // caller gets neither success nor error.
        val groupId = neGroup.id?.toLongOrNull() ?: return

        launchOnViewModelScope(getPostExecutionThread.io) {
            // The background-change message is sent only after the server returns an updated
            // group, so other members are never notified of a change that failed.
            val group = socketRepository.updateGroupBackground(groupId, updateBackground)
            if (group != null) {
                // This starts its own coroutine, so callBackSuccess below can run before the
                // notification message has been sent.
                sendMessageUpdateBackground(neGroup, updateBackground)
                callbackResult.callBackSuccess(group)
            } else {
                // A null group from the repository is reported as an error with a null message.
                callbackResult.callBackError(null)
            }
        }
    }

    internal fun sendMessageUpdateBackground(
        neGroup: NeGroup,
        background: UpdateBackgroundRequest
    ) {
        launchOnViewModelScope(getPostExecutionThread.io) {
            socketRepository.sendMessageUpdateBackground(neGroup, background)
        }
    }

    fun updateGroupLocalBackground(
        neGroup: NeGroup,
        updateBackground: UpdateBackgroundRequest
    ) {
        // Same rule as updateGroupBackground: a missing or non-numeric id skips the local update
        // silently.
        val groupId = neGroup.id?.toLongOrNull() ?: return

        launchOnViewModelScope(getPostExecutionThread.io) {
            socketRepository.updateGroupLocalBackground(groupId, updateBackground)
        }
    }

    fun actionShare(
        neMessage: NeMessage?,
        callbackResult: CallbackResult<Boolean>
    ) {
        navigationDispatcher.emit {
            // The view model itself is passed along with the callback.
            actionShare(neMessage, callbackResult, this@ChatViewModel)
        }
    }

    fun openForward(
        neGroup: NeGroup,
        callbackResult: () -> Unit
    ) {
        navigationDispatcher.emit {
            // The caller's callback runs only when the forward screen invokes its completion
            // lambda.
            openForward(neGroup) {
                callbackResult.invoke()
            }
        }
    }

    internal fun sendMessageUpdateGroupSecretTimeNotification(
        neGroup: NeGroup,
        timer: Int?
    ) {
        launchOnViewModelScope(getPostExecutionThread.io) {
            socketRepository.sendMessageUpdateGroupSecretTime(neGroup, timer)
        }
    }

    fun openPinMessageList(neGroup: NeGroup) {
        navigationDispatcher.emit {
            openPinMessageList(neGroup)
        }
    }

    fun openSOS() {
        navigationDispatcher.emit {
            openSOS()
        }
    }

    fun sendPreviewVideo(uri: Uri) {
        launchOnViewModelScope(getPostExecutionThread.io) {
            socketRepository.sendPreviewVideo(uri)
        }
    }

    fun processForUploadForwardMediaMessage(
        compressRatio: Float? = null,
        listUploadMedia: List<LocalFileModel>,
        mediaType: MediaType,
        context: Context? = null,
        callbackSuccess: (
            message: List<NeSubMessage>,
            shortUrl: String,
            newMessageModel: NeMessage
        ) -> Unit,
        callbackError: (errorMessage: String, messageId: String) -> Unit,
        callbackCompressProgress: (messageId: String, indexFile: Int?, process: Int?, fileName: String, parentName: String, parentPath: String) -> Unit,
        callbackUploadProgress: (messageId: String, getLength: Long?, contentLength: Long?, progressUpload: Int?, fileName: String, parentName: String, parentPath: String) -> Unit,
        selectedForwardGroup: NeGroup
    ) {
        launchOnViewModelScope(getPostExecutionThread.io) {
            socketRepository.uploadForwardMedia(
                selectedForwardGroup,
                listUploadMedia,
                mediaType,
                context,
                compressRatio,
                callbackError,
                callbackSuccess
            )
        }
    }

    fun getGroupCallStatus(
        groupId: String,
        messageId: String
    ) {
        // The result is not returned; observers of groupCallStatus receive it.
        getIOSocket.checkGroupCallStatus(
            GroupCallStatusRequest(
                groupId = groupId,
                messageId = messageId
            ),
            object : CallbackResult<Boolean> {
                override fun callBackSuccess(result: Boolean) {
                    launchOnViewModelScope(getPostExecutionThread.io) {
                        groupCallStatus.postValue(result)
                    }
                }

                // Any error is posted as false, the same value as a call that is not active.
                override fun callBackError(error: String?) {
                    launchOnViewModelScope(getPostExecutionThread.io) {
                        groupCallStatus.postValue(false)
                    }
                }
            })

    }

    fun showMentionFunction(neUser: NeUser) {
        navigationDispatcher.emit {
            showMentionFunction(neUser)
        }
    }

    fun openStickersMarket() {
        navigationDispatcher.emit {
            openStickersMarket()
        }
    }

    fun openCamera() {
        navigationDispatcher.emit {
            openCamera()
        }
    }

}
