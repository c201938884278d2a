/*
 * Forwards the data of a successful deep-link result to the callback, if one exists.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.util.CallbackResult

internal fun createDeepLinkResult(callbackResult: CallbackResult<String?>?,
    result: ResultData.Success<String>
) {
    callbackResult?.callBackSuccess(result.data)
}
