/*
 * Passes a created message's sub-messages, temporary id and resulting message unchanged to the
 * fragment's success handler. ScreenshotCallback pairs it with CreateMessageFailedCallback.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage

class SuccessMessageCallback(private val fragment: BaseChatFragment) :
    (List<NeSubMessage>, String?, NeMessage?) -> Unit {
    override fun invoke(
        neSubMessages: List<NeSubMessage>,
        tempMessageId: String?,
        neMessage: NeMessage?
    ) {
        fragment.callBackSuccessMessage(neSubMessages, tempMessageId, neMessage)
    }
}
