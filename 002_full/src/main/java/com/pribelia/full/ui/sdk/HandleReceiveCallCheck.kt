/*
 * Starts the check of an incoming call: the group and call ids are parsed to Long, null when not
 * numeric, and sent over the socket, with the answer going to a HandleReceiveCallCallback built
 * from the same call and origin flag.
 */
package com.pribelia.full.ui.sdk

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.socket.request.CheckCallRequest

internal class HandleReceiveCallCheck(
    private val call: Call,
    private val core: NetAloSdkCore,
    private val fromFcm: Boolean
) {

    suspend operator fun invoke() {
        val request = CheckCallRequest(call.groupId.toLongOrNull(), call.callId.toLongOrNull())
        Logger.e("callBackSuccess=$call")
        core.getIOSocket.checkCall(request, HandleReceiveCallCallback(fromFcm, call, core))
    }
}
