/*
 * Wraps the fused location provider in a singleton that keeps one shared client and one shared
 * request (at least 100 m displacement, high accuracy). Callers start and stop continuous updates
 * with their own LocationCallback, read the last known location, or ask for a single fix.
 * startReceivingLocationUpdate always replaces the client, while getLastLocation and
 * requestSingleLocation create one only if none exists yet. Both getLocationEnableDialog overloads
 * rebuild the shared request, check the device location settings, and prompt the user when the
 * failure can be resolved.
 */
package com.pribelia.full.firebase

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.isNull

object LocationTrackerHelper {

    /**
     * Only one listener is held at a time, because each setOnChangeListener call overwrites the
     * previous one; it receives every non-null fix from the internal locationCallback.
     */
    private var locationUpdateCallback: SensorDataUpdateCallback<Location>? = null

    fun setOnChangeListener(callback: SensorDataUpdateCallback<Location>) {
        locationUpdateCallback = callback
    }

    @SuppressLint("StaticFieldLeak")
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Both continuous and single-fix updates use this request, so a new update arrives only after
     * the device moves at least 100 metres.
     */
    private var locationRequest: LocationRequest? = LocationRequest.create().apply {
        smallestDisplacement = 100f
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    @SuppressLint("MissingPermission")
    fun startReceivingLocationUpdate(
        applicationContext: Context,
        looper: Looper,
        locationCallback: LocationCallback
    ) {
        // Replaces any earlier client, so a later stopReceivingLocationUpdates call goes through
        // this new instance.
        mFusedLocationClient =
            PlayServices.locationClient(applicationContext)

        // requestLocationUpdates throws SecurityException without location permission; this call
        // then logs the error and returns with no updates.
        try {
            locationRequest?.let {
                mFusedLocationClient?.requestLocationUpdates(
                    it,
                    locationCallback,
                    looper
                )
            }
        } catch (e: SecurityException) {
            Logger.e("location updates not started, permission missing == $e")
        }
    }

    /**
     * Stops the location updates of FusedLocationProviderClient for the given callback.
     */
    fun stopReceivingLocationUpdates(locationCallback: LocationCallback) {
        // Before any start or get call there is no client, so this does nothing. Removal only
        // works with the same callback instance that was passed to startReceivingLocationUpdate.
        if (mFusedLocationClient != null) {
            mFusedLocationClient!!.removeLocationUpdates(locationCallback)
        }
    }

    /**
     * onSuccess receives null both when no cached location exists and when the task fails.
     * onSuccess has a default, so a caller that omits it must pass context by name.
     */
    @SuppressLint("MissingPermission")
    fun getLastLocation(onSuccess: ((location: Location?) -> Unit) = {}, context: Context) {
        if (mFusedLocationClient.isNull()) {
            mFusedLocationClient = PlayServices.locationClient(context)
        }
        // The lazy creation just above guarantees the client is non-null here.
        mFusedLocationClient!!.lastLocation
            .addOnSuccessListener {
                onSuccess(it)
            }
            .addOnFailureListener { e ->
                onSuccess(null)
                Logger.e("last location exception == $e")
            }
    }

    /**
     * A cached fix is delivered once. Without one, onSuccess fires first with null and then again
     * with the first fresh fix, so callers may see two invocations.
     */
    @SuppressLint("MissingPermission")
    fun requestSingleLocation(onSuccess: ((location: Location?) -> Unit) = {}, context: Context) {
        if (mFusedLocationClient.isNull()) {
            mFusedLocationClient = PlayServices.locationClient(context)
        }
        mFusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
            onSuccess.invoke(location)
            // No cached location: request a single fresh update and stop after the first result
            if (location == null) {
                locationRequest?.let {
                    mFusedLocationClient?.requestLocationUpdates(
                        it,
                        object : LocationCallback() {
                            override fun onLocationResult(locationResult: LocationResult) {
                                onSuccess.invoke(locationResult.lastLocation)
                                // Removing this callback after its first result turns the
                                // continuous request into a one-shot request.
                                mFusedLocationClient!!.removeLocationUpdates(this)
                            }
                        }, Looper.myLooper()
                    )
                }
            }
        }
    }

    /**
     * Skips results whose lastLocation is null and forwards the rest to locationUpdateCallback.
     */
    private var locationCallback: LocationCallback? = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            val currentLocation = locationResult.lastLocation ?: return
            locationUpdateCallback?.onUpdate(currentLocation)
        }
    }

    /**
     * Asks the settings client whether the shared request can be satisfied, with
     * setAlwaysShow(true). A resolvable failure starts the resolution on the activity, and the
     * result comes back with requestCode; success and any other failure produce no callback.
     */
    fun getLocationEnableDialog(activity: Activity, requestCode: Int) {
        // Resetting the shared request here also changes the request used by later start and
        // single-fix calls.
        locationRequest = LocationRequest()
        locationRequest!!.apply {
            smallestDisplacement = 100f
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        locationRequest?.let {
            val builder = LocationSettingsRequest.Builder().addLocationRequest(it)
            builder.setAlwaysShow(true)

            val result =
                LocationServices.getSettingsClient(activity)
                    .checkLocationSettings(builder.build())

            result.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    task.exception?.let { exception ->
                        if (exception is ApiException) {
                            val statusCode = (exception as ApiException).statusCode
                            // Only RESOLUTION_REQUIRED leads to a prompt; any other status code is
                            // dropped without logging.
                            if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                                val resolvable = exception as ResolvableApiException
                                resolvable.startResolutionForResult(activity, requestCode)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Launches the resolution through the fragment's startIntentSenderForResult, so the result
     * arrives in that fragment with requestCode. requireContext throws if the fragment is not
     * attached.
     */
    fun getLocationEnableDialog(fragment: Fragment, requestCode: Int) {
        locationRequest = LocationRequest()
        locationRequest!!.apply {
            smallestDisplacement = 100f
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        locationRequest?.let { it ->
            val builder = LocationSettingsRequest.Builder().addLocationRequest(it)
            builder.setAlwaysShow(true)

            val result =
                LocationServices.getSettingsClient(fragment.requireContext())
                    .checkLocationSettings(builder.build())

            result.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    task.exception?.let { exception ->
                        if (exception is ApiException) {
                            val statusCode = (exception as ApiException).statusCode
                            if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                                val resolvableApiException = exception
                                val status: Status = resolvableApiException.status
                                // The null fill-in intent, zero flags and null options launch the
                                // resolution intent unchanged.
                                fragment.startIntentSenderForResult(
                                    status.resolution?.intentSender, requestCode, null, 0, 0, 0, null
                                )
                            }
                        }
                    }
                }
            }
        }

    }


}
