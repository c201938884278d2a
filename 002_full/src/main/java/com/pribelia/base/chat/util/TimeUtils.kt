package com.pribelia.base.chat.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as text and the time elapsed since a moment.
 */
object TimeUtils {

    /** millis as a date in pattern, in the device time zone. */
    fun toDate(millis: Long, pattern: String = "dd/MM/yyyy"): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    fun getTimeStamp(): Long = System.currentTimeMillis()

    /**
     * Time from timeSeconds (seconds since the epoch) until now, as {days, hours, minutes,
     * seconds}; each entry is the whole count of its unit, for example 90 seconds ago gives
     * {0, 0, 1, 90}. A moment in the future gives zeros.
     */
    fun distanceTime(timeSeconds: Long): LongArray {
        val diff = (System.currentTimeMillis() / 1000 - timeSeconds).coerceAtLeast(0L)
        return longArrayOf(diff / 86400, diff / 3600, diff / 60, diff)
    }
}
