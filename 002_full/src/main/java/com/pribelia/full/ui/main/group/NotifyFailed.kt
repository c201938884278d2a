/*
 * Passes a failed result's message to the error callback; run needs result to be a
 * ResultData.Failed.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.network.ResultData

class NotifyFailed(
    private val callbackError: (String?) -> Unit,
    private val result: ResultData<*>
) {
    fun run(
    ) {
        callbackError((result as ResultData.Failed<*>).message)

    }

}
