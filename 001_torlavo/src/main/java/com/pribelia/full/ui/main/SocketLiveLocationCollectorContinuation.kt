@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.pribelia.full.ui.main

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation frame used to resume [SocketLiveLocationCollector.emit] after a suspension. */
class SocketLiveLocationCollectorContinuation(
    @JvmField val collector: SocketLiveLocationCollector,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    // Locals of emit kept across suspension points
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var `L$2`: Any? = null

    @JvmField
    var `L$3`: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is internal, and the file-level suppressions allow reading it. A failure is
        // stored still wrapped.
        this.result = result.value
        // The sign bit marks the call to emit as a resumption of this frame
        this.label = this.label or Int.MIN_VALUE
        // emit is re-entered with this frame, which carries the label and saved locals.
        return this.collector.emit(null, this)
    }
}
