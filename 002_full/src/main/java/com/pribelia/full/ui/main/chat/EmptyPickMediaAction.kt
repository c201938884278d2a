/*
 * Supplies a shared no-argument callback whose invocation does nothing.
 */
package com.pribelia.full.ui.main.chat

object EmptyPickMediaAction : () -> Unit {
    override fun invoke() {
    }
}
