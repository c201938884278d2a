/*
 * A started service that alerts the user to an incoming call and holds the call notification in
 * the foreground. onStartCommand first checks the ringer mode. In normal mode it loops the default
 * ringtone once transient audio focus is granted and the device is unlocked. In vibrate mode it
 * starts a repeating vibration, and in silent mode it does neither. It then builds a call-category
 * notification whose decline, accept and full-screen intents all broadcast to
 * CallNotificationActionReceiver, and calls startForeground. mediaPlayer, vibrator,
 * audioFocusRequest and afChangeListener persist between calls so that a later start command or
 * onDestroy can release them.
 */
package com.pribelia.full.ui.main.calling

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Vibrator
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.R
import com.pribelia.lite.entity.socket.Call
import java.util.concurrent.TimeUnit

class CallNotificationService : Service(), MediaPlayer.OnPreparedListener {

    /**
     * Used by createChannel and by both notification builders, so the channel and the
     * notifications must keep the same ID.
     */
    private val CHANNEL_ID = "CallChannel"
    private val CHANNEL_NAME = "Call Channel"

    var mediaPlayer: MediaPlayer? = null
    var vibrator: Vibrator? = null
    var audioManager: AudioManager? = null
    var playbackAttributes: AudioAttributes? = null
    private var handler: Handler? = null
    var afChangeListener: AudioManager.OnAudioFocusChangeListener? = null
    private var audioFocusRequest: AudioFocusRequest? = null

    /**
     * status is true only in RINGER_MODE_NORMAL. vibrationStatus is set in vibrate mode and
     * cleared in silent mode; in normal mode status takes precedence.
     */
    private var status = false
    private var vibrationStatus = false

    override fun onBind(intent: Intent?): IBinder? {
        TODO("Not yet implemented")
    }

