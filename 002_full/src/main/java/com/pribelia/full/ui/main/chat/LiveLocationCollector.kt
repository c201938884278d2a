/*
 * Writes the new coordinates and live-location status into the matching message already shown in
 * the open chat, then refreshes only that row. Messages from other groups, and ids the adapter
 * does not hold, are ignored.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import kotlinx.coroutines.flow.FlowCollector

class LiveLocationCollector<T>(private val fragment: BaseChatFragment) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // The cast is checked against NeMessage at runtime, so a value of another type throws,
        // while null is ignored.
        val messageLiveLocation = value as NeMessage?
        messageLiveLocation?.let { liveLocationMessage ->

            if (liveLocationMessage.groupId == NetAloSDK.activeGroup) {

                val chatAdapter = fragment.listChatAdapter

                // This placeholder is kept when no adapter item has the same id. It is then passed
                // to indexOf, and the -1 check skips the refresh.
                var messageUpdate = NeSubMessage()
                chatAdapter.getData.firstOrNull {
                    it.neMessage?.id == liveLocationMessage.id
                }?.let { message ->
                    message.neMessage?.attachment?.liveLocation?.latitude =
                        liveLocationMessage.attachment?.liveLocation?.latitude
                    message.neMessage?.attachment?.liveLocation?.longitude =
                        liveLocationMessage.attachment?.liveLocation?.longitude

                    message.neMessage?.attachment?.liveLocation?.statusLiveLocation =
                        liveLocationMessage.attachment?.liveLocation?.statusLiveLocation
                    messageUpdate = message
                }
                val position = chatAdapter.getData.indexOf(messageUpdate)
                if (position != -1) chatAdapter.notifyItemChanged(position)
            }
        }
    }
}
