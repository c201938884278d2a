package com.pribelia.full.widget.video

import com.google.android.exoplayer2.ExoPlaybackException

/**
 * Callbacks for video loading, start, pause, resume, end, errors, progress and width changes.
 */
interface IPlayerStateListener {
    fun onVideoLoading()
    fun onVideoEnd()
    fun onVideoStarted()
    fun onVideoPause()
    fun onVideoResume()
    fun onVideoError(error: ExoPlaybackException?)
    fun onVideoTracking(progress: Long, duration: Long)
    fun onVideoSizeChanged(width: Int)
}
