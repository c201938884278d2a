/*
 * Shows a snackbar for a failed message send, using the generic common_failure string when isNull
 * reports no error text, then has the chat adapter mark the temporary message as failed.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import kotlinx.coroutines.CoroutineScope

internal class CreateMessageFailAction(
    private val isCancel: Boolean,
    private val error: String?,
    private val fragment: BaseChatFragment,
    private val tempMessageId: String?
) {
    suspend operator fun CoroutineScope.invoke() {
        // A cancelled send shows nothing and leaves the adapter untouched.
        if (!isCancel) {
            if (error.isNull()) {
                fragment.showSnackBar(R.string.common_failure)
            } else {
                fragment.showSnackBar(error)
            }
            fragment.listChatAdapter.createMessageFail(tempMessageId)
        }
    }
}
