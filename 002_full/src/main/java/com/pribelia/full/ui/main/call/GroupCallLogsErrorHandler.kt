/*
 * Error callback that only prints the throwable's stack trace and does not rethrow.
 */
package com.pribelia.full.ui.main.call

internal object GroupCallLogsErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
