/*
 * Passes the sub-messages, temporary id and message unchanged to the fragment's success handler,
 * which the plain and forward send callbacks also use.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage

class SendReplyMessageSuccessAction(private val fragment: BaseChatFragment) :
    (List<NeSubMessage>, String?, NeMessage?) -> Unit {
    override fun invoke(
        neSubMessages: List<NeSubMessage>,
        tempMessageId: String?,
        neMessage: NeMessage?
    ) {
        fragment.callBackSuccessMessage(neSubMessages, tempMessageId, neMessage)
    }
}
