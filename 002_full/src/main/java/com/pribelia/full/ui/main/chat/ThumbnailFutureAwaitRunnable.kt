/*
 * Bridges a ListenableFuture to a coroutine by blocking the running thread on get. It then resumes
 * the continuation with the value or the failure.
 */
package com.pribelia.full.ui.main.chat

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation

class ThumbnailFutureAwaitRunnable(
    private val cancellableContinuation: CancellableContinuation<Any?>,
    private val listenableFuture: ListenableFuture<*>
) : Runnable {

    override fun run() {
        try {
            val get = listenableFuture.get()
            cancellableContinuation.resumeWith(Result.success(get))
        } catch (th: Throwable) {
            // Unwrap the failure raised by the future, if any
            val cause = th.cause ?: th
            // The check is on the thrown exception, not its cause. A cancelled future cancels the
            // continuation instead of resuming it with a failure.
            if (th is CancellationException) {
                cancellableContinuation.cancel(cause)
            } else {
                cancellableContinuation.resumeWith(Result.failure(cause))
            }
        }
    }

}
