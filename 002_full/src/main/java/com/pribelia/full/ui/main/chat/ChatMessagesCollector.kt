/*
 * Receives lists of chat messages from a flow and pushes them into the fragment's chat adapter.
 * Each emission is cast to a list of NeSubMessage. The newest message may then show a group call
 * popup, and matching secret messages get timeouts. The list is then either displayed in full or
 * appended, depending on forward mode and whether the first page is loaded. Nothing happens while
 * the adapter is uninitialised or the list is empty.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.message.NeSubMessage
import kotlinx.coroutines.flow.FlowCollector

internal class ChatMessagesCollector<T>(private val fragment: BaseChatFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An emission that is not a List throws ClassCastException here, and element types are not
        // checked.
        val listNeMessage = value as List<NeSubMessage>
        // listChatAdapter is lateinit and may not be set up yet
        val listChatAdapter = try {
            fragment.listChatAdapter
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (listChatAdapter != null) {
            if (listNeMessage.isNotEmpty()) {
                // Only the newest message is used to decide on the group call popup.
                fragment.showPopupGroupCall(listNeMessage.last().neMessage)
                if (fragment.neGroup.isSecretChat) {
                    listNeMessage.forEach {
                        it.neMessage?.let {
                            // Timeouts are armed only for the current user's own messages with
                            // status 5; a null owner never matches.
                            if (it.status == 5L && it.owner?.id == fragment.viewModel.getUserId) {
                                if (it.type != 6 && it.type != 13) {
                                    fragment.viewModel.setTimeOutForSecretMessage(
                                        it.timeOut?.toInt(),
                                        it.groupId,
                                        it.id,
                                        SecretMessageTimeOutCallback(fragment)
                                    )
                                }
                            }
                        }
                    }
                }
                // Forward mode reloads the group from the view model before replacing the list and
                // sending the pending forward.
                if (fragment.viewModel.isForwardMessage) {
                    fragment.viewModel.neGroup?.let {
                        fragment.neGroup = it
                        fragment.initWidgetChat(fragment.neGroup)
                    }
                    listChatAdapter.display(listNeMessage)
                    fragment.processSendForwardMessage()
                } else {
                    if (fragment.viewModel.isFirstPage) {
                        listChatAdapter.display(listNeMessage)
                        fragment.run {
                            scrollToNewMessage(
                                binding.rcvChat,
                                listNeMessage.size - 1,
                                true
                            )
                        }
                        fragment.detectMention()
                    } else {
                        // If the view model's group differs from the shown one, this page is
                        // dropped.
                        if (fragment.neGroup.id == fragment.viewModel.neGroup?.id) listChatAdapter.addNewMessage(
                            listNeMessage,
                            false
                        )
                    }
                }

            }
        }
    }
}
