/*
 * Handles location updates for SelectMediaFragment. When the map came from a message, updates are
 * ignored. Otherwise each update is stored as currentLocation and then passed to getLocation.
 */
package com.pribelia.full.ui.main.profile

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

class LocationCollector(val fragment: SelectMediaFragment): FlowCollector<Location> {
    override suspend fun emit(value: Location) {
        if (fragment.isMapFromMessage()) return
        fragment.currentLocation = value
        fragment.getLocation(value)
    }
}
