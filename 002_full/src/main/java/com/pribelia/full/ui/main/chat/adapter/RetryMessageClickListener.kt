/*
 * Click handler that asks the adapter's listener to retry a message whose status is -1.
 */
package com.pribelia.full.ui.main.chat.adapter

import android.view.View
import com.pribelia.lite.entity.ui.message.NeMessage

internal class RetryMessageClickListener(
    private val neMessage: NeMessage,
    private val adapter: ListChatAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any other status, or a null listener, makes the click do nothing.
        if (neMessage.status == -1L) {
            adapter.listener?.onRetryMessage(neMessage)
        }
    }
}
