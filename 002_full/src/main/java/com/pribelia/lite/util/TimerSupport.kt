package com.pribelia.lite.util

import java.util.concurrent.atomic.AtomicLong

/** Clock readings used as creation times and temporary ids of messages made on this device. */
object TimerSupport {
    private val last = AtomicLong()

    /**
     * The current time in nanoseconds since the epoch (milliseconds scaled up), strictly greater
     * than the previous reading, so two messages made in the same millisecond still get different
     * ids. Its first ten digits are the time in seconds.
     */
    fun nowNano(): Long {
        val now = System.currentTimeMillis() * 1_000_000L
        return last.updateAndGet { previous -> if (now > previous) now else previous + 2 }
    }
}
