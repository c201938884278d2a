package com.pribelia.base.chat.util

import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Server times in any unit land on the same instant, and the list rows format them in the device zone. */
class DateTimeUtilsTest {
    @Test
    fun timesInEveryServerUnitFormatAsTheSameMoment() {
        val millis = 1_710_000_300_000L
        assertEquals(listOf(millis, millis, millis, millis),
            listOf(millis / 1000, millis, millis * 1000, millis * 1_000_000).map { DateTimeUtils.toMillis(it) })
        assertNull(DateTimeUtils.parseCalenderFromString(0))

        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            assertEquals("16:05 09/03/2024", DateTimeUtils.ParseDateTimeToString.parseDateTime(millis / 1000))
            assertEquals("", DateTimeUtils.ParseDateTimeToString.parseJustTime(null))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
