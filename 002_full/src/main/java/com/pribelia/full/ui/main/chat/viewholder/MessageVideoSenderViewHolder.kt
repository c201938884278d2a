/*
 * Renders an outgoing video message in a chat list row and drives its inline playback. bind sizes
 * the thumbnail and player by orientation, picks a thumbnail source, sets the status label and
 * theme tints, then wires the click handlers through setupForVideo. Playback goes through the
 * injected PlayerExoHelper, whose listener callbacks flip isPaused, isCancelled and isInitialize.
 * The play button reads these flags to choose between pausing, resuming or reloading, and the
 * countdown built by timer reads them to stop itself. Pending compression, upload and merge work
 * can be cancelled from the row through UploadRepository and WorkManager.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.os.CountDownTimer
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.work.WorkManager
import com.google.android.exoplayer2.ExoPlaybackException
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.ConvertUtils
import com.pribelia.base.chat.android_utils.NetworkUtils
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.android_utils.TimeUtils
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.isLocalLink
import com.pribelia.base.chat.util.toast
import com.pribelia.full.R
import com.pribelia.full.databinding.RowMessageVideoSenderBinding
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AbstractItemClickListener
import com.pribelia.full.widget.video.IPlayerClickListener
import com.pribelia.full.widget.video.IPlayerStateListener
import com.pribelia.full.widget.video.PlayerExoHelper
import com.pribelia.lite.entity.database.attachment.NeVideo
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.repository.handlefile.UploadRepository
import com.pribelia.lite.util.FileUtils
import com.pribelia.lite.util.getFileUrl
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.pribelia.base.chat.android_utils.FileUtils as BaseFileUtils

/**
 * Holds one outgoing video row; bind must run before any of the row's click handlers exist,
 * because setupForVideo installs them.
 */
