/*
 * Routes socket ICE candidates to IceCandidateCollector; suspends until the collecting coroutine
 * is cancelled.
 */
package com.pribelia.full.ui.main.calling

internal suspend fun CallingViewModel.observeIceCandidate() {
    socketRepository.getIOSocket.flowIceCandidate.collect(IceCandidateCollector(this))
}
