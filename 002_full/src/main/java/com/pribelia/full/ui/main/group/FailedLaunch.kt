package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.network.ResultData
import kotlinx.coroutines.CoroutineScope

/** Reports the message of a failed request to [callbackError]. */
class FailedLaunch(
    private val callbackError: ((message: String?) -> Unit)?,
    private val result: ResultData.Failed<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callbackError?.invoke(result.message)
    }
}
