/*
 * Reports an error with no message by passing null to the error callback.
 */
package com.pribelia.full.ui.main.group

class NotifyNullError(
    private val callbackError: (String?) -> Unit
) {
    fun run(
    ) {
        callbackError(null)

    }
}
