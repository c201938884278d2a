package com.pribelia.full.ui.sdk

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.define.SocketState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the socket state for NetAloSdkCore: isConnectSocket mirrors a signed-in socket, and a
 * refused sign-in (the session is no longer valid) runs callbackLogOut, which tells the host.
 */
internal fun socketStateCollector(
    core: NetAloSdkCore,
    callbackLogOut: () -> Unit
): FlowCollector<SocketState> = FlowCollector { state ->
    Logger.e("socketState==$state")
    core.isConnectSocket.update(state == SocketState.LOGIN_SUCCESS)
    if (state == SocketState.LOGIN_FAILED) {
        callbackLogOut()
    }
}
