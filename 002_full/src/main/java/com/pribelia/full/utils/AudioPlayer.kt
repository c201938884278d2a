/*
 * Plays one voice message at a time through a single shared MediaPlayer and mirrors its state onto
 * a bound message row. Callers bind a row with setViewPlayer, then call playAudio: a repeated
 * messageId resumes the loaded source, while a new one sets a data source, prepares asynchronously
 * and starts in the prepared callback. While playing, a CountDownTimer ticks every 20 ms and
 * writes remaining mm:ss text and a 0–1000 progress value to the bound views. pauseAudio keeps the
 * source loaded, whereas stopAudio, also run on completion, resets the player and clears the view,
 * messageId and status.
 */
package com.pribelia.full.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pribelia.full.R
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.getFileUrl
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AudioPlayer @Inject constructor() {
    var messageId: Long? = null
    /**
     * Holds one of the companion constants; STATUS_LOADING covers the gap between prepareAsync and
     * the prepared callback.
     */
    var status = STATUS_NONE
    var audioView: View? = null
    private var imgPlay: AppCompatImageView? = null
    internal var txtProgress: AppCompatTextView? = null
    internal var seekbar: ProgressBar? = null
    private var remainingTimer: CountDownTimer? = null
    /**
     * One player lives as long as this object; stopAudio resets it rather than releasing it, so a
     * new data source can be set later.
     */
    internal val mediaPlayer = MediaPlayer().apply {
        setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
    }

    fun setViewPlayer(view: View) {
        audioView = view
        audioView?.run {
            imgPlay = findViewById(R.id.imgPlay)
            txtProgress = findViewById(R.id.txtProgress)
            seekbar = findViewById(R.id.seekbar)
        }
    }

    fun playAudio(context: Context, messageId: Long?, audioUrl: String, userToken: String? = null) {
        imgPlay?.apply {
            setImageResource(R.drawable.ic_record_pause)
            // Half alpha marks playback as pending until it actually starts.
            alpha = 0.5f
        }
        // A matching id means the source is already prepared and paused, so playback resumes from
        // the current position without reloading.
        if (this.messageId == messageId) {
            val resumePosition = mediaPlayer.currentPosition
            mediaPlayer.seekTo(resumePosition)
            mediaPlayer.start()
            startTimer()

            status = STATUS_PLAYING
            imgPlay?.apply {
                setImageResource(R.drawable.ic_record_pause)
                alpha = 1.0f
            }
        } else {
            this.messageId = messageId
            // Short paths are resolved to a full file URL first
            val uri = (if (audioUrl.split("/").size > 2) Uri.parse(audioUrl) else Uri.parse(
                getFileUrl(audioUrl)
            )) ?: return
            val headers = HashMap<String, String>(3)
            // The token travels as a TC-Token request header only when one is given.
            userToken?.let { headers["TC-Token"] = it }
            try {
                mediaPlayer.setDataSource(context, uri, headers)
            } catch (exception: Exception) {
                // Clearing the id makes the next call retry loading instead of trying to resume a
                // source that never loaded.
                this.messageId = null
                imgPlay?.apply {
                    setImageResource(R.drawable.ic_record_play)
                    alpha = 1.0f
                }
                return
            }
            mediaPlayer.setOnCompletionListener {
                stopAudio()
            }
            // Returning false lets MediaPlayer call the completion listener after an error, so
            // stopAudio resets the player.
            mediaPlayer.setOnErrorListener { _, _, _ -> false }
            mediaPlayer.setOnPreparedListener { player ->
                imgPlay?.apply {
                    setImageResource(R.drawable.ic_record_pause)
                    alpha = 1.0f
                }
                player.start()
                startTimer()
                status = STATUS_PLAYING
            }
            status = STATUS_LOADING
            mediaPlayer.prepareAsync()
        }
    }

    fun pauseAudio() {
        remainingTimer?.cancel()
        remainingTimer = null
        imgPlay?.apply {
            setImageResource(R.drawable.ic_record_play)
            alpha = 1.0f
        }
        // messageId is kept, so the next playAudio with the same id takes the resume branch.
        mediaPlayer.pause()
        status = STATUS_NONE
    }

    fun stopAudio() {
        remainingTimer?.cancel()
        remainingTimer = null
        imgPlay?.apply {
            setImageResource(R.drawable.ic_record_play)
            alpha = 1.0f
        }
        txtProgress?.run {
            // A String tag is restored as the label; otherwise the duration in ms is divided by
            // 1000 into whole seconds for AppUtils to format.
            val tag = this.tag as? String

            if (tag != null) {
                text = tag
            } else {
                text = AppUtils.setAudioTextViewTime(mediaPlayer.duration / 1000.toLong())
            }
        }
        seekbar?.progress = 0
        mediaPlayer.stop()
        // reset returns the player to its idle state, which setDataSource requires before the next
        // message loads.
        mediaPlayer.reset()
        // With no bound view, startTimer does nothing until setViewPlayer is called again.
        audioView = null
        messageId = null
        status = STATUS_NONE
    }

    private fun startTimer() {
        val audioDurations = mediaPlayer.duration
        audioView?.context?.run {
            // Runs one second past the duration at 20 ms ticks. Example: duration 65000, position
            // 5000 gives 60000 remaining, "01:00", and progress 5000*1000/65000 = 76.
            remainingTimer = object : CountDownTimer(audioDurations + 1000.toLong(), 20) {
                override fun onTick(ticks: Long) {
                    val remainTimes = audioDurations - mediaPlayer.currentPosition
                    val minutes = remainTimes / 1000 / 60
                    val seconds = remainTimes / 1000 % 60
                    val time = String.format("%02d:%02d", minutes, seconds)
                    val progress = (((audioDurations - remainTimes) * 1000f) / audioDurations).toInt()
                    // The view updates are posted as a coroutine on the main scope.
                    MainScope().launch {
                        txtProgress?.text = time
                        seekbar?.progress = progress
                    }
                }

                // Nothing happens here; stopAudio on completion resets the views.
                override fun onFinish() {
                }
            }
            remainingTimer?.start()
        }
    }

    companion object {
        const val STATUS_NONE = "STATUS_NONE"
        const val STATUS_LOADING = "STATUS_LOADING"
        const val STATUS_PLAYING = "STATUS_PLAYING"
    }
}
