/*
 * A function object taking a sub-message, its view and position that does nothing.
 */
package com.pribelia.full.ui.main.chat.adapter

import android.view.View
import com.pribelia.lite.entity.ui.message.NeSubMessage

object ListChatAdapterItemClick : (NeSubMessage, View, Int) -> Unit {
    override fun invoke(message: NeSubMessage, view: View, position: Int) {}
}
