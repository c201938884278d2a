package com.pribelia.base.chat.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext

/**
 * App-wide event bus between the SDK and its host: every subscriber of bus receives every
 * object sent. A send that finds a subscriber's buffer full is finished in this scope, so
 * senders never block; cancelling the scope drops only those pending sends.
 */
@OptIn(ObsoleteCoroutinesApi::class)
@Singleton
class NetAloEvent @Inject constructor() : CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    val bus: BroadcastChannel<Any> = BroadcastChannel(Channel.BUFFERED)

    fun send(event: Any) {
        if (bus.trySend(event).isFailure) {
            launch { bus.send(event) }
        }
    }

    /** Events of type T sent from now on. */
    inline fun <reified T> receive(): Flow<T> =
        bus.openSubscription().consumeAsFlow().filterIsInstance<T>()
}
