/*
 * Acts as a single shared holder for the outgoing-call loop, the incoming ringtone and the
 * vibrator, so each stop method can end what its matching start method began. Each start stores
 * its player in a field, and the stop methods act on that field and clear it. It also switches
 * speaker routing and plays a one-shot end-call sound that no field keeps.
 */
package com.pribelia.full.ui.main.calling

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.full.R

@SuppressLint("MissingPermission")
object RingtonePlayer {

    private var ringtone: Ringtone? = null

    fun switchSpeaker(context: Context, speakerEnable: Boolean) {
        (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.apply {
            // Communication mode is set on every switch, whether the speaker is being enabled or
            // disabled.
            mode = AudioManager.MODE_IN_COMMUNICATION
            isSpeakerphoneOn = speakerEnable
        }
    }

    private var mediaPlayer: MediaPlayer? = null

    fun ringCallOutcome(context: Context) {
        // Any earlier loop is stopped first, so mediaPlayer holds at most one outgoing tone.
        stopCallOutcome()
        // MediaPlayer.create returns null on failure; then nothing plays and mediaPlayer stays
        // null.
        MediaPlayer.create(context, R.raw.audio_calling)?.let { mp ->
            mediaPlayer = mp
            mp.isLooping = true
            mp.start()
        }
    }

    fun stopCallOutcome() {
        mediaPlayer?.apply {
            // A player that is not playing is not stopped or released here, but the field is
            // cleared either way.
            if (isPlaying) {
                stop()
                release()
            }
        }
        mediaPlayer = null
    }

    fun ringCallIncome(context: Context) {
        val notificationIncomeUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        val incomeRingtone = RingtoneManager.getRingtone(context, notificationIncomeUri)
        this.ringtone = incomeRingtone
        incomeRingtone?.play()
    }

    fun stopCallIncome() {
        ringtone?.stop()
        ringtone = null
    }

    /**
     * Sound plays only with the speaker enabled. It releases itself on completion, since nothing
     * else holds it. Audio mode is then reset to normal, undoing the communication mode set by
     * switchSpeaker.
     */
    fun ringEndCall(context: Context, speakerEnable: Boolean) {
        if (speakerEnable) {
            MediaPlayer.create(context, R.raw.audio_endcall)?.apply {
                isLooping = false
                setOnCompletionListener { it.release() }
                start()
            }
            (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.apply {
                mode = AudioManager.MODE_NORMAL
            }
        }
    }

    private var vibrator: Vibrator? = null

    fun ringVibrator(context: Context, looping: Boolean = true) {
        try {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            // The pattern is a 0 ms delay, 1000 ms on and 1000 ms off, so one cycle takes 2 s. A
            // repeat index of 0 loops from the start, and -1 plays the pattern once.
            val timings = longArrayOf(0L, 1000L, 1000L)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vEffect = VibrationEffect.createWaveform(timings, if (looping) 0 else -1)
                vibrator?.vibrate(vEffect)
            } else {
                vibrator?.vibrate(timings, if (looping) 0 else -1)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    fun stopVibrator() {
        // Only stops the current vibration; the vibrator reference is kept.
        vibrator?.cancel()
    }
}
