package com.pribelia.full.ui.main.calling

import kotlinx.coroutines.flow.FlowCollector

/** Ends the outgoing call once the other side stops sending media. */
class DataReceiveStopCollector(
    private val activity: OutComeActivity
) : FlowCollector<Boolean> {
    /**
     * The value is ignored; stop is only ever signalled with true.
     */
    override suspend fun emit(value: Boolean) {
        activity.endCall()
    }
}
