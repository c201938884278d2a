package com.pribelia.base.chat.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Message and call times. The server sends them in seconds, milliseconds, microseconds or
 * nanoseconds; toMillis tells them apart by their number of digits.
 */
object DateTimeUtils {

    /** Nanoseconds to milliseconds; null gives 0. */
    fun getMillisFromNano(nano: Long?): Long = (nano ?: 0L) / 1_000_000L

    /** A Calendar set to time in any of the server's units, or null for a missing time. */
    fun parseCalenderFromString(time: Long?): Calendar? {
        if (time == null || time <= 0L) return null
        return Calendar.getInstance().apply { timeInMillis = toMillis(time) }
    }

    /** time in milliseconds, whatever unit it was given in. */
    fun toMillis(time: Long): Long = when (time.toString().trimStart('-').length) {
        in 0..11 -> time * 1000L
        in 12..14 -> time
        in 15..17 -> time / 1000L
        else -> time / 1_000_000L
    }

    /**
     * Formats times for message rows and galleries, in the device time zone. A null time gives
     * "".
     */
    object ParseDateTimeToString {

        fun parse(time: Long?, pattern: String): String {
            if (time == null) return ""
            return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(toMillis(time)))
        }

        /** Time of day, as "14:05". */
        fun parseJustTime(time: Long?): String = parse(time, "HH:mm")

        /** Day, as "21/03/2024". */
        fun parseJustDate(time: Long?): String = parse(time, "dd/MM/yyyy")

        /** Time and day, as "14:05 21/03/2024". */
        fun parseDateTime(time: Long?): String = parse(time, "HH:mm dd/MM/yyyy")
    }
}
