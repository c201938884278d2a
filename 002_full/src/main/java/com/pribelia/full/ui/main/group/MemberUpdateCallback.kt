/*
 * Callback handed over by sendMembersUpdateGroupNotification; both handlers are empty, so its
 * caller never learns the outcome.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.util.CallbackResult

internal class MemberUpdateCallback : CallbackResult<Message> {

    override fun callBackSuccess(result: Message) {

    }

    override fun callBackError(error: String?) {
    }
}
