package com.pribelia.full.ui.main

import com.pribelia.lite.entity.socket.StopGroupCall

import kotlinx.coroutines.flow.FlowCollector

class StopGroupCallCollector(private val viewModel: MainSdkViewModel) :
    FlowCollector<StopGroupCall?> {
    override suspend fun emit(value: StopGroupCall?) {
        // Null is the cleared state written below, so it is skipped, not posted.
        if (value == null) return
        viewModel.stopGroupCall.postEvent(value)
        // Clear the socket flow so the same stop event is not delivered again
        viewModel.getIOSocket.flowStopGroupCall.value = null
    }
}
