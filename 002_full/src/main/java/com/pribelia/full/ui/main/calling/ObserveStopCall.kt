/*
 * Routes socket end-call values to StopCallCollector, suspending until the collecting coroutine is
 * cancelled.
 */
package com.pribelia.full.ui.main.calling

internal suspend fun CallingViewModel.observeStopCall() {
    socketRepository.getIOSocket.flowStopCall.collect(StopCallCollector(this))
}
