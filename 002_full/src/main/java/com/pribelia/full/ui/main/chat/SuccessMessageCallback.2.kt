/*
 * Wraps the fragment's callBackSuccessMessage as a three-argument function object, forwarding the
 * sub-messages, the temporary message id and the message unchanged.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage

internal class SuccessMessageCallback(private val fragment: BaseChatFragment) : (List<NeSubMessage>, String?, NeMessage?) -> Unit {
    override fun invoke(neSubMessages: List<NeSubMessage>, tempMessageId: String?, neMessage: NeMessage?) {
        fragment.callBackSuccessMessage(neSubMessages, tempMessageId, neMessage)
    }
}
