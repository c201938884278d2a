package com.pribelia.base.chat.coroutine

import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * App-wide bus shared by the SDK's media screens; events reach the collectors of events that
 * are active when they are sent.
 */
@Singleton
class EventBus @Inject constructor() {
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 64)
}
