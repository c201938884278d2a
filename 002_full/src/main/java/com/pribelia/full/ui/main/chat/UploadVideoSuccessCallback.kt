/*
 * Logs a debug line when a video upload succeeds, then hands the sub-messages, temporary id and
 * resulting message to the fragment's shared success handler.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage

internal class UploadVideoSuccessCallback(
    private val fragment: BaseChatFragment
) : (List<NeSubMessage>, String?, NeMessage?) -> Unit {
    override fun invoke(
        neSubMessage: List<NeSubMessage>,
        tempMessageId: String?,
        message: NeMessage?
    ) {
        Logger.d("Upload Video Success")
        fragment.callBackSuccessMessage(neSubMessage, tempMessageId, message)
    }
}
