package com.pribelia.full.utils

/** Splits a search text into the keys matched against names and phone numbers. */
object SearchUtil {

    /**
     * The keys of [filter], best match first: the whole trimmed text, then each of its words
     * (without repeats or blanks). "an nguyen" gives ["an nguyen", "an", "nguyen"]. A blank text
     * gives the one empty key, which every name contains, so clearing a search lists all again.
     */
    fun getFilterKeysFromFilter(filter: String): List<String> {
        val whole = filter.trim()
        if (whole.isEmpty()) return listOf(whole)
        return (listOf(whole) + whole.split(Regex("\\s+"))).filter { it.isNotEmpty() }.distinct()
    }
}
