package com.pribelia.base.chat.base

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/** An event posted before anyone listens still arrives, and reaches only one of several collectors. */
class SingleShotEventBusTest {
    @Test
    fun eventsWaitForACollectorAndAreHandledOnce() = runBlocking {
        val bus = SingleShotEventBus<Int>()
        bus.post(1)
        bus.post(2)
        val first = async { bus.events.take(1).toList() }
        val second = async { bus.events.take(1).toList() }
        val got = withTimeout(5_000) { first.await() + second.await() }
        assertEquals(listOf(1, 2), got.sorted())
    }
}
