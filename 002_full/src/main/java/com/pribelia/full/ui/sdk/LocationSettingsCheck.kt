package com.pribelia.full.ui.sdk

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import com.pribelia.full.firebase.LocationTrackerHelper

/**
 * Nếu dịch vụ vị trí chưa bật thì mở dialog yêu cầu người dùng bật.
 */
internal class LocationSettingsCheck(
    private val activity: NetAloActivity
) : () -> Unit {

    fun checkLocation() {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Prompts only when location is off; if it is already enabled the check does nothing.
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            LocationTrackerHelper.getLocationEnableDialog(activity, 1002)
        }
    }

    /**
     * Implementing () -> Unit lets this check be passed as a plain callback.
     */
    override fun invoke() {
        checkLocation()
    }
}
