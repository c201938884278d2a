/*
 * A message callback that ignores its argument and does nothing.
 */
package com.pribelia.full.ui.main.chat.adapter

import com.pribelia.lite.entity.ui.message.NeMessage

internal object ListChatDiffUtilAdapterMessageClickTwo : (NeMessage) -> Unit {
    override fun invoke(message: NeMessage) {}
}
