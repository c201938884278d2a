package com.pribelia.base.chat.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Event bus whose events are each handled exactly once: an event waits until a collector takes
 * it, and with several collectors each event goes to only one of them.
 */
class SingleShotEventBus<T> {

    private val key = UUID.randomUUID().toString()

    private val channel = Channel<T>(Channel.UNLIMITED)

    val events: Flow<T> = channel.receiveAsFlow()

    /** Identifies this bus for BaseViewModel.postEvent. */
    fun getKey(): String = key

    suspend fun postEvent(value: T) = channel.send(value)

    suspend fun emit(value: T) = channel.send(value)

    /** Posts from code that is not in a coroutine; the channel is unbounded, so it never fails. */
    fun post(value: T) {
        channel.trySend(value)
    }

    fun postValue(value: T) = post(value)

    fun setValue(value: T) = post(value)

    fun setSingleShotEvent(value: T) = post(value)

    fun postSuccess(value: T) = post(value)

    /** Suspends for as long as the caller's coroutine lives, handing each event to action. */
    suspend fun collect(action: suspend (T) -> Unit) {
        events.collect { action(it) }
    }

    /** Hands events to observer while owner is at least started. */
    fun observe(owner: LifecycleOwner, observer: Observer<T>) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { observer.onChanged(it) }
            }
        }
    }
}
