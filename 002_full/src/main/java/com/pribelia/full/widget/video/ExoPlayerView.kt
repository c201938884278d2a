/*
 * Wraps an ExoPlayer and its PlayerView in a FrameLayout so a screen can play streamed or local
 * video, with request headers attached to remote requests. Callers run initializePlayer first,
 * which inflates the layout and builds the HTTP data source factory. Next comes createExoPlayer,
 * which builds the player with fixed buffering and binds it to that view. Then runExoPlayer loads
 * a link. The other methods forward control to the player, and releasePlayer drops it so a new one
 * can be built.
 */
package com.pribelia.full.widget.video

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.isLocalLink
import com.pribelia.full.R

class ExoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until initializePlayer inflates the layout, and also the guard that makes
     * initializePlayer run only once.
     */
    private var playerView: PlayerView? = null
    /**
     * Null before createExoPlayer, after releasePlayer, or after switchTargetView hands it away;
     * every control method does nothing while it is null.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Shared by all remote sources; each build overwrites its default headers, so the latest
     * call's token and hash apply.
     */
    private lateinit var dataSourceFactory: DefaultHttpDataSource.Factory
    private lateinit var loadControl: LoadControl
    /**
     * Reading it before createExoPlayer throws because it is lateinit.
     */
    lateinit var trackSelector: DefaultTrackSelector
        private set

    fun initializePlayer(fitSize: Boolean = false) {
        // Later calls return early, so fitSize takes effect only on the first call.
        if (playerView != null) return
        val context = context.applicationContext
        LayoutInflater.from(context).inflate(R.layout.view_video_player, this)
        playerView = findViewById(R.id.exoPlayer)
        // FIT keeps the whole frame visible with bars; FILL stretches the video to the view
        // bounds.
        if (fitSize) {
            playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        } else {
            playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        }
        dataSourceFactory =
            DefaultHttpDataSource.Factory().setUserAgent(
                Util.getUserAgent(context, this.javaClass.simpleName)
            )
    }

    fun createExoPlayer(playerExoHelper: PlayerExoHelper) {
        // One player per view; call releasePlayer first to rebuild.
        if (exoPlayer != null) return
        // Minimum and maximum buffer are both 50 seconds; playback starts after 2.5 seconds are
        // buffered and resumes after a rebuffer at 5 seconds.
        loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                50000,
                50000,
                2500,
                5000
            )
            .build()
        trackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
        exoPlayer = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector)
            .setLoadControl(loadControl).build()
        exoPlayer?.apply {
            addListener(playerExoHelper)
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        }
        // Skipped if initializePlayer has not run, so the player stays unattached and unprepared
        // here.
        playerView?.apply {
            this.player = exoPlayer
            // Visibility 0 is View.VISIBLE, so the listener gets true when controls appear; a null
            // listener ignores the change.
            setControllerVisibilityListener { visibility ->
                playerExoHelper.getPlayerClickListener()?.isShowController(visibility == 0)
            }
            // No media is set yet; runExoPlayer sets the source and prepares again.
            player?.prepare()
        }
    }

    fun checkPlayer() = exoPlayer != null

    fun getPlayer(): Player? = exoPlayer

    fun setMutePlayer() {
        exoPlayer?.volume = 0f
    }

    fun setUnMutePlayer() {
        exoPlayer?.volume = 1f
    }

    fun runExoPlayer(
        linkUrl: String?,
        subtitle: String?,
        position: Long? = 0,
        apphash: String,
        token: String
    ) {
        // Null or empty links are ignored and current playback continues.
        if (linkUrl.isNullOrEmpty()) return
        Logger.e("runExoPlayer = $linkUrl subtitle = $subtitle")

        // With no player, buildMediaResource is never reached, so an unsupported type cannot
        // throw.
        exoPlayer?.apply {
            setMediaSource(buildMediaResource(Uri.parse(linkUrl), apphash, token))
            prepare()
            // Null or 0 starts from the beginning; 30000 resumes at 30 seconds.
            if (position != null && position != 0L) {
                seekTo(position)
            }
            playWhenReady = true
        }
    }

    private fun buildMediaResource(
        linkStream: Uri,
        apphash: String,
        token: String
    ): MediaSource {
        // The token map is merged in, so every remote request carries TC-Token, app and apphash.
        val mapTokenHeader: HashMap<String, String> = java.util.HashMap<String, String>().apply {
            put("TC-Token", token)
        }
        val mapHeader: HashMap<String, String> = java.util.HashMap<String, String>().apply {
            put(
                "app", com.pribelia.base.chat.android_utils.AppUtils.getAppPackageName()
            )
            put(
                "apphash",
                apphash
            )
        }
        mapHeader.putAll(mapTokenHeader)
        // The type is inferred from the URI, for example a path ending in .m3u8 selects HLS.
        return when (val type = Util.inferContentType(linkStream)) {
            C.TYPE_DASH -> {
                dataSourceFactory.setDefaultRequestProperties(mapHeader)
                DashMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(linkStream))
            }

            C.TYPE_SS -> {
                dataSourceFactory.setDefaultRequestProperties(mapHeader)
                SsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(linkStream))
            }

            C.TYPE_HLS -> {
                dataSourceFactory.setDefaultRequestProperties(mapHeader)
                HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(linkStream))
            }

            4 -> {
                // Local links use a plain DefaultDataSourceFactory without the custom headers.
                if (linkStream.toString().isLocalLink()) {
                    val defaultDataSourceFactory = DefaultDataSourceFactory(
                        context,
                        Util.getUserAgent(context, this.javaClass.simpleName)
                    )
                    ProgressiveMediaSource.Factory(defaultDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(linkStream))
                } else {
                    dataSourceFactory.setDefaultRequestProperties(mapHeader)
                    ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(linkStream))
                }
            }

            else -> {
                // Any other inferred type throws out of runExoPlayer.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * Stopping rewinds to 0; nulling the field makes checkPlayer false and lets createExoPlayer
     * build anew.
     */
    fun releasePlayer() {
        stopExoPlayer()
        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * False while paused or buffering.
     */
    fun isPlaying() = exoPlayer != null && exoPlayer?.isPlaying == true
    fun isBuffering() = exoPlayer?.playbackState == Player.STATE_BUFFERING
    fun isShowController() = playerView != null && playerView?.isControllerVisible == true

    fun setPlayWhenReady(shouldAutoPlay: Boolean) {
        exoPlayer?.playWhenReady = shouldAutoPlay
    }

    /**
     * Re-prepares the current source, for example after an error or stop.
     */
    fun retry() = exoPlayer?.prepare()

    fun pauseExoPlayer() {
        exoPlayer?.pause()
    }

    fun stopExoPlayer() {
        // Seeking to 0 before stopping makes a later prepare restart from the beginning.
        exoPlayer?.apply {
            seekTo(0)
            stop()
        }
    }

    fun replay() = exoPlayer?.seekTo(0)
    fun seekTo(position: Long) = exoPlayer?.seekTo(position)

    /**
     * Takes a raw AspectRatioFrameLayout mode, overriding the one chosen in initializePlayer.
     */
    fun setResizeModeRaw(resizeMode: Int) {
        playerView?.resizeMode = resizeMode
    }

    /**
     * Moves this instance's player, not the old view's, from the old surface to the new one.
     */
    fun switchTargetView(
        oldPlayerView: ExoPlayerView?,
        newPlayerView: ExoPlayerView?
    ) {
        // The same view, or both null, leaves nothing to move.
        if (oldPlayerView == newPlayerView) {
            return
        }
        exoPlayer?.let {
            PlayerView.switchTargetView(it, oldPlayerView?.playerView, newPlayerView?.playerView)
        }
        // The new view gains control; the old view's calls become no-ops.
        newPlayerView?.exoPlayer = exoPlayer
        oldPlayerView?.exoPlayer = null
    }

    fun hideController() {
        playerView?.useController = false
    }

}
