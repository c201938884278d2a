/*
 * Adapts a CallbackResult into a plain (NeGroup?) -> Unit by sending every group, null included,
 * down its success path.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult

internal class UnpinAllSuccessCallback(private val callbackResult: CallbackResult<NeGroup?>) : (NeGroup?) -> Unit {
    override fun invoke(neGroup: NeGroup?) {
        callbackResult.callBackSuccess(neGroup)
    }
}
