/*
 * Passes only the temporary message id to the fragment's failure handler and drops the error
 * string.
 */
package com.pribelia.full.ui.main.chat

class SendMessageFailedAction(private val fragment: BaseChatFragment) :
    (String?, String) -> Unit {
    override fun invoke(error: String?, tempMessageId: String) {
        fragment.createMessageCallbackFailed(tempMessageId)
    }
}
