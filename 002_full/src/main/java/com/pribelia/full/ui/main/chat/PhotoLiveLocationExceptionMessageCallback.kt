/*
 * Wraps an Exception result as a no-argument function that passes its message and the temp id to
 * the error callback.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.socket.Message

class PhotoLiveLocationExceptionMessageCallback(
    private val result: ResultData<Message>,
    private val callbackError: (message: String, tempMessageId: String) -> Unit,
    private val tempMessageId: String
) : () -> Unit {
    /**
     * The cast throws unless result is an Exception, and a null message skips the callback.
     */
    override fun invoke() {
        (result as ResultData.Exception).exception?.message?.let { message ->
            callbackError(message, tempMessageId)
        }
    }
}
