/*
 * Publishes the message chosen for forwarding as an event, from a view model coroutine.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.message.NeMessage

/**
 * Post ForwardMessage.
 */
fun ChatViewModel.postForwardMessage(neMessage: NeMessage) {
    launchOnViewModelScope {
        messageFunctionForward.postEvent(neMessage)
    }
}
