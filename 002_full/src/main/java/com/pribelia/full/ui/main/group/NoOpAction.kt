/*
 * Supplies a shared zero-argument callback that does nothing when invoked.
 */
package com.pribelia.full.ui.main.group

internal object NoOpAction : () -> Unit {
  override fun invoke() = Unit
}
