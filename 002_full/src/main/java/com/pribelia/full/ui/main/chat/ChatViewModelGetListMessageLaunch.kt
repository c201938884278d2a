/*
 * Loads one page of chat messages into the view model's observable state, using the given message
 * as the paging cursor, and does nothing when messageConfig is null. A null lastMessage clears
 * both cursor fields and marks the request as the first page. Each state emitted by the repository
 * flow first clears isMergeSuccess, then updates the screen state, the message list event and the
 * loading flags.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.model.ScreenStateObj
import com.pribelia.base.chat.type.ScreenState
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.repository.base.State
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ChatViewModel.getListMessageLaunch(lastMessage: NeMessage?) {
    messageConfig?.let { messageConfig ->
        messageConfig.lastMessageId = lastMessage?.id?.toLongOrNull()
        messageConfig.lastMessageCreatedAt = lastMessage?.createAt

        _isFirstPage = lastMessage == null

        socketRepository.getListMessage(messageConfig).collect(object : FlowCollector<State<List<NeMessage>>> {
            override suspend fun emit(value: State<List<NeMessage>>) {
                isMergeSuccess = false
                when (value) {
                    is State.SuccessLocal -> {
                        // The list is only replaced when the local batch is exactly 50 or this is
                        // the first page. For example, 30 local rows on a later page post only the
                        // screen state.
                        val isFullData = value.data.size == 50
                        if (isFirstPage || isFullData) {
                            listNeMessage.postEvent(convertNeMessToNeSubMess(value.data))
                            postData(screenState)
                        } else {
                            postData(screenState)
                        }
                    }
                    is State.Loading -> {
                        post(screenState, ScreenStateObj(ScreenState.LOADING))
                        _isLoading = true
                    }
                    is State.SuccessMerged -> {
                        // Merged and Error both clear _isLoading and loadLastMessageSuccess, so
                        // either one ends a Loading phase.
                        isMergeSuccess = true
                        listNeMessage.postEvent(convertNeMessToNeSubMess(value.data))
                        postData(screenState)

                        _isLoading = false
                        loadLastMessageSuccess = false
                    }
                    is State.Error -> {
                        postError(screenState, value.message)

                        _isLoading = false
                        loadLastMessageSuccess = false
                    }
                }
            }
        })
    }
}
