/*
 * Three distinct integer load stages, numbered 0 to 2: first, full, done.
 */
package com.pribelia.full.define

object LoadType {
    const val LOAD_FIRST = 0

    const val LOAD_FULL = 1

    const val LOAD_DONE = 2
}
