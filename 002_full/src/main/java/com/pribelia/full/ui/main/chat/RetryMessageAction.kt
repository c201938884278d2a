/*
 * On a retry, updates the message in the chat adapter first, then scrolls the chat list using the
 * adapter's item count.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.message.NeRetryMessage

class RetryMessageAction(private val fragment: BaseChatFragment) :
    (NeRetryMessage) -> Unit {
    override fun invoke(neRetryMessage: NeRetryMessage) {
        fragment.listChatAdapter.updateRetryMessage(neRetryMessage)
        fragment.scrollToNewMessage(
            fragment.binding.rcvChat,
            fragment.listChatAdapter.itemCount
        )
    }
}
