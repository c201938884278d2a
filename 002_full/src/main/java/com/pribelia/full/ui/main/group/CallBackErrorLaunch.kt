/*
 * Holds an error message and passes it unchanged to the error callback when run.
 */
package com.pribelia.full.ui.main.group

class CallBackErrorLaunch(
    private val callbackError: (String?) -> Unit,
    private val error: String?
) {
    fun run(
    ) {
        callbackError(error)

    }
}
