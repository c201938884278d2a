/*
 * Dispatcher that wraps each emitted value in a OneTimeEvent and posts it to its own bus from the
 * main thread.
 */
package com.pribelia.full.dispatchers

import com.pribelia.base.chat.base.BroadcastEventBus
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MainDispatcher<T>@Inject constructor() : Dispatcher<T>{
    override val event: BroadcastEventBus<OneTimeEvent<T>> = BroadcastEventBus()

    override fun emit(value: T) {
        // A new MainScope is made on each call, so emit returns at once and posting happens later
        // on the main thread.
        MainScope().launch {
            event.postEvent(OneTimeEvent(value))
        }
    }
}
