/*
 * Accepts a Unit argument and takes no action when invoked.
 */
package com.pribelia.full.ui.main.chat

internal object SosNoticeDismissed : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {

    }
}
