/*
 * Packs an upload error into a no-argument function that forwards it to callbackError, treating a
 * null isCancel as false.
 */
package com.pribelia.full.ui.main.chat

internal class ProcessForUploadMediaMessageErrorCallback(
    private val callbackError: (Boolean, String?, String?) -> Unit,
    private val isCancel: Boolean?,
    private val error: String?,
    private val tempMessageId: String,
) : Function0<Unit> {
    override fun invoke() {
        callbackError.invoke(isCancel == true, error, tempMessageId)
    }

}
