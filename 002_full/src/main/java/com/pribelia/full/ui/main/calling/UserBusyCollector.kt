/*
 * Ends the activity's call on every emitted value, passing the localized user-busy string as the
 * end status.
 */
package com.pribelia.full.ui.main.calling

import com.pribelia.full.R

import kotlinx.coroutines.flow.FlowCollector

class UserBusyCollector(
    private val activity: OutComeActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val endReason = activity.resources.getString(R.string.user_busy)
        activity.endCall(status = endReason)
    }
}
