/*
 * Passes the message from a failed block-user result to the callback's error handler.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult

internal fun blockUserResult(callbackResult: CallbackResult<NeGroup>, result: ResultData.Failed<Boolean>) {
    callbackResult.callBackError(result.message)
}
