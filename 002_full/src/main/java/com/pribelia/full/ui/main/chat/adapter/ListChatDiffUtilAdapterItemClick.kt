/*
 * A click handler for message items that does nothing when invoked.
 */
package com.pribelia.full.ui.main.chat.adapter

import android.view.View
import com.pribelia.lite.entity.ui.message.NeSubMessage

internal object ListChatDiffUtilAdapterItemClick : (NeSubMessage, View, Int) -> Unit {
    override fun invoke(message: NeSubMessage, view: View, position: Int) {}
}
