/*
 * Handles each non-null answer-call value from the socket's answer flow on the calling view model,
 * then resets that flow to null.
 */
package com.pribelia.full.ui.main.calling

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.entity.socket.AnswerCall

import kotlinx.coroutines.flow.FlowCollector

internal class AnswerCallCollector(private val model: CallingViewModel) :
    FlowCollector<AnswerCall?> {
    override suspend fun emit(value: AnswerCall?) {
        // Null is the cleared state written back below, so it is skipped.
        if (value != null) {
            Logger.e("flowAnswerCall==$value")
            model.handleAnswerCall(value)
            // Clear the state so the same answer is not handled twice.
            model.socketRepository.getIOSocket.flowAnswerCall.compareAndSet(value, null)
        }
    }
}
