/*
 * Suspends collecting socket events into EventCollector until the calling coroutine is cancelled.
 */
package com.pribelia.full.ui.main.calling

internal suspend fun CallingViewModel.observeSocketEvent() {
    socketRepository.getIOSocket.flowEvent.collect(EventCollector(this))
}
