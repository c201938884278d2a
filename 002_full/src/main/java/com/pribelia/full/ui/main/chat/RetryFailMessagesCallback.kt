/*
 * Receives the result of retrying failed messages and ignores it.
 */
package com.pribelia.full.ui.main.chat

internal object RetryFailMessagesCallback : Function3<Boolean, String?, String?, Unit> {
    override fun invoke(result: Boolean, tag: String?, error: String?) {
    }
}
