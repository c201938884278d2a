// Stand-in for Play services' fused location client where Play services is missing: fixes come from LocationManager's GPS provider.
package com.pribelia.stubs.android

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy

/**
 * Stand-in for the fused location client, used where Play services (which fuses the fixes) is
 * missing, as on the JVM under Robolectric. It gives the fixes of the device's GPS provider
 * through [LocationManager] (under Robolectric, those a test or the start sets with the location
 * manager's shadow). Only the last location and callback updates are served; other calls throw.
 */
@SuppressLint("MissingPermission")
class StandInLocationSource(context: Context) : FusedLocationProviderClient by unsupported() {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override fun getLastLocation(): Task<Location> = Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))

    override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
        synchronized(listeners) { listeners.put(callback, listener) }?.let(manager::removeUpdates)
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.intervalMillis, request.minUpdateDistanceMeters,
            listener, looper ?: Looper.getMainLooper())
        return Tasks.forResult(null)
    }

    override fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        synchronized(listeners) { listeners.remove(callback) }?.let(manager::removeUpdates)
        return Tasks.forResult(null)
    }

    private companion object {
        /** Listeners by callback, shared by every client, as the fused provider's registrations are. */
        val listeners = HashMap<LocationCallback, LocationListener>()

        fun unsupported() = Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader,
            arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
            throw UnsupportedOperationException("${method.name}: not served by the stand-in location source")
        } as FusedLocationProviderClient
    }
}
