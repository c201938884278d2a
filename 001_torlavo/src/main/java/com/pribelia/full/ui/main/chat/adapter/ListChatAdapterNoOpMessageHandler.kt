/*
 * A function object that takes a NeMessage and does nothing.
 */
package com.pribelia.full.ui.main.chat.adapter

import com.pribelia.lite.entity.ui.message.NeMessage

object ListChatAdapterNoOpMessageHandler : (NeMessage) -> Unit {
    override fun invoke(data: NeMessage) {}
}
