/*
 * Turns any group passed in, null included, into a success call on the wrapped CallbackResult;
 * unPinMessageInScope uses it as its sync callback.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult

internal class UnpinSuccessCallback(
    private val callbackResult: CallbackResult<NeGroup?>
) : (NeGroup?) -> Unit {
    override fun invoke(neGroup: NeGroup?) {
        callbackResult.callBackSuccess(neGroup)
    }
}
