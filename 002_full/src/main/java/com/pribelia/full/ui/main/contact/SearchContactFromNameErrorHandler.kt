/*
 * Handles a name-search failure only by printing the throwable's stack trace.
 */
package com.pribelia.full.ui.main.contact

internal val SearchContactFromNameErrorHandler: (Throwable) -> Unit = {
    it.printStackTrace()
}
