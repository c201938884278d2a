/*
 * Bridges a Message callback to a suspended coroutine: success resumes it with true and then runs
 * the extra action, while an error resumes it with false.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.util.CallbackResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UpdateGroupNotificationCallback(
    private val continuation: Continuation<Boolean>,
    private val callbackSuccess: () -> Unit
) : CallbackResult<Message> {

    override fun callBackSuccess(result: Message) {
        // Resuming comes before callbackSuccess runs, and a continuation can be resumed only once,
        // so each instance must serve a single call.
        continuation.resume(true)
        callbackSuccess()
    }

    override fun callBackError(error: String?) {
        continuation.resume(false)
    }
}
