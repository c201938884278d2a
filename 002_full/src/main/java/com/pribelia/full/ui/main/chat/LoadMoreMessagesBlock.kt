/*
 * Loads a page of chat messages through the socket repository and sends each emitted state to the
 * view model's event, screen state and flags. The paging cursor is written into the shared
 * messageConfig before collecting starts. _isLoading, isMergeSuccess and loadLastMessageSuccess
 * then follow each emitted state.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.model.ScreenStateObj
import com.pribelia.base.chat.type.ScreenState
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.repository.base.State

suspend fun ChatViewModel.loadMoreMessagesBlock(neMessage: NeMessage?) {
    // Without a config nothing is requested and no flag changes.
    val messageConfig = this.messageConfig ?: return
    messageConfig.apply {
        // A null message clears both cursor fields, and an id that is not numeric also gives a
        // null lastMessageId.
        lastMessageId = neMessage?.id?.toLongOrNull()
        lastMessageCreatedAt = neMessage?.createAt
    }

    // Only a null message marks the first page.
    this@loadMoreMessagesBlock._isFirstPage = neMessage == null
    socketRepository.getListMessage(messageConfig).collect { state ->
        this@loadMoreMessagesBlock.isMergeSuccess = false
        when (state) {
            is State.SuccessLocal -> Unit
            is State.SuccessMerged -> {
                this@loadMoreMessagesBlock.isMergeSuccess = true
                listNeMessageLoadMore.postEvent(
                    convertNeMessToNeSubMess(
                        // Messages with status 3 are left out
                        state.data.filterNot {
                            it.status == 3L
                        }
                    )
                )

                this@loadMoreMessagesBlock.screenState.postData()
                _isLoading = false
                loadLastMessageSuccess = false
            }
            is State.Loading -> {
                this@loadMoreMessagesBlock.screenState.post(
                    ScreenStateObj(
                        state = ScreenState.LOADING
                    )
                )
                // A local-only success leaves this flag as it is; only a merged success or an
                // error sets it back to false.
                _isLoading = true
            }
            is State.Error -> {
                this@loadMoreMessagesBlock.screenState.postError(state.message)
                _isLoading = false
                loadLastMessageSuccess = false
            }
        }
    }
}
