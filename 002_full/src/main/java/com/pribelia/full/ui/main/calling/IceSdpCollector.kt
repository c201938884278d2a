/*
 * Hands each non-null SDP response from the socket flow to the calling view model.
 */
package com.pribelia.full.ui.main.calling

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.socket.response.IceSdpResponse

import kotlinx.coroutines.flow.FlowCollector

internal class IceSdpCollector(private val model: CallingViewModel) :
    FlowCollector<IceSdpResponse?> {
    override suspend fun emit(value: IceSdpResponse?) {
        if (value != null) {
            Logger.e("handleIceSdp==$value")
            model.handleIceSdp(value)
            // Null marks the value handled; a newer SDP set meanwhile fails the compare and stays.
            model.socketRepository.getIOSocket.flowIceSdp.compareAndSet(value, null)
        }
    }
}
