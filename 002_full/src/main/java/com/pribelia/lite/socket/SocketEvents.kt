package com.pribelia.lite.socket

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** A stream of socket pushes that every collector sees once each ([events]); new collectors get no old ones. */
class SocketEvents<T> {
    private val flow = MutableSharedFlow<T>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val events: SharedFlow<T> get() = flow

    fun post(value: T) {
        flow.tryEmit(value)
    }

    fun postEvent(value: T) = post(value)
}
