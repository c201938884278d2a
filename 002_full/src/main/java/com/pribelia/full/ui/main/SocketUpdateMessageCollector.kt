/*
 * Handles message updates from the socket flow. Each non-null message is posted to messageUpdate.
 * If a stored copy with the same id exists, the incoming receiver and seer ids are merged into
 * that copy, which is then synced back. Null messages are dropped, and messages without an id are
 * posted but never stored.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.entity.socket.Message
import kotlinx.coroutines.flow.FlowCollector

internal class SocketUpdateMessageCollector(private val model: MainSdkViewModel) :
    FlowCollector<Message?> {

    override suspend fun emit(value: Message?) {
        if (value == null) return
        Logger.e("socketUpdateMessage==${value}")
        model.messageUpdate.postEvent(value)
        val messageUid = value.messageId ?: return
        model.getDbManager.getMessageById(messageUid)?.let { messageDb ->
            // Only add receivers/seers that are not stored on the message yet
            value.receivedUins?.let { listReceivedUins ->
                val listReceivedUpdate =
                    listReceivedUins.filterNot { idReceive -> messageDb.messageReceives.any { it == idReceive.toLong() } }
                if (listReceivedUpdate.isNotEmpty()) messageDb.messageReceives.addAll(
                    listReceivedUpdate
                )
            }
            value.seenUins?.let { listSeenUins ->
                val listSeenUpdate =
                    listSeenUins.filterNot { idSeen -> messageDb.messageSeens.any { it == idSeen.toLong() } }
                if (listSeenUpdate.isNotEmpty()) messageDb.messageSeens.addAll(listSeenUpdate)
            }
            // Runs even when neither list gained an id.
            model.getDbManager.syncMessage(messageDb)
        }
    }
}
