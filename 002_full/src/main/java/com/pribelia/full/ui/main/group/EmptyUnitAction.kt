/*
 * A no-op action for callbacks that must take a Unit.
 */
package com.pribelia.full.ui.main.group

internal object EmptyUnitAction : (Unit) -> Unit {

    override fun invoke(unit: Unit) {

    }
}
