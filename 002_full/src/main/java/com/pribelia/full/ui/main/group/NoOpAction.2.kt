/*
 * Shared action that does nothing, for places that need a no-argument callback.
 */
package com.pribelia.full.ui.main.group

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
