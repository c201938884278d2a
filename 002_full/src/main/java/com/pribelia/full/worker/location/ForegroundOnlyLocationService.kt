/*
 * Runs as a sticky foreground service. onCreate calls super.onCreate() first, because the Hilt
 * base injects the fields there and startInForeground already reads themeHelperImpl. It then shows
 * the ongoing notification and registers locationCallback. Each fix goes from the callback into
 * onLocation, which reads the stored live-location messages again on every call, so a share that
 * has ended is dropped at the next fix. onDestroy unregisters that same callback before the base
 * teardown.
 */
package com.pribelia.full.worker.location

import android.content.Intent
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.pribelia.base.chat.coroutine.NetAloEvent
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.R
import com.pribelia.full.firebase.LocationTrackerHelper
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.socket.request.UpdateLiveLocationRequest
import com.pribelia.lite.util.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Keeps sharing the device's position while a live location is running, also with the app in the
 * background: as a foreground service it receives location fixes, publishes each on the event bus
 * and sends it to the server for every live-location message still running, and stops itself when
 * none is left.
 */
@AndroidEntryPoint
class ForegroundOnlyLocationService : Hilt_ForegroundOnlyLocationService() {

    @Inject
    lateinit var socketRepository: SocketRepository

    @Inject
    lateinit var preferencesHelperImpl: PreferencesHelperImpl

    @Inject
    lateinit var themeHelperImpl: ThemeHelperImpl

    @Inject
    lateinit var netAloEvent: NetAloEvent

    /**
     * One instance for the service's whole life, so onDestroy passes LocationTrackerHelper the
     * same callback object that onCreate registered.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A result without a last location is skipped, and nothing is published or sent for
            // it.
            locationResult.lastLocation?.let { onLocation(it) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The notification goes up before updates are requested, so the service is already in the
        // foreground with the location type when the first fix arrives.
        startInForeground()
        // Callbacks are delivered on the main looper, so onLocation, including the socket call,
        // runs on the main thread.
        LocationTrackerHelper.startReceivingLocationUpdate(applicationContext, Looper.getMainLooper(), locationCallback)
    }

    /**
     * The intent is ignored. After the system kills the service it recreates it, and setup is
     * redone in onCreate.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        LocationTrackerHelper.stopReceivingLocationUpdates(locationCallback)
        super.onDestroy()
    }

    private fun onLocation(location: Location) {
        Logger.d("ForegroundOnlyLocationService location=$location")
        netAloEvent.send(location)
        // A message counts as running when AppUtils does not report its end time as expired and
        // its status is not 2. For example, status 1 with a future end time is kept, while status
        // 2 is dropped whatever its end time.
        val running = preferencesHelperImpl.messagesLiveLocation.orEmpty().filter {
            !AppUtils.checkLiveLocationIsExpired(it.attachment?.liveLocation?.endTimeLocation?.toLongOrNull()) &&
                it.attachment?.liveLocation?.statusLiveLocation != STATUS_STOPPED
        }
        // The fix has already been published on the event bus before this check. stopSelf then
        // leads to onDestroy, which stops the updates.
        if (running.isEmpty()) {
            stopSelf()
            return
        }
        // Messages without an id or groupId are left out. If every running message lacks one, no
        // request is sent, but the service keeps running.
        val requests = running.mapNotNull { message ->
            val id = message.id ?: return@mapNotNull null
            val groupId = message.groupId ?: return@mapNotNull null
            UpdateLiveLocationRequest(
                id, groupId, latitude = location.latitude.toString(), longitude = location.longitude.toString()
            )
        }
        // All running shares are updated in one batched call. Coordinates go as Double.toString
        // text.
        if (requests.isNotEmpty()) socketRepository.getIOSocket.updateMultiLiveLocation(ArrayList(requests))
    }

    private fun startInForeground() {
        val title = getString(R.string.str_live_trip_title)
        // Creating a channel whose id already exists only updates its name and description, so
        // repeating this on every onCreate is harmless.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(title)
                .setDescription(getString(R.string.str_live_trip_description))
                .build()
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_vndirect_notification)
            .setColor(themeHelperImpl.mainColor)
            .setContentTitle(title)
            .setContentText(getString(R.string.str_live_trip_description))
            .setOngoing(true)
            .build()
        // From Android Q the foreground service type must be declared, and this overload declares
        // location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    private companion object {
        /**
         * Both ids are fixed, so a restart reuses the same channel and replaces the same
         * notification.
         */
        const val CHANNEL_ID = "101"
        const val NOTIFICATION_ID = 101

        /** statusLiveLocation of a live location that was stopped. */
        const val STATUS_STOPPED = 2
    }
}
