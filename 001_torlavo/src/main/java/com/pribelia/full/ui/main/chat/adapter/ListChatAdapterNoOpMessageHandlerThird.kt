/*
 * A third function object over NeMessage with an empty invoke.
 */
package com.pribelia.full.ui.main.chat.adapter

import com.pribelia.lite.entity.ui.message.NeMessage

object ListChatAdapterNoOpMessageHandlerThird : (NeMessage) -> Unit {
    override fun invoke(data: NeMessage) {}
}
