/*
 * Implements a suspending function type, so it can be passed wherever a coroutine block taking a
 * CoroutineScope is expected.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.full.R
import kotlinx.coroutines.CoroutineScope

/** Reports an unknown error to [callbackError]. */
class UnknownErrorLaunch(
    private val callbackError: ((message: String?) -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused and there is no withContext, so the callback runs on the caller's
     * dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A null callback makes this a no-op; the message string is looked up on each call.
        callbackError?.invoke(StringUtils.getString(R.string.common_error_unknown))
    }
}
