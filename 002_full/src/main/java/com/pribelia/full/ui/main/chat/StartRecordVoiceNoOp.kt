/*
 * Start-recording callback with an empty body, so invoking it does nothing.
 */
package com.pribelia.full.ui.main.chat

internal object StartRecordVoiceNoOp : () -> Unit {
    override fun invoke() {
        // NO-OP
    }
}
