package com.pribelia.base.chat.util

import java.util.Locale

/**
 * Conversions for display.
 */
object ConvertUtil {

    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    /**
     * A byte count as readable text with 1024 per unit: 512 gives "512 B", 1536 gives
     * "1.5 KB". Null and negative sizes give "0 B".
     */
    fun convertSize(size: Long?): String {
        var value = (size ?: 0L).coerceAtLeast(0L).toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.lastIndex) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "${value.toLong()} ${UNITS[0]}"
        else String.format(Locale.US, "%.1f %s", value, UNITS[unit])
    }
}
