/*
 * Inside a coroutine, finds the first message row whose id equals the temporary id, writes the
 * server id and status into it, swaps in the attachment later for types 2 and 3, then refreshes
 * that row and the row above it.
 */
package com.pribelia.full.ui.main.chat.adapter

import androidx.lifecycle.LifecycleCoroutineScope
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Replaces the temporary local message with the one confirmed by the server.
fun ListChatAdapter.createMessageSuccess(
    tempMessageId: String?,
    message: NeMessage?,
    lifecycleScope: LifecycleCoroutineScope
) {
    lifecycleScope.launch {
        data.forEachIndexed { index, neSubMessage ->
            if (neSubMessage.isMessage) {
                // A null tempMessageId matches a row whose message or id is null.
                if (neSubMessage.neMessage?.id == tempMessageId) {
                    neSubMessage.neMessage?.id = message?.id
                    neSubMessage.neMessage?.status = message?.status ?: 1L
                    if (message?.type == 2 || message?.type == 3) {
                        // Attachment is swapped in after a short delay
                        lifecycleScope.launch {
                            delay(500)
                            neSubMessage.neMessage?.attachment = message.attachment
                        }
                    }
                    notifyItemChanged(index, neSubMessage)
                    val parentPos = index - 1
                    if (parentPos >= 0) notifyItemChanged(parentPos)
                    // Only the first match is updated; the scan ends here.
                    return@launch
                }
            }
        }
    }
}
