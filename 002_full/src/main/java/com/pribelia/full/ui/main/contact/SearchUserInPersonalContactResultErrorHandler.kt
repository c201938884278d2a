/*
 * Handles a failed personal-contact user search by printing its stack trace.
 */
package com.pribelia.full.ui.main.contact

internal object SearchUserInPersonalContactResultErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
