/*
 * Handles forward events by storing each emitted NeMessage as the view model's forward target
 * before running the forward action, which relies on it.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.message.NeMessage
import kotlinx.coroutines.flow.FlowCollector

class ChatForwardCollector<T>(private val fragment: BaseChatFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val message = value as NeMessage
        fragment.viewModel.messageForward = message
        fragment.viewModel.actionForward()
    }
}
