package com.pribelia.full.ui.main.profile

/**
 * Map-ready callback for cases where nothing should happen once the map loads.
 */
internal object MapReadyNoop : () -> Unit {
    override fun invoke() {
        // Intentionally left blank.
    }
}
