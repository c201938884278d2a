/*
 * Handles a failed contact search by printing its stack trace only.
 */
package com.pribelia.full.ui.main.contact

internal object SearchContactResultErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
