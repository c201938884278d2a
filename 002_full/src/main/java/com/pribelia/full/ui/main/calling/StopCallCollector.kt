/*
 * Hands each non-null end-call value from the socket flow to the calling view model, then resets
 * the flow to null.
 */
package com.pribelia.full.ui.main.calling

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.entity.socket.EndCall

import kotlinx.coroutines.flow.FlowCollector

internal class StopCallCollector(private val model: CallingViewModel) : FlowCollector<EndCall?> {
    override suspend fun emit(value: EndCall?) {
        if (value != null) {
            Logger.e("handleStopCall==$value")
            model.handleStopCall(value)
            // Compare-and-set keeps an end-call that arrived meanwhile.
            model.socketRepository.getIOSocket.flowStopCall.compareAndSet(value, null)
        }
    }
}