    override fun onPrepared(mp: MediaPlayer?) {
        TODO("Not yet implemented")
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        var data: Bundle? = null
        var name = ""
        var notiMessage = ""
        // The same ID goes to startForeground and into each action intent's extras.
        val NOTIFICATION_ID = 120

        // Any failure while setting up sound or vibration is only printed, so the notification is
        // still posted below.
        try {
            audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            audioManager?.let {
                // Ringer modes other than these three leave status and vibrationStatus as the
                // previous start command set them.
                when (it.ringerMode) {
                    AudioManager.RINGER_MODE_NORMAL -> {
                        status = true
                    }

                    AudioManager.RINGER_MODE_SILENT -> {
                        status = false
                        vibrationStatus = false
                        // Stops a vibration left running by an earlier start command that ran in
                        // vibrate mode.
                        releaseVibration()
                    }

                    AudioManager.RINGER_MODE_VIBRATE -> {
                        status = false
                        vibrationStatus = true
                        Logger.d("____Service ")
                    }
                }
            }
            if (status) {
                // Scheduled only on permanent focus loss: the ringtone is paused at once and the
                // player is released 30 seconds later.
                val delayedStopRunnable = Runnable {
                    releaseMediaPlayer()
                }

                afChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
                    when (focusChange) {
                        // Only AUDIOFOCUS_LOSS is handled. Transient losses and regained focus do
                        // not pause or resume the ringtone.
                        AudioManager.AUDIOFOCUS_LOSS -> {
                            mediaPlayer?.let {
                                if (it.isPlaying) {
                                    it.pause()
                                }
                            }
                            // handler is created only on the API 26+ branch, so when it is null
                            // nothing is scheduled.
                            handler?.postDelayed(
                                delayedStopRunnable,
                                TimeUnit.SECONDS.toMillis(30)
                            )
                        }
                    }
                }

                val keyguardManager =
                    getSystemService(KEYGUARD_SERVICE) as KeyguardManager

                // Create a MediaPlayer instance for the default ringtone
                releaseMediaPlayer()
                // MediaPlayer.create returns an already prepared player, or null on failure; on
                // null the let block is skipped and no ringtone plays.
                mediaPlayer = MediaPlayer.create(this, Settings.System.DEFAULT_RINGTONE_URI)

                mediaPlayer?.let { player ->
                    player.isLooping = true

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Handler() binds to the calling thread's looper, which is where the
                        // focus-change callbacks are delivered.
                        handler = Handler()
                        playbackAttributes = AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()

                        playbackAttributes?.let { attributes ->
                            val focusRequest =
                                AudioFocusRequest.Builder(
                                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                                )
                                    .setAudioAttributes(attributes)
                                    .setAcceptsDelayedFocusGain(true)
                                    .setOnAudioFocusChangeListener(afChangeListener!!, handler!!)
                                    .build()
                            // Kept so onDestroy can abandon this exact request.
                            audioFocusRequest = focusRequest

                            audioManager?.let {
                                val res = it.requestAudioFocus(focusRequest)
                                if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                                    // On a locked device the player is created and holds focus but
                                    // stays silent.
                                    if (!keyguardManager.isDeviceLocked) {
                                        // Start playing the ringtone
                                        player.start()
                                    }
                                }
                            }
                        }
                    } else {
                        // The older API ties focus to the listener itself, which onDestroy later
                        // passes to abandonAudioFocus.
                        audioManager?.let {
                            // Request audio focus for playback
                            val result = it.requestAudioFocus(
                                afChangeListener,
                                // Use the music stream.
                                AudioManager.STREAM_MUSIC,
                                // Request transient focus.
                                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                            )

                            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                                if (!keyguardManager.isDeviceLocked) {
                                    // Start playing the ringtone
                                    player.start()
                                }
                            }
                        }
                    }
                }
            } else if (vibrationStatus) {
                vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // pattern for the duration of the vibration and pause in ms
                val pattern = longArrayOf(0, 250, 200, 250, 150, 150, 75, 150, 75, 150)
                // Repeat index 0 loops the whole pattern until cancel(). The leading 0 is the
                // delay before the first pulse, so vibration starts immediately.
                vibrator?.vibrate(pattern, 0)
                Logger.e("Service!!", "vibrate mode start")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var dataCall: Call? = null

        // Without extras, data stays null and only the fallback notification below is built. This
        // also happens when the system restarts the sticky service with a null intent.
        if (intent != null && intent.extras != null) {

            data = intent.extras
            
            // Bundle.getString with a default already covers both a missing key and a null value,
            // so the elvis only satisfies Kotlin's nullable type.
            name = data?.getString("NOTIFICATION_TITLE", applicationContext.getString(R.string.unknown_user))
                ?: applicationContext.getString(R.string.unknown_user)
            // The call arrives under "call" and is forwarded to the receiver under
            // "EXTRA_CALL_OBJECT".
            dataCall = data?.getParcelable("call")
            // A mMediaType of 1 selects the incoming-call text. Any other value, including a null
            // call, selects the video-call text.
            notiMessage = if (dataCall?.mMediaType == 1) getString(R.string.message_call_incoming_call) else getString(R.string.message_call_video_incoming_call)
            Logger.d("____dataCall = $dataCall")
        }

        try {
            // Each intent names the receiver explicitly and carries the NOTIFICATION_ACTION_TYPE
            // value that performClickAction switches on.
            val answerCallAction = Intent(
                applicationContext,
                CallNotificationActionReceiver::class.java
            )
            answerCallAction.putExtra(
                "NOTIFICATION_ACTION_TYPE",
                "NOTIFICATION_ACTION_ACCEPT_CALL"
            )
            answerCallAction.putExtra("NOTIFICATION_ID", NOTIFICATION_ID)
            answerCallAction.putExtra("EXTRA_CALL_OBJECT", dataCall)
            answerCallAction.action = "NOTIFICATION_ANSWER_CALL_ACTION"

            val declineCallAction = Intent(
                applicationContext,
                CallNotificationActionReceiver::class.java
            )
            declineCallAction.putExtra(
                "NOTIFICATION_ACTION_TYPE",
                "NOTIFICATION_ACTION_DECLINE_CALL"
            )
            declineCallAction.putExtra("NOTIFICATION_ID", NOTIFICATION_ID)
            declineCallAction.putExtra("EXTRA_CALL_OBJECT", dataCall)
            declineCallAction.action = "NOTIFICATION_DECLINE_CALL_ACTION"

            // This intent carries no call. The receiver ignores the call for DIALOG_CALL and only
            // closes dialogs and stops this service.
            val callDialogAction = Intent(
                applicationContext,
                CallNotificationActionReceiver::class.java
            )
            callDialogAction.putExtra(
                "NOTIFICATION_ACTION_TYPE",
                "DIALOG_CALL"
            )
            callDialogAction.putExtra("NOTIFICATION_ID", NOTIFICATION_ID)
            val callDialogPendingIntent: PendingIntent?
            callDialogAction.action = "NOTIFICATION_DIALOG_CALL_ACTION"

            // Request codes 1200–1202 and the distinct actions keep the three PendingIntents
            // apart. FLAG_UPDATE_CURRENT refreshes the extras of an existing one, so the latest
            // call is delivered.
            val receiveCallPendingIntent = PendingIntent.getBroadcast(
                applicationContext,
                1200,
                answerCallAction, PendingIntent.FLAG_UPDATE_CURRENT
            )

            val cancelCallPendingIntent = PendingIntent.getBroadcast(
                applicationContext,
                1201,
                declineCallAction,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            callDialogPendingIntent = PendingIntent.getBroadcast(
                applicationContext,
                1202,
                callDialogAction, PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Ensures the channel exists on API 26+ before any notification using CHANNEL_ID is
            // built.
            createChannel()

            var incomingCallNotification: Notification? = null
            // The full notification with title, text, both actions and a full-screen intent is
            // built only when the start intent had extras.
            if (data != null) {
                incomingCallNotification =
                    NotificationCompat.Builder(this, CHANNEL_ID)
                        .setContentTitle(name)
                        .setContentText(notiMessage)
                        .setSmallIcon(R.drawable.ic_vndirect_notification)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setCategory(NotificationCompat.CATEGORY_CALL)
                        .addAction(
                            R.drawable.ic_call_decline,
                            getString(R.string.notification_decline_call), cancelCallPendingIntent
                        )
                        .addAction(
                            R.drawable.ic_call_accept,
                            getString(R.string.notification_accept_call),
                            receiveCallPendingIntent
                        )
                        .setAutoCancel(true)
                        .setFullScreenIntent(callDialogPendingIntent, true)
                        .build()
            }

            // Runs on every path that reaches here. Without extras, the fallback notification has
            // no title or text and only the decline action.
            startForeground(
                NOTIFICATION_ID,
                incomingCallNotification ?: NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_vndirect_notification)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .addAction(
                        R.drawable.ic_call_decline,
                        getString(R.string.notification_decline_call), cancelCallPendingIntent
                    )
                    .build()
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // START_STICKY lets the system recreate the service after it is killed, redelivering a
        // null intent that takes the no-extras path above.
        return START_STICKY
    }

    /**
     * Undoes everything onStartCommand may have acquired. Focus is abandoned through the same API
     * level branch that requested it.
     */
    override fun onDestroy() {
        super.onDestroy()

        releaseMediaPlayer()
        releaseVibration()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
        } else {
            afChangeListener?.let { audioManager?.abandonAudioFocus(it) }
        }
    }

    /**
     * Does nothing below API 26. Calling createNotificationChannel again with an existing ID does
     * not change the importance the user already sees.
     */
    fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val ringUri = Settings.System.DEFAULT_RINGTONE_URI
                val channel = NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                )

                // Configure the notification channel.
                channel.description = "Call Notifications"
                // Lets the caller's name and the message appear on the lock screen.
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                val notificationManager = applicationContext.getSystemService(
                    NotificationManager::class.java
                )
                notificationManager.createNotificationChannel(channel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Cancels only when the device reports a vibrator, and nulls the field so later calls do
     * nothing.
     */
    private fun releaseVibration() {
        try {
            if (vibrator != null) {
                if (vibrator!!.hasVibrator()) {
                    vibrator!!.cancel()
                }
                vibrator = null
            }
            if (vibrator != null) {
                if (vibrator!!.hasVibrator()) {
                    vibrator!!.cancel()
                }
                vibrator = null
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops only a playing player, then resets and releases it and clears the field. Repeat calls
     * are therefore harmless from onStartCommand, the delayed runnable and onDestroy.
     */
    private fun releaseMediaPlayer() {
        try {
            mediaPlayer?.let {
                if (it.isPlaying) {
                    it.stop()
                }
                it.reset()
                it.release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
