package com.pribelia.base.chat.android_utils

import java.util.Locale

/**
 * Durations as clock text: "mm:ss", or "h:mm:ss" from one hour on.
 */
object TimeUtils {

    /** Text of a duration given in seconds; null and negative values count as 0. */
    fun second2String(second: Number?): String {
        val total = (second?.toLong() ?: 0L).coerceAtLeast(0L)
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val seconds = total % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }

    /** Text of a duration given in milliseconds, rounded down to whole seconds. */
    fun millis2String(millis: Long): String = second2String(millis / 1000)

    fun getNowMills(): Long = System.currentTimeMillis()
}
