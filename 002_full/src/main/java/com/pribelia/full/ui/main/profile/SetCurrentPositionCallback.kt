/*
 * Receives an avatar bitmap and places the fragment's marker at latLng. If a marker already
 * exists, it is moved and fragment.googleMap animates to it. Otherwise the passed map centers at
 * zoom 15 and gets a new marker built from marker_custom and the avatar, which is stored in
 * fragment.myMarker. Only on this new-marker path, an SOS state then starts a live location.
 */
package com.pribelia.full.ui.main.profile

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.pribelia.full.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SetCurrentPositionCallback(
    private val fragment: SelectMediaFragment,
    private val latLng: LatLng,
    private val map: GoogleMap?
) : (Bitmap?) -> Unit {
    override fun invoke(avatar: Bitmap?) {
        // MainScope dispatches on the main thread, so the marker and view calls below run there
        // whichever thread invokes the callback.
        MainScope().launch {
            // A new marker is created when there is no marker yet or no map to animate
            val moved = fragment.myMarker?.let {
                fragment.myMarker?.position = latLng
                fragment.googleMap?.animateCamera(CameraUpdateFactory.newLatLng(latLng))
            }
            if (moved == null) {
                if (map != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                    val markerOptions = MarkerOptions()
                    markerOptions.position(latLng)
                    val inflater =
                        fragment.requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val mCustomMarkerView = inflater.inflate(R.layout.marker_custom, null)
                    // If this returns null, the marker keeps the default icon.
                    val markerImage = fragment.getMarkerBitmapFromView(mCustomMarkerView, avatar)
                    if (markerImage != null) {
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerImage))
                    }
                    // Storing the marker sends later calls down the move-only path.
                    fragment.myMarker = map.addMarker(markerOptions)
                } else {
                    fragment.myMarker = null
                }
                // The delay suspends without blocking the main thread, and createLiveLocation
                // receives 3600L after one second.
                if (fragment.isSentSos) {
                    delay(1000)
                    fragment.createLiveLocation(3600L)
                }
            }
        }
    }
}
