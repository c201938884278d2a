/*
 * Wraps a CallbackResult so it can be passed as a (NeGroup?) -> Unit function.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult

class EditPinMessagesCallback(
    private val callbackResult: CallbackResult<NeGroup?>
) : (NeGroup?) -> Unit {
    override fun invoke(neGroup: NeGroup?) {
        // Null groups are reported as success too; there is no error path.
        callbackResult.callBackSuccess(neGroup)
    }
}
