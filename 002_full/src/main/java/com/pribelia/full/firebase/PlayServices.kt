package com.pribelia.full.firebase

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment

/**
 * The map and the fused location client come from Play services when it is installed, else from
 * the stand-ins named here (a plain map and the device's GPS fixes).
 */
object PlayServices {
    /** Class of the map fragment used without Play services. */
    const val STAND_IN_MAP = "com.pribelia.stubs.android.StandInMapFragment"

    /** Class of the location client used without Play services; built with a context. */
    const val STAND_IN_LOCATION = "com.pribelia.stubs.android.StandInLocationSource"

    private fun installed(context: Context) = runCatching {
        context.packageManager.getPackageInfo(GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE, 0)
    }.isSuccess

    fun mapFragment(context: Context, options: GoogleMapOptions): SupportMapFragment =
        if (installed(context)) SupportMapFragment.newInstance(options)
        else Class.forName(STAND_IN_MAP).getDeclaredConstructor().newInstance() as SupportMapFragment

    fun locationClient(context: Context): FusedLocationProviderClient =
        if (installed(context)) LocationServices.getFusedLocationProviderClient(context)
        else Class.forName(STAND_IN_LOCATION).getDeclaredConstructor(Context::class.java)
            .newInstance(context.applicationContext) as FusedLocationProviderClient
}
