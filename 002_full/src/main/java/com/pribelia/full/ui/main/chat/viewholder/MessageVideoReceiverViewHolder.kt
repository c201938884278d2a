/*
 * Binds a received video message row in a chat list. It sizes the thumbnail and player by the
 * video's orientation, loads a thumbnail (from a local link, from an encrypted copy in the secret
 * folder that is downloaded on demand, or from a remote URL) and installs play, mute and tap
 * handlers. Playback goes through PlayerExoHelper: controlVideo pauses, resumes, or sets the
 * player up on this row's view for a new link. Its state listener toggles the spinner, the play
 * overlay and a countdown in the duration label. isPaused and isCancelled are shared between those
 * callbacks and the CountDownTimer so that ticks stop once playback pauses or ends. bind must run
 * before any click, because it installs the handlers through setupForVideo.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.os.CountDownTimer
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.google.android.exoplayer2.ExoPlaybackException
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.ConvertUtils
import com.pribelia.base.chat.android_utils.NetworkUtils
import com.pribelia.base.chat.android_utils.TimeUtils
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ApiResponseError
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.base.chat.util.isLocalLink
import com.pribelia.base.chat.util.isNull
import com.pribelia.base.chat.util.toast
import com.pribelia.full.R
import com.pribelia.full.databinding.RowMessageVideoReceiverBinding
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AbstractItemClickListener
import com.pribelia.full.widget.video.IPlayerClickListener
import com.pribelia.full.widget.video.IPlayerStateListener
import com.pribelia.full.widget.video.PlayerExoHelper
import com.pribelia.lite.entity.database.attachment.NeVideo
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.repository.handlefile.DownloadRepository
import com.pribelia.lite.util.FileUtils
import com.pribelia.lite.util.getFileUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.pribelia.base.chat.android_utils.FileUtils as AndroidFileUtils

/**
 * token is passed to runExoPlayer for every new playback, and groupType alone decides whether the
 * encrypted secret-folder path is used for both thumbnail and video.
 */
