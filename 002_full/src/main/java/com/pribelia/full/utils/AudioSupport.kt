/*
 * Plays one audio message at a time through a single shared MediaPlayer and mirrors its state onto
 * a chat item view. playAudio resolves the URL and stops any current playback. It then prepares
 * the player asynchronously. Once prepared, it shows the pause icon and starts a countdown timer
 * that refreshes the remaining time and progress bar. stopAudio resets the player and view and
 * clears audioView, messageId and status, so setViewPlayer must be called before playAudio for the
 * UI to follow playback.
 */
package com.pribelia.full.utils

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pribelia.base.chat.android_utils.ThreadUtils
import com.pribelia.full.R
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.getFileUrl

object AudioSupport {
    internal val mediaPlayer = MediaPlayer().apply {
        setAudioStreamType(AudioManager.STREAM_MUSIC)
    }

    private var timer: CountDownTimer? = null
    var audioView: View? = null
    var messageId: Long? = null
    var status: AudioStatus = AudioStatus.STATUS_NONE

    fun playAudio(context: Context, messageId: Long?,  audioUrl: String, userToken: String? = null) {
        this.messageId = messageId

        val uri = if (audioUrl.split("/").size > 2) {
            Uri.parse(audioUrl)
        } else {
            Uri.parse(getFileUrl(audioUrl))
        } ?: return


        val headers: MutableMap<String, String> = HashMap(3)
        userToken?.let {
            headers["TC-Token"] = it
        }

        // stopAudio nulls audioView and messageId, so both are saved and restored to keep the item
        // that is about to play.
        if (status != AudioStatus.STATUS_NONE) {
            val view = audioView
            stopAudio()
            audioView = view
            this.messageId = messageId
        }
        mediaPlayer.setDataSource(context, uri, headers)
        mediaPlayer.setOnCompletionListener {
            stopAudio()
        }
        // Returning false makes MediaPlayer call the completion listener after an error, which
        // runs stopAudio.
        mediaPlayer.setOnErrorListener { mp, what, extra ->
            false
        }
        mediaPlayer.setOnPreparedListener { mp ->
            audioView?.findViewById<AppCompatImageView>(R.id.imgPlay)?.apply {
                setImageResource(R.drawable.ic_record_pause)
                alpha = 1f
            }
            mp.start()
            startTimer()
            status = AudioStatus.STATUS_PLAYING
        }
        // The pause icon is dimmed to half alpha while loading; the prepared listener restores
        // full alpha.
        audioView?.findViewById<AppCompatImageView>(R.id.imgPlay)?.apply {
            setImageResource(R.drawable.ic_record_pause)
            alpha = 0.5f
        }
        status = AudioStatus.STATUS_LOADING
        mediaPlayer.prepareAsync()
    }

    /**
     * Sets the view that shows the player of the audio being played.
     */
    fun setViewPlayer(view: View) {
        audioView = view
    }

    fun stopAudio() {
        timer?.cancel()
        timer = null

        audioView?.findViewById<AppCompatImageView>(R.id.imgPlay)?.apply {
            setImageResource(R.drawable.ic_record_play)
            alpha = 1f
        }
        audioView?.findViewById<AppCompatTextView>(R.id.txtProgress)?.apply {
            // A String tag holds the label to show at rest; otherwise the total duration is shown
            // in whole seconds.
            if (tag is String) {
                text = tag as String
            } else {
                text = AppUtils.setAudioTextViewTime(mediaPlayer.duration / 1000)
            }

        }
        audioView?.findViewById<ProgressBar>(R.id.seekbar)?.setProgress(0)

        // reset returns the player to the idle state, the only state in which the next
        // setDataSource is accepted.
        mediaPlayer.reset()

        audioView = null
        messageId = null
        status = AudioStatus.STATUS_NONE
    }

    internal fun startTimer() {
        val audioDurations = mediaPlayer.duration.toLong()
        // The timer starts only when a view is attached.
        audioView?.context?.let {
            // Ticks every 20 ms to refresh the remaining time and progress
            timer = object : CountDownTimer(audioDurations + 1000, 20L) {
                override fun onTick(tick: Long) {
                    val timeRemain = audioDurations - mediaPlayer.currentPosition
                    val minutes = timeRemain / 1000 / 60
                    val seconds = timeRemain / 1000 % 60

                    val strTime = String.format("%02d:%02d", minutes, seconds)
                    // Example: 5000 ms duration at position 3200 leaves 1800 ms, shown as "00:01",
                    // with progress 3200 × 1000 / 5000 = 640, in thousandths of the duration.
                    val progressRemain = ((audioDurations - timeRemain) * 1000f / audioDurations).toInt()
                    ThreadUtils.runOnUiThread(Runnable {
                        audioView?.findViewById<TextView>(R.id.txtProgress)?.text = strTime
                        audioView?.findViewById<ProgressBar>(R.id.seekbar)?.progress = progressRemain
                    })
                }

                override fun onFinish() {

                }
            }
            timer?.start()
        }
    }

    /**
     * LOADING lasts from prepareAsync until the prepared callback, PLAYING from then until
     * stopAudio, and NONE otherwise.
     */
    enum class AudioStatus {
        STATUS_NONE, STATUS_LOADING, STATUS_PLAYING
    }
}
