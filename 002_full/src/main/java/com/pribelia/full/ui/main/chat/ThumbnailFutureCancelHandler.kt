/*
 * Cancels the future when invoked, ignoring the throwable and not interrupting a task that is
 * already running.
 */
package com.pribelia.full.ui.main.chat

import com.google.common.util.concurrent.ListenableFuture

class ThumbnailFutureCancelHandler(
    private val listenableFuture: ListenableFuture<*>
) : Function1<Throwable?, Unit> {

    override fun invoke(p1: Throwable?) {
        listenableFuture.cancel(false)
    }

}
