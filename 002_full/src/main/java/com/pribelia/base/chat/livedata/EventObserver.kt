package com.pribelia.base.chat.livedata

import androidx.lifecycle.Observer

/**
 * Observer for event buses: runs onEvent once for each event delivered to it.
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        onEvent(value)
    }
}
