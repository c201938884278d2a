/*
 * Collects the socket's answer-call flow into an AnswerCallCollector tied to this view model.
 */
package com.pribelia.full.ui.main.calling

internal class CallingAnswerCallObserver(
    private val model: CallingViewModel
) {
    suspend fun invoke() {
        model.socketRepository.getIOSocket.flowAnswerCall.collect(AnswerCallCollector(model))
    }
}
