package com.pribelia.full.ui.main.chat

import androidx.lifecycle.viewModelScope
import com.pribelia.base.chat.base.SingleShotEventBus
import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.util.CallbackResult
import com.pribelia.lite.util.getFileUrl
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import javax.inject.Inject

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val replaceFileItemAllGroupUseCases: ReplaceFileItemAllGroupUseCases
) : BaseSDKViewModel() {

    val downloadMediaMessage = SingleShotEventBus<Boolean>()

    var neGroup: NeGroup? = null

    fun sendForwardMessageAudio(
        forwardAudio: NeMessage,
        callbackSuccess: (MutableList<NeSubMessage>?, String, NeMessage) -> Unit,
        callbackError: (String, String) -> Unit,
    ) {
        // Does nothing until neGroup is set and has an id.
        val groupId = neGroup?.id
        if (neGroup != null && groupId != null) {
            // This is re-read when the callback runs, so a group cleared in the meantime means the
            // success callback is skipped.
            viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
                mChatRepository.send(
                    ApiCreator.getMessageApi().createMessageAttach(
                        CreateMessageAttachReq(
                            NeUserInfoCache.getCurrentToken().toString(),
                            NeUserInfoCache.getCurrentUserId(),
                            groupId,
                            AudioDto(file = forwardAudio.file),
                            TYPE_INSERT_AUDIO,
                            forwardAudio.file?.URL?.toHttpUrl()!!,
                        )
                    ),
                    false,
                    onSuccess = {
                        neGroup?.let { group ->
                            insertMessageApi(it, group) { s, s1 ->
                                callbackSuccess.invoke(s, s1, forwardAudio)
                            }
                        }
                    }, onFailed = callbackError
                )
            }
        }
    }

    fun replyMessage(neMessage: NeMessage) {
        // The data source update runs on the io dispatcher, off the main thread.
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            mChatDataSource.setMessageReply(neMessage)
        }
    }

    fun copyMessage(neMessage: NeMessage) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            mChatDataSource.setMessageCopy(neMessage)
        }
    }

    fun forwardMessage(neMessage: NeMessage) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            mChatDataSource.setMessageForward(neMessage)
        }
    }

    /**
     * Only types 2, 12, 4 and 3 are handled; any other type does nothing. Each branch reads a
     * different attachment field: images, file, video and audio.
     */
    fun downloadMediaMessage(neMessage: NeMessage) {
        when (neMessage.type) {
            2 -> {
                // With null images an empty list is passed on.
                val listUrlImage =
                    neMessage.attachment?.images?.map { getFileUrl(it.url) } ?: emptyList()

                downloadFiles(
                    documentUrls = listUrlImage,
                    type = 2,
                    subject = "downloaded_file_${neMessage.id}_${System.currentTimeMillis()}.jpeg",
                    onResult = { isSuccess, _ ->
                        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.main + handlerError) {
                            downloadMediaMessage.setValue(isSuccess)
                        }
                    },
                    onError = { },
                    onDone = { _, _ -> }
                )
            }
            12 -> {
                downloadFiles(
                    documentUrls = listOf(neMessage.attachment?.file?.url),
                    type = 12,
                    subject = "downloaded_file_${neMessage.id}_${System.currentTimeMillis()}${neMessage.attachment?.file?.extension ?: ""}",
                    onResult = { isSuccess, _ ->
                        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.main + handlerError) {
                            downloadMediaMessage.setValue(isSuccess)
                        }
                    },
                    onError = { },
                    onDone = { _, _ -> }
                )
            }

            4 -> {
                downloadFiles(
                    documentUrls = listOf(neMessage.attachment?.video?.url),
                    type = 4,
                    subject = "downloaded_file_${neMessage.id}_${System.currentTimeMillis()}.mp4",
                    onResult = { isSuccess, _ ->
                        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.main + handlerError) {
                            downloadMediaMessage.setValue(isSuccess)
                        }
                    },
                    onError = { },
                    onDone = { _, _ -> }
                )
            }

            3 -> {
                downloadFiles(
                    documentUrls = listOf(neMessage.attachment?.audio?.url),
                    type = 3,
                    subject = "downloaded_file_${neMessage.id}_${System.currentTimeMillis()}.m4a",
                    onResult = { isSuccess, _ ->
                        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.main + handlerError) {
                            downloadMediaMessage.setValue(isSuccess)
                        }
                    },
                    onError = { },
                    onDone = { _, _ -> }
                )
            }
        }
    }

    internal fun shareMessage(neMessage: NeMessage) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            mChatDataSource.setMessageShare(neMessage)
        }
    }

    fun saveTimeOutForSecretChat(timeOut: Int) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            // With no group set, the timeout is dropped without notice.
            neGroup?.let {
                replaceFileItemAllGroupUseCases.replaceSecretChat(
                    it, timeOut
                )
            }
        }
    }

    fun updatePinMessage(
        neMessage: NeMessage,
        neGroup: NeGroup,
        callbackResult: CallbackResult<NeGroup?>,
        orderId: Long = 0
    ) {
        // Ids arrive as strings. A null or non-numeric id returns silently, with no request and no
        // callback.
        val pinMessageId = neMessage.id?.toLongOrNull() ?: return
        val groupId = neMessage.groupId?.toLongOrNull() ?: return
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            mChatRepository.send(
                ApiCreator.getMessageApi().updatePinMessage(
                    UpdatePinMessageReq(
                        pinMessageId = pinMessageId, groupId = groupId, orderId = orderId,
                    )
                ), onSuccess = {
                    viewModelScope.launch(handlerError) {
                        val message = it?.data
                        // With null data there is no cache update, no callback and no mLoading
                        // reset.
                        if (message != null) {
                            neMessage.createAt = message.updateAt
                            // When pinMessages is non-null, the group's own list is mutated in
                            // place.
                            val mutableListPin = neGroup.pinMessages ?: mutableListOf()
                            // Matching is by id, so re-pinning a message only refreshes its
                            // timestamp instead of adding a duplicate.
                            val oldPin = mutableListPin.find { it.id == neMessage.id }
                            if (oldPin == null) {
                                mutableListPin.add(neMessage)
                            } else {
                                oldPin.createAt = message.updateAt
                            }

                            neGroup.pinMessages = mutableListPin
                            //update pin message cho local trong groupCache
                            GroupUtils.groupCacheMap[DashBroactEventType.PIN_MESSAGE_CHANGED] = Triple(
                                true, neGroup, neMessage
                            )
                            //update group cho list giao dien
                            replaceFileItemAllGroupUseCases.invoke(neGroup.id, neGroup)
                            replaceFileItemGroupUseCases.invoke(neGroup)
                            callbackResult.invoke(neGroup).also {
                                mLoading.value = false
                            }
                        }
                    }
                }, onFailed = {
                    mLoading.value = false
                    mError.toast()
                    callbackResult.invoke(neGroup).also { mLoading.value = false }
                }, showLoading = false
            )
        }
    }

    fun editPinMessages(
        listPin: MutableList<NeMessage>, callbackResult: CallbackResult<NeGroup?>
    ) {
        // The `return` statements below leave editPinMessages itself, not just this iteration. The
        // first pin with a null or non-numeric id stops the loop: requests already launched still
        // run, later pins are skipped, and no callback fires if the last index is never reached.
        listPin.forEachIndexed { index, neMessage ->
            val pinMessageId = neMessage.id?.toLongOrNull() ?: return
            val groupId = neMessage.groupId?.toLongOrNull() ?: return
            viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
                mChatRepository.send(
                    ApiCreator.getMessageApi().updatePinMessage(
                        UpdatePinMessageReq(
                            pinMessageId = pinMessageId, groupId = groupId, orderId = 0,
                        )
                    ), onSuccess = {
                        // Report back once, for the last pin in the list
                        if (index == listPin.size - 1) {
                            callbackResult.invoke(neGroup).also {
                                mLoading.value = false
                            }
                        }
                    }, onFailed = {
                        mLoading.value = false
                        mError.toast()
                        callbackResult.invoke(neGroup).also { mLoading.value = false }
                    }, showLoading = false
                )
            }
        }
    }

    fun unPinMessage(
        neMessage: NeMessage,
        neGroup: NeGroup,
        callbackResult: CallbackResult<NeGroup?>
    ) {
        val pinMessageId = neMessage.id?.toLongOrNull() ?: return
        val groupId = neMessage.groupId?.toLongOrNull() ?: return
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            mChatRepository.send(
                ApiCreator.getMessageApi().unPinMessage(
                    UnPinMessageReq(
                        pinMessageId = pinMessageId, groupId = groupId
                    )
                ), onSuccess = {
                    viewModelScope.launch(handlerError) {
                        val message = it?.data
                        if (message != null) {
                            neMessage.createAt = message.updateAt

                            val mutableListPin = neGroup.pinMessages
                            // Removal uses NeMessage equality, not the id match used when pinning.
                            mutableListPin?.remove(neMessage)

                            neGroup.pinMessages = mutableListPin ?: mutableListOf()

                            //update pin message cho local trong groupCache
                            GroupUtils.groupCacheMap[DashBroactEventType.PIN_MESSAGE_CHANGED] = Triple(
                                false, neGroup, neMessage
                            )

                            //update group cho list giao dien
                            replaceFileItemAllGroupUseCases.invoke(neGroup.id, neGroup)
                            replaceFileItemGroupUseCases.invoke(neGroup)
                            callbackResult.invoke(neGroup).also { mLoading.value = false }
                        }
                    }
                }, onFailed = {
                    mLoading.value = false
                    mError.toast()
                    callbackResult.invoke(neGroup).also { mLoading.value = false }
                }, showLoading = false
            )
        }
    }
}
