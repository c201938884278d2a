/*
 * Reports a failed block-user attempt to the callback without an error message.
 */
package com.pribelia.full.ui.main

import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult

internal fun blockUserError(callbackResult: CallbackResult<NeGroup>) {
    callbackResult.callBackError()
}
