/*
 * Message click handler that ignores the message it receives.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.message.NeMessage

internal object MessageClickNoOpFirst : (NeMessage) -> Unit {
    override fun invoke(message: NeMessage) {
        // NO-OP
    }
}
