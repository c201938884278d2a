/*
 * Ends the activity's call on every emitted value, whether true or false.
 */
package com.pribelia.full.ui.main.calling

import kotlinx.coroutines.flow.FlowCollector

class EndCallCollector(private val activity: OutComeActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.endCall()
    }
}