class MessageVideoSenderViewHolder(
    val _binding: RowMessageVideoSenderBinding,
    private val contentClickListener: AbstractItemClickListener?,
    private val themeHelperImpl: ThemeHelperImpl,
    private val token: String,
    private val groupType: Int,
    private val playerExoHelper: PlayerExoHelper,
    private val preferencesHelperImpl: PreferencesHelperImpl,
    val uploadRepository: UploadRepository,
) : BaseViewHolder<ViewDataBinding>(_binding) {

    /**
     * Tracks the state the voice icon shows; each toggle flips it together with the player's mute
     * call and the icon image.
     */
    private var isMute = true
    /**
     * Set once runExoPlayer has been called for this row and cleared on onVideoEnd, so a later tap
     * on the same url resumes instead of reloading.
     */
    var isInitialize: Boolean = false
    /**
     * The long side of the frame is dp200 and the short side dp130, both converted from dp to
     * pixels once per holder.
     */
    private val dp130 = ConvertUtils.dp2px(156f)
    private val dp200 = ConvertUtils.dp2px(240f)
    /**
     * These two flags are read by the countdown's onTick; either one being true makes the running
     * timer cancel itself on its next tick.
     */
    var isPaused: Boolean = false
    var isCancelled: Boolean = false
    private var countDownTimer: CountDownTimer? = null

    /**
     * Nothing is sized, loaded or wired when the message has no video attachment; only the pin
     * icon is themed in that case.
     */
    fun bind(item: NeMessage, position: MessagePosition, isPinMessage: Boolean) {
        _binding.item = item
        _binding.messagePosition = position
        _binding.privacySeenEnabled = preferencesHelperImpl.getPrivacySeenEnabled()
        _binding.isPinMessage = isPinMessage
        _binding.ivVidVoice.setImageResource(R.drawable.ic_video_mute)
        val video = item.attachment?.video
        if (video != null) {
            // Width greater than height gives a landscape frame; equal or missing sizes (null
            // counts as 0) fall to the portrait branch, e.g. 0 by 0 gets dp130 by dp200.
            if ((video.width ?: 0) > (video.height ?: 0)) {
                _binding.ivThumbnail.layoutParams.width = dp200
                _binding.ivThumbnail.layoutParams.height = dp130
                _binding.videoPlayer.layoutParams.width = dp200
                _binding.videoPlayer.layoutParams.height = dp130

            } else {
                _binding.ivThumbnail.layoutParams.width = dp130
                _binding.ivThumbnail.layoutParams.height = dp200
                _binding.videoPlayer.layoutParams.width = dp130
                _binding.videoPlayer.layoutParams.height = dp200
            }
            if (video.url?.isLocalLink() == true) {
                _binding.ivThumbnail
                    .loadImage(video.url, isForceLoadHighQuality = true)
            } else {
                // For group type 1 the thumbnail is looked up under the secret folder by message
                // id: first video_thumbnail, then the video file 0, then the remote urls.
                if (isEncrypt()) {
                    val thumbnailFilePath =
                        "${FileUtils.getSecretFolderPath()}/${item.id}/video_thumbnail"
                    val videoFilePath =
                        "${FileUtils.getSecretFolderPath()}/${item.id}/0"
                    if (BaseFileUtils.isFileExists(thumbnailFilePath)) {
                        _binding.ivThumbnail.loadImage(
                            thumbnailFilePath,
                            isForceLoadHighQuality = true
                        )
                    } else if (BaseFileUtils.isFileExists(videoFilePath)) {
                        _binding.ivThumbnail.loadImage(
                            videoFilePath,
                            isForceLoadHighQuality = true
                        )
                    } else {
                        // Prefers the thumbnail url and falls back to the video url when
                        // thumbnailUrl is null.
                        _binding.ivThumbnail.loadImage(
                            video.thumbnailUrl?.getFileUrl()
                                ?: video.url.getFileUrl(),
                            isForceLoadHighQuality = true
                        )
                    }
                } else {
                    _binding.ivThumbnail.loadImage(
                        video.thumbnailUrl?.getFileUrl()
                            ?: video.url.getFileUrl(),
                        isForceLoadHighQuality = true
                    )
                }
            }
            // With status -1 the cancel button and both progress labels are hidden and their text
            // cleared.
            if (item.status == -1L) {
                _binding.ivVidCancel.isVisible = false
                _binding.tvUploadProgress.text = ""
                _binding.tvUploadProgress.isVisible = false
                _binding.tvCompressProgress.text = ""
                _binding.tvCompressProgress.isVisible = false
            }
            // Installs the click handlers on every bind, so listeners from a previously bound
            // message are replaced.
            setupForVideo(video, item, isEncrypt())
            if (isEncrypt()) {
                themeHelperImpl.setThemeColorForSecretChat(_binding.imgSend)
            } else {
                // Outside secret chats imgSend is themed only for status 5; any other status
                // clears the tint.
                if (item.status != 5L)
                    _binding.imgSend.imageTintList = null
                else
                    themeHelperImpl.setThemeColorForViews(_binding.imgSend)
            }
            if (preferencesHelperImpl.getPrivacySeenEnabled()) {
                _binding.tvSeen.isVisible = true
                // Status 1 and any unknown status show the sent text, 4 the received text and 5
                // the seen text.
                _binding.tvSeen.text = when (item.status) {
                    1L -> {
                        StringUtils.getString(R.string.str_message_sent)
                    }
                    4L -> {
                        StringUtils.getString(R.string.str_message_received)
                    }
                    5L -> {
                        StringUtils.getString(R.string.str_message_seen)
                    }
                    else -> {
                        StringUtils.getString(R.string.str_message_sent)
                    }
                }
            } else {
                _binding.tvSeen.isGone = true
            }
        }
        themeHelperImpl.setThemeColorForViews(_binding.imgSortPinMessage)
    }

    // group type 1 is a secret chat
    private fun isEncrypt(): Boolean {
        return groupType == 1
    }

    private fun setupForVideo(video: NeVideo, message: NeMessage, encrypt: Boolean) {
        val parent = video
        val group = message
        // A video without a url gets no click handlers at all, not even mute or cancel.
        val videoUrl = parent.url ?: return
        _binding.ivVidPlay.clickDebounce {
            // Offline taps are refused unless the url is local, since only local files can play
            // without a connection.
            if (!NetworkUtils.isConnected() && !videoUrl.isLocalLink()) {
                Utils.getApp().toast(R.string.common_error_connect)
                return@clickDebounce
            }
            // links with a path are played as they are, bare file ids go through the file url
            val playUrl =
                if (videoUrl.split("/").size > 2) {
                    videoUrl
                } else if (encrypt) {
                    val videoFilePath =
                        "${FileUtils.getSecretFolderPath()}/${group.id}/0"
                    if (BaseFileUtils.isFileExists(videoFilePath)) videoFilePath else videoUrl
                } else {
                    videoUrl.getFileUrl()
                }
            // Duration is treated as seconds and padded by one second, e.g. 12 becomes 13000 ms; a
            // missing duration gives 0.
            val totalDuration = _binding.item?.attachment?.video?.duration?.let { it * 1000 + 1000 } ?: 0L
            // The helper's linkUrl tells whether the tap refers to the media already loaded; if it
            // is playing, the tap pauses it.
            if (playerExoHelper.isPlaying() && playerExoHelper.linkUrl == playUrl) {
                playerExoHelper.pauseExoPlayer()
            } else {
                // Resuming needs this row to have initialized the player and the url to match;
                // otherwise the player is set up from scratch.
                if (isInitialize && !playerExoHelper.isPlaying() && playerExoHelper.linkUrl == playUrl) {
                    playerExoHelper.playExoPlayer()
                } else {
                    // The player is attached to this row's view and gets new click and state
                    // listeners before the url is run.
                    playerExoHelper.setupExoplayer(_binding.videoPlayer)
                    playerExoHelper.setPlayerClickListener(object : IPlayerClickListener {
                        override fun isShowController(isShow: Boolean) {
                            Logger.d("isShowController: $isShow")
                        }
                    })
                    playerExoHelper.setPlayerStateListener(object : IPlayerStateListener {
                        // Marking the row paused here stops any countdown still running from a
                        // previous play.
                        override fun onVideoLoading() {
                            Logger.d("onVideoLoading")
                            _binding.pbVidLoading.isVisible = true
                            isPaused = true
                            isCancelled = false
                        }

                        override fun onVideoStarted() {
                            Logger.d("onVideoStarted")
                            _binding.pbVidLoading.isGone = true
                            // The countdown starts only when playback is at position 0; resumed
                            // playback gets its timer from onVideoResume.
                            if (playerExoHelper.currentPosition() == 0L) {
                                isPaused = false
                                isCancelled = false
                                countDownTimer?.cancel()
                                // Cancelling first keeps a single timer writing to tvVidDuration.
                                countDownTimer = timer(totalDuration.toLong()).start()
                            }
                        }

                        override fun onVideoEnd() {
                            Logger.d("onVideoEnd")
                            // Clearing isInitialize makes the next tap reload the video; the label
                            // goes back to the full length, e.g. (13000 - 1000) / 1000 = 12
                            // seconds.
                            isInitialize = false
                            showController(_binding, true)
                            isPaused = false
                            isCancelled = true
                            _binding.tvVidDuration.text =
                                TimeUtils.second2String((totalDuration - 1000).toLong() / 1000)
                        }

                        override fun onVideoPause() {
                            Logger.d("onVideoPause")
                            // Passing isPause keeps the thumbnail hidden, so the paused frame
                            // stays visible under the play button.
                            showController(_binding, true, true)
                            isPaused = true
                            isCancelled = false
                        }

                        override fun onVideoResume() {
                            Logger.d("onVideoResume")
                            showController(_binding)
                            isPaused = false
                            isCancelled = false
                            countDownTimer?.cancel()
                            // The remaining time subtracts the current position and the one second
                            // padding, e.g. 13000 - 4000 - 1000 = 8000 ms.
                            countDownTimer = timer((totalDuration - playerExoHelper.currentPosition() - 1000).toLong()).start()
                        }

                        override fun onVideoError(error: ExoPlaybackException?) {
                            Logger.d("onVideoError: ${error?.message}")
                            showController(_binding, true)
                            _binding.pbVidLoading.isGone = true
                        }

                        override fun onVideoTracking(progress: Long, duration: Long) {
                            // Logs only every tenth progress value, e.g. 0, 10, 20.
                            if (progress.toInt() % 10 == 0)
                                Logger.d("onVideoTracking: progress($progress%) - duration: $duration")
                        }

                        override fun onVideoSizeChanged(width: Int) {
                            Logger.d("onVideoSizeChanged")
                        }
                    })
                    // Every fresh setup starts muted and resets the voice icon to match.
                    playerExoHelper.hideController()
                    playerExoHelper.setMutePlayer()
                    isMute = true
                    _binding.ivVidVoice.setImageResource(R.drawable.ic_video_mute)
                    playerExoHelper.runExoPlayer(
                        linkUrl = playUrl,
                        token = token
                    )
                    // The loading bar shows and the thumbnail and play button hide until a state
                    // callback changes them.
                    isInitialize = true
                    _binding.pbVidLoading.isVisible = true
                    showController(_binding, isPause = false)
                }
            }
        }
        // Toggles sound on the shared player and swaps the icon; isMute keeps the two in step.
        _binding.ivVidVoice.clickDebounce {
            if (isMute) {
                isMute = false
                playerExoHelper.setUnMutePlayer()
                _binding.ivVidVoice.setImageResource(R.drawable.ic_video_unmute)
            } else {
                isMute = true
                playerExoHelper.setMutePlayer()
                _binding.ivVidVoice.setImageResource(R.drawable.ic_video_mute)
            }
        }
        _binding.videoPlayer.clickDebounce {
            Logger.d("videoPlayer CLICKED")
            // A null or remote url needs a connection before the video can be opened or paused.
            if (null == parent.url || !parent.url!!.isLocalLink()) {
                if (!NetworkUtils.isConnected()) {
                    Utils.getApp().toast(R.string.common_error_connect)
                    return@clickDebounce
                }
            }
            // When not playing, the video opens through the click listener with this row's adapter
            // position; while playing, the tap only pauses.
            if (!playerExoHelper.isPlaying())
                contentClickListener?.onViewVideo(
                    neVideo = video,
                    itemClickedPos = bindingAdapterPosition
                )
            else {
                playerExoHelper.pauseExoPlayer()
            }
        }
        // The thumbnail always opens the video through the listener, after the same connection
        // check.
        _binding.ivThumbnail.clickDebounce {
            Logger.d("videoPlayer CLICKED")
            if (null == parent.url || !parent.url!!.isLocalLink()) {
                if (!NetworkUtils.isConnected()) {
                    Utils.getApp().toast(R.string.common_error_connect)
                    return@clickDebounce
                }
            }

            contentClickListener?.onViewVideo(
                neVideo = video,
                itemClickedPos = bindingAdapterPosition
            )
        }
        _binding.ivVidPause.clickDebounce {
            // Posts the bound message to cancelUpload from an IO coroutine.
            CoroutineScope(Dispatchers.IO).launch {
                uploadRepository.cancelUpload.postEvent(_binding.item)
            }
        }
        _binding.ivVidCancel.clickDebounce {
            Logger.d("ivVidCancel CLICKED")
            // Each stored work id is parsed as a UUID; a malformed id throws
            // IllegalArgumentException, which is ignored so the remaining ids are still cancelled.
            parent.compressId?.let {
                try {
                    WorkManager.getInstance(Utils.getApp())
                        .cancelWorkById(UUID.fromString(it))
                } catch (ignored: IllegalArgumentException) {
                }
            }
            parent.uploadId?.let {
                try {
                    WorkManager.getInstance(Utils.getApp())
                        .cancelWorkById(UUID.fromString(it))
                } catch (ignored: IllegalArgumentException) {
                }
            }
            parent.mergeId?.let {
                try {
                    WorkManager.getInstance(Utils.getApp())
                        .cancelWorkById(UUID.fromString(it))
                } catch (ignored: IllegalArgumentException) {
                }
            }
        }
    }

    // counts the remaining play time down in tvVidDuration until paused or cancelled
    private fun timer(
        millisInFuture: Long,
        countDownInterval: Long = 1000L
    ): CountDownTimer {
        // Ticks every second by default, writing the remaining whole seconds into tvVidDuration.
        return (object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // The previous timer is cancelled when a new one starts; otherwise it stops itself
                // here through the flags; the label may lag by up to one interval.
                if (isPaused) {
                    cancel()
                } else {
                    if (isCancelled) {
                        cancel()
                    } else {
                        _binding.tvVidDuration.text =
                            TimeUtils.second2String(millisUntilFinished / 1000)
                    }
                }
            }

            override fun onFinish() {}
        })
    }

    /**
     * Showing brings back the play button and duration and, unless paused, the thumbnail; hiding
     * removes the thumbnail and play button but leaves the duration visible.
     */
    fun showController(
        binding: RowMessageVideoSenderBinding,
        isShow: Boolean = false,
        isPause: Boolean = false
    ) {
        if (isShow) {
            if (!isPause) {
                binding.ivThumbnail.isVisible = true
            }
            binding.ivVidPlay.isVisible = true
            binding.tvVidDuration.isVisible = true
        } else {
            binding.ivThumbnail.isGone = true
            binding.ivVidPlay.isGone = true
        }
    }
}