class MessageVideoReceiverViewHolder(val _binding: RowMessageVideoReceiverBinding,
                                     private val contentClickListener: AbstractItemClickListener?,
                                     private val themeHelperImpl: ThemeHelperImpl,
                                     private val token: String,
                                     private val groupType: Int,
                                     private val downloadRepository: DownloadRepository,
                                     private val playerExoHelper: PlayerExoHelper
) : BaseViewHolder<ViewDataBinding>(_binding) {

    /**
     * Starts true and is forced back to true whenever controlVideo sets up a new link, matching
     * the setMutePlayer call there; only the voice button flips it.
     */
    private var isMute = true
    /**
     * Set after runExoPlayer and cleared in onVideoEnd; with a matching link and a stopped player
     * it makes controlVideo resume instead of rebuilding the player.
     */
    private var isInitialize = false
    /**
     * dp130 holds the pixel size of 156dp (the short side of the video box) and dp200 that of
     * 240dp (the long side).
     */
    private val dp130 = ConvertUtils.dp2px(156f)
    private val dp200 = ConvertUtils.dp2px(240f)

    /**
     * Read on every timer tick; either one being true makes the running CountDownTimer cancel
     * itself on its next tick.
     */
    private var isPaused = false
    private var isCancelled = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Only the encrypted thumbnail download is kept here, so the next bind can cancel it.
     */
    private var thumbnailJob: Job? = null

    // Group type 1 is an encrypted group
    private fun isEncrypt(): Boolean {
        return groupType == 1
    }

    fun bind(item: NeMessage, position: MessagePosition, members: List<NeUser>,
             isSingle: Boolean, isPinMessage: Boolean, avatarCallback: () -> Unit
    ) {
        // A recycled holder may still be downloading the previous message's thumbnail; cancelling
        // stops that result from being drawn over this item and hides the spinner it had shown.
        thumbnailJob?.let {
            if (it.isActive) {
                it.cancel()
                _binding.pbVidLoading.isVisible = false
            }
        }
        _binding.item = item
        _binding.messagePosition = position
        _binding.isPinMessage = isPinMessage
        _binding.isSingle = isSingle

        _binding.ivAvatarReceiver.clickDebounce {
            avatarCallback()
        }

        _binding.receiverColor = themeHelperImpl.mainColor

        // Landscape only when width is strictly greater than height; missing sizes count as 0, so
        // unknown or square videos get the portrait box, 156dp wide by 240dp tall.
        item.attachment?.video?.also { neVideo ->
            if ((neVideo.width ?: 0) > (neVideo.height ?: 0)) {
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

            // Thumbnail source order: a local link loads straight from the file, encrypted groups
            // use the secret folder, and any other video uses the thumbnail URL, falling back to
            // the video URL when there is none.
            if (neVideo.url?.isLocalLink() == true) {
                _binding.ivThumbnail.loadImage(neVideo.url, isVideo = true)
            } else if (isEncrypt()) {
                // Each message's encrypted files sit in a folder named by its id:
                // "video_thumbnail" for the thumbnail and "0" for the video. setupForVideo uses
                // the same names, so both find a copy saved by the other.
                val localThumbnailSecretPath = "${FileUtils.getSecretFolderPath()}/${item.id}/video_thumbnail"
                val localVideoSecretPath = "${FileUtils.getSecretFolderPath()}/${item.id}/0"

                if (AndroidFileUtils.isFileExists(localThumbnailSecretPath)) {
                    _binding.ivThumbnail.loadImage(localThumbnailSecretPath, isVideo = true)
                } else {
                    _binding.pbVidLoading.isVisible = true
                    // The download and the save run on IO, and every view change is switched to
                    // Main through withContext.
                    thumbnailJob = CoroutineScope(Dispatchers.IO).launch {
                        downloadRepository.downloadFiles(arrayListOf(neVideo.thumbnailUrl?.getFileUrl()))
                            .collect {
                                when (it) {
                                    is ApiResponseSuccess -> {
                                        // A success without data ends this emission without
                                        // touching the views, so the spinner stays visible.
                                        val thumbResponse = it.data ?: return@collect
                                        // Save file to local
                                        val localThumbnailPath = FileUtils.saveEncryptedFileToLocal(thumbResponse, "${FileUtils.getSecretFolderPath()}/${item.id}", "video_thumbnail")
                                        // Show file (Encrypt)
                                        withContext(Dispatchers.Main) {
                                            _binding.pbVidLoading.isVisible = false
                                            // If nothing exists at the saved path, the video's
                                            // secret path is tried instead; a file is there only
                                            // if the video was downloaded earlier.
                                            if (AndroidFileUtils.isFileExists(localThumbnailPath)) {
                                                _binding.ivThumbnail.loadImage(localThumbnailPath, isVideo = true)
                                            } else {
                                                _binding.ivThumbnail.loadImage(localVideoSecretPath, isVideo = true)
                                            }
                                        }
                                    }

                                    is ApiResponseError -> {
                                        withContext(Dispatchers.Main) {
                                            _binding.pbVidLoading.isVisible = false
                                            // A failed download falls back to the same secret
                                            // video path and clears the spinner.
                                            _binding.ivThumbnail.loadImage(localVideoSecretPath, isVideo = true)
                                        }
                                    }

                                    else -> {}
                                }
                            }
                    }
                }
            } else {
                // Non-encrypted remote videos are shown by their thumbnail URL, or by the video
                // URL itself when no thumbnail URL exists.
                if (neVideo.thumbnailUrl.isNull()) {
                    _binding.ivThumbnail.loadImage(if (neVideo.url != null) neVideo.url?.getFileUrl() else null, isVideo = true)
                } else {
                    _binding.ivThumbnail.loadImage(if (neVideo.thumbnailUrl != null) neVideo.thumbnailUrl?.getFileUrl() else null, isVideo = true)
                }
            }

            // The handlers get the same isEncrypt() result, so playback picks its source the same
            // way the thumbnail did.
            setupForVideo(neVideo, item, isEncrypt())
        }

        themeHelperImpl.setThemeColorForViews(_binding.imgSortPinMessage)
    }

    fun controlVideo(playerHelper: PlayerExoHelper, linkUrl: String) {
        // Milliseconds plus one second, e.g. 12 s becomes 13000; with no duration the result is 0.
        // The extra second is subtracted again in onVideoResume and onVideoEnd.
        val duration: Long = (_binding.item?.attachment?.video?.duration?.let { it * 1000 + 1000 }) ?: 0L

        // Three cases: the same link playing is paused; the same link stopped after this holder
        // started it is resumed; anything else (another link, or after onVideoEnd cleared
        // isInitialize) is set up again and played from the start.
        if (playerHelper.isPlaying() && linkUrl == playerHelper.linkUrl) {
            playerHelper.pauseExoPlayer()
        } else {
            if (isInitialize && !playerHelper.isPlaying() && linkUrl == playerHelper.linkUrl) {
                playerHelper.playExoPlayer()
            } else {
                val urlPlay = linkUrl

                // Setup exoplayer
                playerHelper.setupExoplayer(_binding.videoPlayer)
                playerHelper.setPlayerClickListener(object : IPlayerClickListener {
                    override fun isShowController(isVisible: Boolean) {
                        Logger.d("isShowController: $isVisible")
                    }
                })
                // These callbacks close over this holder's binding and over the duration computed
                // for this call.
                playerHelper.setPlayerStateListener(object : IPlayerStateListener {
                    override fun onVideoLoading() {
                        Logger.d("onVideoLoading")
                        _binding.pbVidLoading.isVisible = true
                        // Loading sets isPaused, so a running countdown stops on its next tick
                        // while the player buffers.
                        isPaused = true
                        isCancelled = false
                    }

                    override fun onVideoStarted() {
                        Logger.d("onVideoStarted")
                        _binding.pbVidLoading.isVisible = false

                        // The full countdown starts only at position 0, on a fresh start; a start
                        // part way through leaves the timer to onVideoResume.
                        if (playerHelper.currentPosition() == 0L) {
                            isPaused = false
                            isCancelled = false
                            countDownTimer?.cancel()
                            countDownTimer = timer(duration).start()
                        }
                    }

                    override fun onVideoResume() {
                        Logger.d("onVideoResume")
                        showController(_binding, false)

                        isPaused = false
                        isCancelled = false

                        countDownTimer?.cancel()
                        // Remaining time: with duration 13000 and position 4000, the timer runs
                        // 8000 ms, which matches the 8 s actually left of a 12 s clip.
                        countDownTimer = timer(duration - playerHelper.currentPosition() - 1000).start()
                    }

                    override fun onVideoPause() {
                        Logger.d("onVideoPause")
                        // Passing isPause keeps the thumbnail hidden, so the paused frame stays
                        // visible under the play button.
                        showController(_binding, true, true)

                        isPaused = true
                        isCancelled = false
                    }

                    override fun onVideoEnd() {
                        Logger.d("onVideoEnd")
                        // Clearing isInitialize makes the next controlVideo call rebuild the
                        // player instead of resuming it. The label is reset to the full length,
                        // e.g. (13000 - 1000) / 1000 = 12 s.
                        isInitialize = false
                        showController(_binding, true)

                        isPaused = false
                        isCancelled = true
                        _binding.tvVidDuration.text = TimeUtils.second2String((duration - 1000) / 1000)
                    }

                    override fun onVideoTracking(progress: Long, duration: Long) {
                        // Logs only when the progress percentage is a multiple of 10.
                        if (progress.toInt() % 10 == 0){
                            Logger.d("onVideoTracking: progress(${progress}%) - duration: $duration")
                        }
                    }

                    override fun onVideoError(error: ExoPlaybackException?) {
                        Logger.d("onVideoError: ${error?.message}")
                        showController(_binding, true)
                        _binding.pbVidLoading.isVisible = false
                    }

                    override fun onVideoSizeChanged(width: Int) {
                        Logger.d("onVideoSizeChanged")
                    }
                })

                // Every new playback starts muted with the mute icon, whatever isMute was before.
                playerHelper.hideController()
                playerHelper.setMutePlayer()
                isMute = true
                _binding.ivVidVoice.setImageResource(R.drawable.ic_video_mute)
                playerHelper.runExoPlayer(urlPlay, token = token)

                // The spinner stays on until onVideoStarted or onVideoError hides it.
                // showController(false) hides the thumbnail and play button so that the player
                // view shows.
                isInitialize = true
                _binding.pbVidLoading.isVisible = true
                showController(_binding, false)
            }
        }
        themeHelperImpl.setThemeColorForViews(_binding.imgSortPinMessage)
    }

    @Suppress("SameParameterValue")
    private fun timer(millisInFuture: Long, countDownInterval: Long = 1000L): CountDownTimer {
        return object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                if (isPaused) {
                    cancel()
                } else {
                    if (isCancelled) {
                        cancel()
                    } else {
                        _binding.tvVidDuration.text = TimeUtils.second2String(millisUntilFinished / 1000)
                    }
                }
            }

            /**
             * The label is left as the last tick set it; onVideoEnd writes the full length.
             */
            override fun onFinish() {}
        }
    }

    private fun setupForVideo(neVideo: NeVideo, neMessage: NeMessage, isEncrypted: Boolean) {
        // The play handler is installed only when the video has a url.
        neVideo.url?.let { urlVideo ->
            _binding.ivVidPlay.clickDebounce {
                // Without a network connection only remote links are blocked; local links still
                // play.
                if (!NetworkUtils.isConnected() && !urlVideo.isLocalLink()) {
                    Utils.getApp().toast(R.string.common_error_connect)
                } else {
                    if (isEncrypted) {
                        val localVideoSecretPath = "${FileUtils.getSecretFolderPath()}/${neMessage.id}/0"
                        // Encrypted videos play from the cached "0" file when it exists. Otherwise
                        // the video is downloaded, saved encrypted under the message's folder and
                        // played from the returned path on Main.
                        if (AndroidFileUtils.isFileExists(localVideoSecretPath)) {
                            controlVideo(playerExoHelper, localVideoSecretPath)
                        } else {
                            _binding.pbVidLoading.isVisible = true
                            CoroutineScope(Dispatchers.IO).launch {
                                downloadRepository.downloadFiles(arrayListOf(urlVideo.getFileUrl()))
                                    .collect {
                                        when (it) {
                                            is ApiResponseSuccess -> {
                                                val videoResponse = it.data ?: return@collect
                                                // Save file to local
                                                val localVideoPath = FileUtils.saveEncryptedFileToLocal(videoResponse, "${FileUtils.getSecretFolderPath()}/${neMessage.id}", "0")
                                                // Show file (Encrypt)
                                                withContext(Dispatchers.Main) {
                                                    _binding.pbVidLoading.isVisible = false
                                                    controlVideo(playerExoHelper, localVideoPath)
                                                }
                                            }

                                            is ApiResponseError -> {
                                                withContext(Dispatchers.Main) {
                                                    _binding.pbVidLoading.isVisible = false
                                                    Utils.getApp().toast(R.string.common_error_connect)
                                                }
                                            }

                                            else -> {}
                                        }
                                    }
                            }
                        }
                    } else {
                        // If getFileUrl yields null, the click does nothing.
                        val dataSource = urlVideo.getFileUrl() ?: return@clickDebounce
                        controlVideo(playerExoHelper, dataSource)
                    }
                }
            }
        }

        // Mutes or unmutes playerExoHelper whatever link it is playing, and keeps isMute and the
        // icon in step with it.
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
            if (!NetworkUtils.isConnected() && !(neVideo.url?.isLocalLink() ?: false)) {
                Utils.getApp().toast(R.string.common_error_connect)
            } else {
                // Tapping the stopped player hands the video and adapter position to onViewVideo;
                // tapping while it plays pauses it and shows the play button.
                if (!playerExoHelper.isPlaying()) {
                    contentClickListener?.onViewVideo(neVideo, bindingAdapterPosition)
                } else {
                    playerExoHelper.pauseExoPlayer()
                    _binding.ivVidPlay.isVisible = true
                }
            }
        }

        // A thumbnail tap always opens the viewer, with the same offline check as the player.
        _binding.ivThumbnail.clickDebounce {
            Logger.d("videoPlayer CLICKED")
            if (!NetworkUtils.isConnected() && !(neVideo.url?.isLocalLink() ?: false)) {
                Utils.getApp().toast(R.string.common_error_connect)
            } else {
                contentClickListener?.onViewVideo(neVideo, bindingAdapterPosition)
            }
        }
    }

    /**
     * With isShow set, the play button and duration are shown, and the thumbnail too unless
     * isPause is set. With isShow unset, the thumbnail and play button are hidden, but the
     * duration label keeps its visibility.
     */
    private fun showController(binding: RowMessageVideoReceiverBinding, isShow: Boolean = false, isPause: Boolean = false) {
        if (isShow) {
            if (!isPause) {
                binding.ivThumbnail.isVisible = true
            }
            binding.ivVidPlay.isVisible = true
            binding.tvVidDuration.isVisible = true
        } else {
            binding.ivThumbnail.isVisible = false
            binding.ivVidPlay.isVisible = false
        }
    }
}
