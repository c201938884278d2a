/*
 * Adapts callbackError into a no-argument action that reports a cancelled upload with the stored
 * error and messageId.
 */
package com.pribelia.full.ui.main.chat

internal class ChatViewModelRetryMessageErrorTrue(
    private val callbackError: (Boolean, String?, String?) -> Unit,
    private val error: String?,
    private val messageId: String
) : () -> Unit {
    override fun invoke() {
        callbackError(true, error, messageId)
    }

}
