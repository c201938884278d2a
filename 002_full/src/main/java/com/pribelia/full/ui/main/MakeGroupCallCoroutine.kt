/*
 * Asks the socket to create a group call for a group and media type. It then posts the reply as
 * groupCallCreated and joins using the reply's group and message ids.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.util.isValid
import com.pribelia.lite.socket.request.CreateGroupCallRequest

class MakeGroupCallCoroutine(private val viewModel: MainSdkViewModel, private val groupId: Long, private val mediaType: Int) {

    suspend fun execute() {
        //request cap message va group cho phieen goi
        val responseGroupCallCreate = viewModel.socketRepository.getIOSocket.createGroupCall(CreateGroupCallRequest(groupId, mediaType)) ?: return
        // Stops without posting or joining when the reply is null or either id fails isValid.
        if (!responseGroupCallCreate.messageId.isValid() || !responseGroupCallCreate.groupId.isValid()) {
            return
        }

        //start call group chat
        viewModel.groupCallCreated.postEvent(responseGroupCallCreate)
        viewModel.joinGroupCall(responseGroupCallCreate.groupId.toLong(), responseGroupCallCreate.messageId.toLong())
    }
}
