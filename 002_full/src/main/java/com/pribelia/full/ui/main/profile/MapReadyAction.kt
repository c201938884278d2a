/*
 * Sets up the map screen once a GoogleMap is ready: it shows the location controls, stores the map
 * on the fragment, applies the dark raw style in dark mode and hides zoom controls. It then either
 * positions the map from the message in the fragment arguments or calls startTrackingLocation. The
 * fragment's currentLocation links the two paths: type 14 sets it here, and the button handler
 * reads it.
 */
package com.pribelia.full.ui.main.profile

import android.location.Location
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.R
import com.pribelia.full.databinding.FragmentSelectPhotoBinding
import com.pribelia.lite.util.getFileUrl

internal class MapReadyAction(
    private val fragment: SelectMediaFragment,
    private val googleMap: GoogleMap
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException if the fragment's binding is of any other type.
        val binding = fragment.binding as FragmentSelectPhotoBinding
        binding.myLocationButton.visibility = View.VISIBLE
        binding.layoutShareLocation.visibility = View.VISIBLE
        binding.myLocationButton.clickDebounce {
            onLocationButtonClicked(fragment, googleMap, it)
        }
        // This is stored before the block below runs, and SetCurrentPositionCallback later
        // animates fragment.googleMap when it moves an existing marker.
        fragment.googleMap = googleMap
        if (fragment.themeHelperImpl.isDarkMode()) {
            val nightModeStyleId = R.raw.map_dark_style
            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    fragment.requireContext(), nightModeStyleId
                )
            )
        }
        googleMap.uiSettings.isZoomControlsEnabled = false

        fragment.googleMap?.let { map ->
            if (fragment.isMapFromMessage()) {
                val neMessage = fragment.args.neMessage
                // 14: shared location message, 15: live location message
                when (neMessage?.type) {
                    14 -> {
                        val location = fragment.args.neMessage?.attachment?.location
                        // Both coordinates must be present, and the !! reads below rely on this
                        // check.
                        if (location != null && isNotNull(location.lat) && isNotNull(location.long)) {
                            val currentLocation = Location("Message Location").apply {
                                latitude = location.lat!!
                                longitude = location.long!!
                            }
                            fragment.currentLocation = currentLocation

                            // For lat 10.5 and long 20.25 this gives LatLng(10.5, 20.25), the
                            // point that setCurrentPosition marks.
                            val currentPosition = LatLng(location.lat!!, location.long!!)
                            binding.tvCurrentLocation.text = location.address
                            // The title is filled with the owner's display name, and a null owner
                            // passes null as the format argument.
                            binding.tvCurrentLocationTitle.text = String.format(
                                StringUtils.getString(R.string.str_current_location_title_of),
                                fragment.args.neMessage?.owner?.getDisplayName
                            )
                            fragment.setCurrentPosition(
                                currentPosition,
                                map,
                                fragment.args.neMessage?.owner?.getDisplayAvatar.getFileUrl() ?: ""
                            )
                        }
                    }

                    15 -> {
                        fragment.displayUIForLiveLocation()
                    }
                }
            } else {
                fragment.startTrackingLocation()
            }
        }
    }

    /**
     * Does nothing while currentLocation is null; otherwise it moves the camera to that point at
     * zoom 15 with no animation.
     */
    private fun onLocationButtonClicked(fragment: SelectMediaFragment, googleMap: GoogleMap, it: View) {
        fragment.currentLocation?.let { location ->
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(location.latitude, location.longitude),
                    15f
                )
            )
        }
    }
}
