package com.pribelia.full.ui.main.calling

import com.pribelia.lite.entity.socket.Event
import com.pribelia.lite.entity.socket.EventType

import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(private val model: CallingViewModel) : FlowCollector<Event?> {
    override suspend fun emit(value: Event?) {
        if (value != null) {
            model.handleEvent(value)
            // A call event is cleared after handling so the next call screen does not handle it
            // again. Typing and group events, and a newer event, stay for the chat's and the main
            // screen's collectors of the same flow.
            if (value.type in EventType.EVENT_TYPE_CALL_RECEIVED_EVENT.value..EventType.EVENT_TYPE_CALL_INACTIVE_VIDEO.value) {
                model.socketRepository.getIOSocket.flowEvent.compareAndSet(value, null)
            }
        }
    }
}
