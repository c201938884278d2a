/*
 * Passes only the temporary message id to the fragment's failure handler and ignores the error
 * text.
 */
package com.pribelia.full.ui.main.chat

class SendReplyMessageFailedAction(private val fragment: BaseChatFragment) :
    (String?, String) -> Unit {
    override fun invoke(error: String?, tempMessageId: String) {
        fragment.createMessageCallbackFailed(tempMessageId)
    }
}
