/*
 * Reports a failed message send unless it was cancelled by showing a snackbar and marking the
 * temporary message as failed in the adapter.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R

fun retryMessageFailed(
    fragment: BaseChatFragment,
    isCancel: Boolean,
    error: String?,
    tempMessageId: String
) {
    // A cancelled send shows nothing and leaves the adapter unchanged.
    if (!isCancel) {
        if (error.isNull()) {
            fragment.showSnackBar(R.string.common_failure)
        } else {
            fragment.showSnackBar(error!!)
        }
        fragment.listChatAdapter.createMessageFail(tempMessageId)
    }
}
