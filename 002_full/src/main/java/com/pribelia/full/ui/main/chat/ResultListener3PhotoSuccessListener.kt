/*
 * Completes a photo upload in this third flow by logging it and handing the sub-messages and
 * server message to the fragment, keyed by the temporary message id.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage

class ResultListener3PhotoSuccessListener(private val fragment: BaseChatFragment) :
    Function3<List<NeSubMessage>, String?, NeMessage?, Unit> {
    override fun invoke(
        neSubMessages: List<NeSubMessage>,
        tempMessageId: String?,
        neMessage: NeMessage?
    ) {
        Logger.d("Upload Photo Success")
        // A null neMessage or empty sub-message list is passed as is, so the fragment must accept
        // both.
        fragment.callBackSuccessMessage(neSubMessages, tempMessageId, neMessage)
    }
}
