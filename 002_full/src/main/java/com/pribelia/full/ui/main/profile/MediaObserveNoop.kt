/*
 * A media-observe action whose invocation does nothing and returns Unit.
 */
package com.pribelia.full.ui.main.profile

internal object MediaObserveNoop : () -> Unit {
    override fun invoke() = Unit
}
