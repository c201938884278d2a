package com.pribelia.full.ui.main.calling

import com.pribelia.lite.entity.socket.Event

import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(private val model: CallingViewModel) : FlowCollector<Event?> {
    override suspend fun emit(value: Event?) {
        if (value != null) {
            model.handleEvent(value)
            // Cleared after handling so the same event is not handled again.
            model.socketRepository.getIOSocket.flowEvent.value = null
        }
    }
}
