/*
 * Holds a value that only the first consume call receives, even when several collectors race.
 */
package com.pribelia.full.dispatchers

import java.util.concurrent.atomic.AtomicBoolean

class OneTimeEvent<T>(private val value: T) {
    private val isConsumed = AtomicBoolean(false)
    private fun getValue() = if (isConsumed.compareAndSet(false, true)) value else null
    /**
     * Runs block and returns the value once; later calls skip block and return null, as does a
     * null value.
     */
    fun consume(block: (T) -> Unit): T? {
        getValue()?.let { value ->
            block(value)
            return value
        } ?: return null
    }
}
