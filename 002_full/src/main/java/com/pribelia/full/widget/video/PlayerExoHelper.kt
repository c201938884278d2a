/*
 * Wraps one ExoPlayerView so callers drive playback through a single object, while this helper
 * also listens to that view's player for state and size changes. setupExoplayer must run first: it
 * tears down any previously attached view, binds the new one and registers this helper as its
 * player listener. After that, the play, pause, seek and mute calls forward to the bound view, and
 * do nothing while none is bound. The last link and subtitle are stored so that a later
 * runExoPlayer call with an empty link plays the same source again.
 */
package com.pribelia.full.widget.video

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.video.VideoSize
import com.pribelia.base.chat.logger.Logger
import javax.inject.Inject

class PlayerExoHelper @Inject constructor() : Player.Listener {

    /**
     * Set by updateLink or by any runExoPlayer call with a non-empty link, and reused when
     * runExoPlayer gets a null or empty link.
     */
    var linkUrl = ""

    private var subtitle: String? = ""
    private var mCustomExoPlayerView: ExoPlayerView? = null

    private var mPlayerStateListener: IPlayerStateListener? = null

    private var mPlayerClickListener: IPlayerClickListener? = null

    /**
     * The old view is released before the new one is stored, and onVideoEnd fires only if the old
     * view was playing or buffering. Passing this helper to createExoPlayer routes the new
     * player's callbacks to the overrides below.
     */
    fun setupExoplayer(playerView: ExoPlayerView, fitSize: Boolean = false) {
        // Stop the previous view if it is still playing or buffering; its player is released either way
        if (mCustomExoPlayerView?.isPlaying() == true || mCustomExoPlayerView?.isBuffering() == true) {
            mCustomExoPlayerView?.stopExoPlayer()
            mCustomExoPlayerView?.releasePlayer()
            mPlayerStateListener?.onVideoEnd()
        } else {
            mCustomExoPlayerView?.releasePlayer()
        }
        mCustomExoPlayerView = playerView
        mCustomExoPlayerView?.initializePlayer(fitSize)
        mCustomExoPlayerView?.createExoPlayer(this)
    }

    fun updateLink(linkUrl: String) {
        this.linkUrl = linkUrl
    }

    fun runExoPlayer(
        linkUrl: String? = "",
        subtitle: String? = null,
        position: Long = 0L,
        apphash: String? = "",
        token: String
    ) {
        // For example, runExoPlayer(token = t) plays the stored linkUrl and subtitle; any subtitle
        // argument is ignored on this path.
        if (linkUrl.isNullOrEmpty()) {
            mCustomExoPlayerView?.runExoPlayer(this.linkUrl, this.subtitle, position, apphash.toString(), token)
        } else {
            this.linkUrl = linkUrl
            this.subtitle = subtitle
            mCustomExoPlayerView?.runExoPlayer(linkUrl, subtitle, position, apphash.toString(), token)
        }
    }

    fun checkPlayer() = mCustomExoPlayerView?.checkPlayer() ?: false
    fun setMutePlayer() = mCustomExoPlayerView?.setMutePlayer()
    fun setUnMutePlayer() = mCustomExoPlayerView?.setUnMutePlayer()
    fun releaseExoPlayer() = mCustomExoPlayerView?.releasePlayer()
    fun isShowController() = mCustomExoPlayerView?.isShowController()
    fun replay() = mCustomExoPlayerView?.replay()
    /**
     * The listener is told about the resume before the view changes, so it hears it even when no
     * view is bound.
     */
    fun playExoPlayer() {
        mPlayerStateListener?.onVideoResume()
        mCustomExoPlayerView?.setPlayWhenReady(true)
    }

    fun pauseExoPlayer() {
        mPlayerStateListener?.onVideoPause()
        mCustomExoPlayerView?.setPlayWhenReady(false)
        mCustomExoPlayerView?.pauseExoPlayer()
    }

    /**
     * Returns 0 when no view or player exists, which looks the same to a caller as being at the
     * start.
     */
    fun currentPosition(): Long {
        return mCustomExoPlayerView?.getPlayer()?.currentPosition ?: 0
    }

    fun stopExoPlayer() = mCustomExoPlayerView?.stopExoPlayer()
    fun seekTo(position: Long) = mCustomExoPlayerView?.seekTo(position)
    fun isPlaying(): Boolean {
        return mCustomExoPlayerView?.isPlaying() ?: false
    }

    fun setPlayerStateListener(mPlayerStateListener: IPlayerStateListener) {
        this.mPlayerStateListener = mPlayerStateListener
    }

    fun setPlayerClickListener(mPlayerClickListener: IPlayerClickListener) {
        this.mPlayerClickListener = mPlayerClickListener
    }

    fun getPlayerClickListener() = mPlayerClickListener

    /**
     * Does nothing without a player; otherwise it passes the player's current position and
     * duration unchanged.
     */
    fun trackingTime() {
        getExoPlayer()?.apply {
            this@PlayerExoHelper.mPlayerStateListener?.onVideoTracking(this.currentPosition, this.duration)
        }
    }

    fun getTrackSelector(): DefaultTrackSelector? = mCustomExoPlayerView?.trackSelector


    fun setResizeMode(resizeMode: Int) = mCustomExoPlayerView?.setResizeModeRaw(resizeMode)

    fun switchTargetView(
        oldPlayerView: ExoPlayerView?,
        newPlayerView: ExoPlayerView?
    ) {
        mCustomExoPlayerView?.switchTargetView(oldPlayerView, newPlayerView)
    }

    fun hideController() {
        mCustomExoPlayerView?.hideController()
    }

    fun getExoPlayer(): Player? = mCustomExoPlayerView?.getPlayer()

    /**
     * Only drops the state listener; the view and its player stay bound, so they are released
     * separately through releaseExoPlayer.
     */
    fun release() {
        mPlayerStateListener = null
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        Logger.d("onPlayerStateChanged=$playbackState")
        // STATE_IDLE sends no callback. STATE_READY reports onVideoStarted whatever playWhenReady
        // is, so it also fires after a paused player finishes buffering.
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                mPlayerStateListener?.onVideoLoading()
            }
            Player.STATE_READY -> {
                mPlayerStateListener?.onVideoStarted()
            }
            Player.STATE_ENDED -> {
                mPlayerStateListener?.onVideoEnd()
            }
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Only the width reaches the listener; the height is dropped.
        mPlayerStateListener?.onVideoSizeChanged(videoSize.width)
    }
}
