/*
 * Wraps an error callback as a function value that just calls it.
 */
package com.pribelia.full.ui.main.calling

internal class CallingMakeCallErrorAction(
    private val callbackError: () -> Unit
) :
    () -> Unit {
    override fun invoke() {
        callbackError.invoke()
    }
}
