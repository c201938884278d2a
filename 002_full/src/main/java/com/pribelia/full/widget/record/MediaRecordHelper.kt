/*
 * Records microphone audio to an MPEG-4 file with HE-AAC at 16 kHz, through one shared instance
 * from get(). startRecord() toggles: the first call creates the file and starts the recorder, and
 * a call while recording stops it. Both paths end in releaseRecorder(), which stores the elapsed
 * seconds read by recordDuration().
 */
package com.pribelia.full.widget.record

import android.media.MediaRecorder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.android_utils.TimeUtils
import com.pribelia.lite.util.CompressUtil
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class MediaRecordHelper {

    private var mAudioRecord: MediaRecorder? = null
    /**
     * Set only after start() succeeds, so the catch in startRecord can tell a half-built recorder
     * from a running one.
     */
    private val isRecordStarted = AtomicBoolean(false)
    private var recordFileStartTime: Long? = 0
    private var recordFileDuration: Long? = 0
    private var audioFile: File? = null

    fun recordDuration(): Long = recordFileDuration ?: 0L
    fun recordFile(): File? = audioFile

    fun startRecord() {
        try {
            // A second call while recording stops it instead of opening another recorder.
            if (isRecordStarted.get()) {
                releaseRecorder()
            } else {
                audioFile = CompressUtil.createAudioFile()
                // Without a file nothing is started, and the release clears the flag.
                if (audioFile == null) {
                    releaseRecorder()
                    return
                }
                mAudioRecord = MediaRecorder().apply {
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    setAudioEncoder(MediaRecorder.AudioEncoder.HE_AAC)
                    setAudioSamplingRate(16000)
                    setOutputFile(audioFile?.absolutePath)
                    setOnErrorListener { _, _, _ ->
                    }
                }

                mAudioRecord?.apply {
                    prepare()
                }
                mAudioRecord?.start()
                recordFileStartTime = TimeUtils.getNowMills()
                isRecordStarted.set(true)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)

            e.printStackTrace()
            // The recorder was never started here, so it is released without calling stop().
            if (!isRecordStarted.get()) {
                mAudioRecord?.release()
                mAudioRecord = null
            }
        }
    }

    fun stopRecord() {
        if (mAudioRecord != null && isRecordStarted.get()) {
            releaseRecorder()
        }
    }

    private fun releaseRecorder() {
        try {
            // Measured in whole seconds by integer division: a start at 10000 ms and a stop at
            // 12500 ms give 2.
            recordFileDuration = (TimeUtils.getNowMills() - (recordFileStartTime ?: 0)) / 1000
            mAudioRecord?.stop()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)

            e.printStackTrace()
        } finally {
            // Runs even when stop() throws, so the recorder is freed and the flag cleared.
            mAudioRecord?.release()
            isRecordStarted.set(false)
            mAudioRecord = null
        }
    }

    fun isRecording() = mAudioRecord != null && isRecordStarted.get()

    companion object {
        private var mInstance: MediaRecordHelper? = null

        @JvmStatic
        @Synchronized
        fun get(): MediaRecordHelper {
            // @Synchronized keeps concurrent first calls from creating two instances.
            if (mInstance == null) {
                mInstance =
                    MediaRecordHelper()
            }
            return mInstance!!
        }
    }
}
