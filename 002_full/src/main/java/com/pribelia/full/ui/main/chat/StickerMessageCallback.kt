/*
 * Hands sticker sub-messages straight to the success callback, with no temporary id and no
 * message.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage

internal suspend fun ChatViewModel.stickerMessageCallback(
    callbackSuccess: ((List<NeSubMessage>, String?, NeMessage?) -> Unit),
    listSubMessages: List<NeSubMessage>
) {
    callbackSuccess(listSubMessages, null, null)
}
