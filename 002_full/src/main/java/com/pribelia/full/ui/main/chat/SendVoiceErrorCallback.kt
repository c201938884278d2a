/*
 * Logs a voice-send error through Logger when one is present; the result flag and tag are ignored.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.logger.Logger

internal object SendVoiceErrorCallback : Function3<Boolean, String?, String, Unit> {
    override fun invoke(result: Boolean, error: String?, tag: String) {
        if (error != null) {
            Logger.e(error)
        }
    }
}
