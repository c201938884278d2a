package com.pribelia.base.chat.base

import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Single-shot event stream that also keeps the last handled value in cachedData, so a screen
 * can read the latest event after it was consumed.
 */
class SingleLiveEvent<T> {

    private val key = UUID.randomUUID().toString()

    private val channel = Channel<T>(Channel.UNLIMITED)

    /** Last value handled by a collector; the collector stores it. */
    var cachedData: T? = null

    val events: Flow<T> = channel.receiveAsFlow()

    /** Identifies this event for BaseViewModel.postEvent. */
    fun getKey(): String = key

    suspend fun postEvent(value: T) = channel.send(value)

    /** Posts from code that is not in a coroutine. */
    fun setSignalEvent(value: T) {
        channel.trySend(value)
    }

    fun value(): T? = cachedData
}
