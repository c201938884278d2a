/*
 * Another function object over NeMessage whose invoke ignores its argument.
 */
package com.pribelia.full.ui.main.chat.adapter

import com.pribelia.lite.entity.ui.message.NeMessage

object ListChatAdapterNoOpMessageHandlerSecond : (NeMessage) -> Unit {
    override fun invoke(data: NeMessage) {}
}
