/*
 * Shows a just-recorded video in a bottom dialog so the user can use it, record again or close.
 * The nav argument URI becomes a local file whose thumbnail is shown. The injected PlayerExoHelper
 * is only set up when the play icon is tapped, and its state callbacks switch the play icon and
 * spinner. localFile must be assigned in initViews before setupVideoPreview reads it, and the
 * player is stopped and released in onDestroyView.
 */
package com.pribelia.full.ui.main.chat

import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.ExoPlaybackException
import com.pribelia.base.chat.android_utils.UriUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKBottomDialog
import com.pribelia.full.databinding.FragmentPreviewVideoRecordBinding
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.ui.main.chat.sendPreviewVideo as postPreviewVideo
import com.pribelia.full.widget.video.IPlayerClickListener
import com.pribelia.full.widget.video.IPlayerStateListener
import com.pribelia.full.widget.video.PlayerExoHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
internal class PreviewVideoRecordFragment :
    Hilt_PreviewVideoRecordFragment(
        R.layout.fragment_preview_video_record,
        ChatViewModel::class.java
    ) {

    /**
     * Read lazily through navArgs, so the first access throws IllegalArgumentException if the
     * "uri" key is missing or null.
     */
    private val args: PreviewVideoRecordFragmentArgs by navArgs()

    @Inject
    lateinit var playerExoHelper: PlayerExoHelper

    /**
     * Stays null until initViews runs; while it is null, the use-video tap and the preview setup
     * both do nothing.
     */
    private var localFile: File? = null

    override fun setLayoutHeight() = 4

    override fun setViewModel() = BR.viewModel

    override fun initViews() {

        // The argument is a URI string, which UriUtils turns into a File so the path can feed the
        // thumbnail loader and the player.
        val videoUri = Uri.parse(args.uri)
        val file = UriUtils.uri2File(videoUri)
        localFile = file
        binding.apply {
            ivClose.clickDebounce {
                dismiss()
            }
            tvReRecord.clickDebounce {
                // The flag is cleared before the empty "OPEN_VIDEO_CAMERA" result is posted; the
                // result key alone carries the request, and the bundle holds no data.
                NetAloSDK.cameraVideoLaunched = false
                setFragmentResult(
                    "OPEN_VIDEO_CAMERA",
                    bundleOf()
                )
                dismiss()
            }
            tvUseVideo.clickDebounce {
                // With no resolved file the tap is ignored and the dialog stays open.
                localFile?.let {
                    // ChatViewModel's member sendPreviewVideo only uploads; this one hands the video to the open chat, which sends it.
                    viewModel.postPreviewVideo(Uri.fromFile(it))
                    dismiss()
                }
            }
            // Must run after localFile is set above, because it reads that field and returns early
            // when it is null.
            setupVideoPreview()
        }
    }

    private fun setupVideoPreview() {
        val file = localFile
        val path = file?.path
        // Returning early leaves the preview views in their layout defaults, with no thumbnail and
        // no click handler.
        if (file == null || path == null) {
            return
        }
        with(binding.videoPreview) {
            Logger.e("2985 - record video path = $path")
            // Initial state: the thumbnail is loaded from the file path, the play icon is shown
            // and the spinner is hidden until the player reports loading.
            ivItemVideoThumbnail.isVisible = true
            ivItemVideoThumbnail.loadImage(path)
            ivItemVideoPlay.isVisible = true
            pbItemVideoLoading.isGone = true

            ivItemVideoPlay.clickDebounce {
                // Reset on every click, so a stopped player is set up again
                var isInitialize = false
                playerExoHelper.apply {
                    // `it` is the tapped play icon, so pausing shows it again for resuming.
                    if (isPlaying()) {
                        pauseExoPlayer()
                        it.isVisible = true
                    } else {
                        if (isInitialize) {
                            playExoPlayer()
                        } else {
                            // Binds the helper to exoPlayerPager and registers the listeners
                            // before runExoPlayer below starts playback.
                            setupExoplayer(exoPlayerPager)
                            setPlayerClickListener(object : IPlayerClickListener {
                                override fun isShowController(isVisible: Boolean) {
                                }
                            })
                            setPlayerStateListener(object : IPlayerStateListener {
                                override fun onVideoStarted() {
                                    pbItemVideoLoading.isGone = true
                                }

                                // At the end the play icon returns and isInitialize is cleared, so
                                // the next tap goes through setup again.
                                override fun onVideoEnd() {
                                    ivItemVideoPlay.isVisible = true
                                    isInitialize = false
                                }

                                override fun onVideoPause() {
                                }

                                override fun onVideoResume() {
                                }

                                override fun onVideoLoading() {
                                    pbItemVideoLoading.isVisible = true
                                }

                                // On error the play icon is shown and the spinner hidden, so the
                                // user can tap to try again.
                                override fun onVideoError(error: ExoPlaybackException?) {
                                    ivItemVideoPlay.isVisible = true
                                    pbItemVideoLoading.isGone = true
                                }

                                override fun onVideoTracking(progress: Long, duration: Long) {
                                }

                                override fun onVideoSizeChanged(width: Int) {
                                }
                            })
                            ivItemVideoPlay.isVisible = true
                            ivItemVideoThumbnail.isGone = true
                            it.isGone = true
                            isInitialize = true
                        }
                        // Runs on every non-playing tap after either branch; a null user token is
                        // passed as an empty string.
                        playerExoHelper.runExoPlayer(
                            path,
                            token = viewModel.getUserToken.orEmpty()
                        )
                    }
                }
            }
        }
    }

    override fun initData() {
    }

    override fun setupTheme() {
        // Only the close icon takes the theme colour.
        getThemeHelperImpl().setThemeColorForViews(binding.ivClose)
    }

    private fun releasePlayer() {
        playerExoHelper.apply {
            stopExoPlayer()
            releaseExoPlayer()
        }
    }

    /**
     * The player is stopped, then released, after the view is torn down, so the helper holds no
     * player for a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releasePlayer()
    }
}
