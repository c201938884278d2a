/*
 * Result callback for Message operations whose success and error handlers are both empty, so the
 * outcome is dropped.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.util.CallbackResult

internal class AdminUpdateCallback : CallbackResult<Message> {

    override fun callBackSuccess(result: Message) {
    }

    override fun callBackError(error: String?) {
    }
}
