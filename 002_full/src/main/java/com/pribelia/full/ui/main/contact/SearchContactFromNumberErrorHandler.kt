/*
 * Handles a number-search failure only by printing the throwable's stack trace.
 */
package com.pribelia.full.ui.main.contact

internal val SearchContactFromNumberErrorHandler: (Throwable) -> Unit = {
    it.printStackTrace()
}
