/*
 * A WorkManager worker that promotes itself to a foreground service with an ongoing notification
 * and then, if the GPS provider is on, registers a location listener with LocationTrackerHelper.
 * Each location the listener receives is published on netAloEvent and sent over the socket as a
 * live-location update for every stored live-location message that still qualifies. If GPS is off,
 * it opens the system location settings instead of registering the listener.
 */
package com.pribelia.full.worker.location

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.HandlerThread
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.pribelia.base.chat.android_utils.NotificationUtils
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.coroutine.NetAloEvent
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.R
import com.pribelia.full.firebase.LocationTrackerHelper
import com.pribelia.full.firebase.SensorDataUpdateCallback
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.socket.request.UpdateLiveLocationRequest
import com.pribelia.lite.util.AppUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class UpdateLocationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val themeHelperImpl: ThemeHelperImpl,
    private val socketRepository: SocketRepository,
    private val preferencesHelperImpl: PreferencesHelperImpl,
    private val netAloEvent: NetAloEvent,
) :
    CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        // Foreground status is set before any location work so the worker runs as a foreground
        // service under the notification built below.
        setForeground(createForegroundInfo())
        requestLocationUpdate()
        Logger.e("requestLocationUpdate==")
        // Success is returned as soon as the listener is registered; location updates arrive later
        // through the callback and are not awaited here.
        return Result.success()
    }

    @SuppressLint("RestrictedApi")
    private fun createForegroundInfo(): ForegroundInfo {
        val title = applicationContext.getString(R.string.str_live_trip_title)
        // The channel uses minimum importance, so the ongoing notification stays as unobtrusive as
        // the system allows.
        val channel = NotificationUtils.ChannelConfig(
            "101",
            title,
            NotificationManager.IMPORTANCE_MIN
        ).apply {
            description = applicationContext.getString(R.string.str_live_trip_description)
        }

        val notification = NotificationUtils.getNotification(channel) {
            it
                .setSmallIcon(R.drawable.ic_vndirect_notification)
                .setColor(themeHelperImpl.mainColor)
                .setTicker(title)
                .setContentText(title)
                .setOngoing(true)
                .build()
        }
        // The notification id 101 matches the channel id string and identifies this notification
        // for the foreground service.
        return ForegroundInfo(101, notification)
    }

    private fun requestLocationUpdate() {
        if (isGpsEnabled()) {
            val handlerThread = HandlerThread("LocationHandlerThread").apply {
                start()
            }
            handlerThread.looper
            handlerThread.quitSafely()
            LocationTrackerHelper.setOnChangeListener(object :
                SensorDataUpdateCallback<Location> {
                override fun onUpdate(data: Location) {
                    Log.e("location", "requestLocationUpdate==$data")
                    // Each fix is published on the event bus first and then pushed to the server.
                    netAloEvent.send(data)
                    updateLiveLocation(data.latitude, data.longitude)
                }
            })
        } else {
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than from an Activity.
            val intent = Intent(
                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.getApp().startActivity(intent)
        }
    }

    private fun isGpsEnabled(): Boolean {
        val manager =
            Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so network-based location being enabled still leads to
        // the settings screen.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }


    /**
     * Builds one request per stored live-location message, all carrying the same coordinates as
     * strings, and sends them together in one socket call.
     */
    private fun updateLiveLocation(
        latitude: Double, longitude: Double
    ) {
        val listLocationUpdate = ArrayList<UpdateLiveLocationRequest>()
        // Skip live locations that are both expired and already stopped (status 2)
        preferencesHelperImpl.getMessagesLiveLocation()?.filter {
            // A message is dropped only when both conditions hold; for example, an expired message
            // with status 1 is still updated.
            !(AppUtils.checkLiveLocationIsExpired(
                it.attachment?.liveLocation?.endTimeLocation?.toLongOrNull()
            ) && it.attachment?.liveLocation?.statusLiveLocation == 2)
        }?.forEach {
            // Messages missing either id or groupId are skipped without error.
            if (it.id != null && it.groupId != null) {
                listLocationUpdate.add(
                    UpdateLiveLocationRequest(
                        it.id!!,
                        it.groupId!!,
                        latitude = latitude.toString(),
                        longitude = longitude.toString()
                    )
                )
            }
        }

        // This skips the socket call when nothing qualifies, including when preferences return
        // null.
        if (listLocationUpdate.isNotEmpty()) {
            socketRepository.getIOSocket.updateMultiLiveLocation(listLocationUpdate)
        }
    }
}
