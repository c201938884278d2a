/*
 * Applies live-location updates from a message to SelectMediaFragment. Only the message whose id
 * matches the fragment's argument message is handled. That message is stored first; then the code
 * either shows the ended state or turns its coordinates into a Location for getLocation. Any
 * exception on this path is recorded in Crashlytics instead of ending the flow.
 */
package com.pribelia.full.ui.main.profile

import android.location.Location
import androidx.core.view.isGone
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.message.NeMessage
import kotlinx.coroutines.flow.FlowCollector

class MessageLocationCollector(val fragment: SelectMediaFragment): FlowCollector<NeMessage> {
    override suspend fun emit(data: NeMessage) {
        try {
            // A null argument message gives a null id, so an update with a non-null id is skipped.
            if (fragment.args.neMessage?.id != data.id) return
            fragment.messageLocationUpdated = data
            // Status 2 means the live location sharing has ended
            val isExpired = data.attachment?.liveLocation?.statusLiveLocation == 2
            if (isExpired) {
                // The early return after this block keeps an ended share from moving the map.
                fragment.binding.layoutCountDown.isGone = true
                fragment.binding.timerCountdown.stop()
                fragment.binding.tvLiveTripTitle.text = StringUtils.getString(R.string.text_live_location)
                fragment.binding.tvLiveTripDescription.text = StringUtils.getString(R.string.text_ended)
                return
            }
            // Missing or unparsable coordinates keep Location's default of 0.0. For example, a
            // latitude of "abc" leaves both latitude and longitude at 0.0.
            val location = Location("Update Location")
            // Longitude is only applied when a valid latitude is present
            data.attachment?.liveLocation?.latitude?.toDoubleOrNull()?.let { latitude ->
                location.latitude = latitude
                data.attachment?.liveLocation?.longitude?.toDoubleOrNull()?.let { longitude -> location.longitude = longitude }
            }
            fragment.getLocation(location)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }
}
