/*
 * Turns each non-null join-group-call value into a CreateGroupCallResponse event posted on the
 * view model, with its ids converted to strings.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.entity.socket.JoinGroupCall
import com.pribelia.lite.socket.response.CreateGroupCallResponse

import kotlinx.coroutines.flow.FlowCollector

class JoinGroupCallCollector(private val viewModel: MainSdkViewModel): FlowCollector<JoinGroupCall?> {
    override suspend fun emit(value: JoinGroupCall?) {
        if (value == null) return

        Logger.e("${viewModel.javaClass.simpleName} == observeJoinGroupCall: $value")
        viewModel.groupCallCreated.postEvent(CreateGroupCallResponse(groupCallId = value.groupCallId.toString(), messageId = value.messageId.toString(), groupId = value.groupId.toString(), creatorUin = value.creatorUin))
        // Reset to null after posting. A null value hits the early return above, so a cleared
        // value posts nothing.
        viewModel.getIOSocket.flowJoinGroupCall.value = null
    }
}
