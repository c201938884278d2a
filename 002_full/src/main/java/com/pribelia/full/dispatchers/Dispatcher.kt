/*
 * Contract for sending values to listeners, each wrapped in a one-shot event on a broadcast bus.
 */
package com.pribelia.full.dispatchers

import com.pribelia.base.chat.base.BroadcastEventBus

interface Dispatcher<T> {
    val event: BroadcastEventBus<OneTimeEvent<T>>
    fun emit(value: T)
}
