package com.pribelia.lite.socket

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A socket push read and reset like a state ([value] is the last value set, and a new collector starts from it)
 * that hands every value set to its collectors in turn, none dropped or merged: pushes that arrive close together
 * all reach the collector, each once, even while it is still handling an earlier one. As with a state, a reset to
 * null when the value is already null changes nothing (a collector that resets after each value it is handed
 * does not hand itself its own resets again).
 */
class SocketValueFlow<T>(initial: T) : Flow<T> {
    private val flow = MutableSharedFlow<T>(replay = 1, extraBufferCapacity = Channel.UNLIMITED).apply { tryEmit(initial) }

    var value: T
        get() = flow.replayCache.last()
        set(value) {
            if (value != null || flow.replayCache.last() != null) flow.tryEmit(value)
        }

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(collector)
    }
}
