/*
 * Hands each non-null ICE candidate from the socket flow to the calling view model.
 */
package com.pribelia.full.ui.main.calling

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.socket.response.IceCandidateResponse

import kotlinx.coroutines.flow.FlowCollector

internal class IceCandidateCollector(private val model: CallingViewModel) :
    FlowCollector<IceCandidateResponse?> {
    override suspend fun emit(value: IceCandidateResponse?) {
        if (value != null) {
            Logger.e("handleIceCandidate==$value")
            model.handleIceCandidate(value)
            // Clears only if the flow still holds this candidate, so a newer one is kept.
            model.socketRepository.getIOSocket.flowIceCandidate.compareAndSet(value, null)
        }
    }
}
