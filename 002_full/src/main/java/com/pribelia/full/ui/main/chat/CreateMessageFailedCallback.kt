/*
 * Sends a failed message creation to the fragment by temporary id and ignores the first string.
 */
package com.pribelia.full.ui.main.chat

class CreateMessageFailedCallback (private val fragment: BaseChatFragment) : (String?, String) -> Unit{
    override fun invoke(unused: String?, tempMessageId: String) {
        fragment.createMessageCallbackFailed(tempMessageId)
    }
}
