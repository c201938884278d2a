/*
 * Predicate that matches a NeMessage whose id equals the messageId of the Message given at
 * construction.
 */
package com.pribelia.full.basechat

import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.message.NeMessage

internal class StopLiveLocationFilter(private val message: Message) : (NeMessage) -> Boolean {
    override fun invoke(p1: NeMessage): Boolean {
        return p1.id == message.messageId
    }
}
