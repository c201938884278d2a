/*
 * Shows or hides the chat footer's typing indicator from start-typing and stop-typing socket
 * events, but only when the event's group is the one this fragment is showing.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.socket.Event
import com.pribelia.lite.entity.socket.EventType

internal fun BaseChatFragment.handleTypingEvent(event: Event) {
    val isCurrentGroup = viewModel.isCurrentGroup(neGroup.id, event.groupId?.toString())
    // Event types other than these two are ignored.
    when(event.type) {
        EventType.EVENT_TYPE_MESSAGING_START_TYPING.value -> {
            if (isCurrentGroup)
                binding.viewChatFooter.setTyping(true)
        }
        EventType.EVENT_TYPE_MESSAGING_STOP_TYPING.value -> {
            if (isCurrentGroup)
                binding.viewChatFooter.setTyping(false)
        }
    }
}
