package com.pribelia.base.chat.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.util.UUID
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Event bus that delivers every event to all collectors active when it is posted. Nothing is
 * replayed to later collectors. Posting never suspends: when a slow collector has BUFFER events
 * waiting, its oldest one is dropped.
 */
class BroadcastEventBus<T> {

    private val key = UUID.randomUUID().toString()

    private val flow = MutableSharedFlow<T>(
        extraBufferCapacity = BUFFER,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val events: SharedFlow<T> = flow.asSharedFlow()

    /** Identifies this bus for BaseViewModel.postEvent. */
    fun getKey(): String = key

    suspend fun postEvent(value: T) = flow.emit(value)

    suspend fun emit(value: T) = flow.emit(value)

    /** Posts from code that is not in a coroutine. */
    fun postValue(value: T) {
        flow.tryEmit(value)
    }

    fun setBroadcastEvent(value: T) {
        flow.tryEmit(value)
    }

    fun post(value: T) {
        flow.tryEmit(value)
    }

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

    private companion object {
        const val BUFFER = 64
    }
}
