/*
 * Reports a long-pressed message to the adapter's listener, filtered by its status.
 */
package com.pribelia.full.ui.main.chat.adapter

import android.view.View
import com.pribelia.lite.entity.ui.message.NeMessage

internal class VideoReceiverLongClickListener(
    private val item: NeMessage,
    private val adapter: ListChatAdapter
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // Skips statuses 0 and -1, and does nothing when the listener is null.
        if (item.status != 0L &&
            item.status != -1L) {
            adapter.listener?.onLongItemClick(item)
        }
        // Returning false leaves the long press unconsumed.
        return false
    }

}
