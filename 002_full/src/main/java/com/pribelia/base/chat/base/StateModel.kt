package com.pribelia.base.chat.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds one piece of screen state. Collectors of state get the current value first and then
 * every change; setting an equal value does not notify them again.
 */
class StateModel<T>(initial: T?) {

    private val flow = MutableStateFlow(initial)

    @Suppress("UNCHECKED_CAST")
    val state: StateFlow<T> = flow as StateFlow<T>

    val value: T?
        get() = flow.value

    /** Current value typed as T, for callers that know the state was set. */
    @Suppress("UNCHECKED_CAST")
    fun value(): T = flow.value as T

    fun update(value: T?) {
        flow.value = value
    }

    fun post(value: T?) = update(value)

    fun postSuccess(value: T?) = update(value)

    /** Hands the current value and then every change to action, until the caller is cancelled. */
    suspend fun collect(action: suspend (T) -> Unit) {
        state.collect { action(it) }
    }
}
