/*
 * A ViewPager adapter that shows one page per video media item, with a thumbnail, a play button
 * and a loading spinner on each page. All pages play through the single PlayerExoHelper passed in,
 * so tapping play drives that shared player from whichever page was tapped. Remote videos in
 * secret chats are downloaded, saved encrypted under the secret folder by message id and played
 * from that copy. Other remote videos are streamed from their file URL, and local links are played
 * directly. Pending secret-video downloads are tracked per page view so that destroyItem can
 * cancel them before it releases the player.
 */
package com.pribelia.full.ui.main.group.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.google.android.exoplayer2.ExoPlaybackException
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ApiResponseError
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.base.chat.util.isLocalLink
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemViewVideoPagerBinding
import com.pribelia.full.widget.video.IPlayerClickListener
import com.pribelia.full.widget.video.IPlayerStateListener
import com.pribelia.full.widget.video.PlayerExoHelper
import com.pribelia.lite.entity.ui.media.NeMedia
import com.pribelia.lite.repository.handlefile.DownloadRepository
import com.pribelia.lite.util.FileUtils
import com.pribelia.lite.util.getFileUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The list passed in as videoUrls is used as is and is cleared and refilled in place by setData,
 * so the caller's list changes with it.
 */
class ViewVideoPagerAdapter(
    private val context: Context,
    private val videoUrls: MutableList<NeMedia>,
    val token: String,
    private val isSecretChat: Boolean = false,
    val downloadRepository: DownloadRepository,
    val playerExoHelper: PlayerExoHelper,
) : PagerAdapter() {
    /**
     * Keys are page root views, which are also the objects returned from instantiateItem. Only
     * secret-video downloads are recorded here, not thumbnail downloads. An entry is removed and
     * its job cancelled when its page is destroyed.
     */
    private val videoDownloadJobs = mutableMapOf<View, Job>()

    override fun getCount(): Int {
        return videoUrls.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the inflated root view as the page key, so identity comparison
        // is enough.
        return view === `object`
    }

    fun setData(videos: List<NeMedia>) {
        videoUrls.clear()
        // Items are stored in reverse order, e.g. [a, b, c] gives position 0 = c and position 2 =
        // a.
        videoUrls.addAll(videos.reversed())
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent and without attaching; the root is added to the container at
        // the end of instantiateItem.
        val binding =
            DataBindingUtil.inflate<ItemViewVideoPagerBinding>(
                layoutInflater,
                R.layout.item_view_video_pager,
                null,
                false
            )
        val currentVideoItem = videoUrls[position]
        // Per-page flag captured by the click and listener closures. It is true once this page has
        // set up the player, and it is reset when the video ends or the secret download fails, so
        // the next tap runs the full setup again.
        var isInitialize = false

        binding.ivItemVideoPlay.clickDebounce {
            // Pausing only shows the play icon again and returns early, leaving the loaded source
            // as it is.
            if (playerExoHelper.isPlaying()) {
                playerExoHelper.pauseExoPlayer()
                it.setVisibility(View.VISIBLE)
                return@clickDebounce
            } else {
                // Already set up for this page, so the tap just resumes without loading the source
                // again.
                if (isInitialize) {
                    playerExoHelper.playExoPlayer()
                    it.setVisibility(View.GONE)
                    return@clickDebounce
                } else {
                    // First tap: bind the player to this page's view and hook the spinner and play
                    // icon to playback events before any source is started below.
                    playerExoHelper.setupExoplayer(binding.exoPlayerPager, true)
                    playerExoHelper.setPlayerClickListener(object : IPlayerClickListener {
                        override fun isShowController(isVisible: Boolean) {

                        }
                    })
                    playerExoHelper.setPlayerStateListener(object : IPlayerStateListener {
                        override fun onVideoStarted() {
                            binding.pbItemVideoLoading.setVisibility(View.GONE)
                        }

                        override fun onVideoResume() {

                        }

                        override fun onVideoLoading() {
                            binding.pbItemVideoLoading.setVisibility(View.VISIBLE)
                        }

                        override fun onVideoPause() {

                        }

                        override fun onVideoEnd() {
                            binding.ivItemVideoPlay.setVisibility(View.VISIBLE)
                            isInitialize = false
                        }

                        override fun onVideoError(error: ExoPlaybackException?) {
                            binding.ivItemVideoPlay.setVisibility(View.VISIBLE)
                            binding.pbItemVideoLoading.setVisibility(View.GONE)
                        }

                        override fun onVideoTracking(progress: Long, duration: Long) {

                        }

                        override fun onVideoSizeChanged(width: Int) {

                        }
                    })
                    binding.ivItemVideoPlay.setVisibility(View.VISIBLE)
                    binding.ivItemVideoThumbnail.setVisibility(View.GONE)
                    it.setVisibility(View.GONE)
                    isInitialize = true
                }
            }

            // Only the first-tap path gets here, because the pause and resume branches return
            // early.
            val mediaUrl = currentVideoItem.mediaUid
            Logger.e("mediaUrl: $mediaUrl");
            if (mediaUrl.isLocalLink()) {
                playerExoHelper.runExoPlayer(mediaUrl, token = token)
            } else {
                // Secret-chat videos are never streamed; they play only from the encrypted local
                // copy at secretFolder/messId/0.
                if (isSecretChat) {
                    binding.pbItemVideoLoading.setVisibility(View.VISIBLE)
                    val localVideoSecretPath =
                        FileUtils.getSecretFolderPath() + "/" + currentVideoItem.messId + "/0"
                    if (com.pribelia.base.chat.android_utils.FileUtils.isFileExists(localVideoSecretPath)) {
                        playerExoHelper.runExoPlayer(localVideoSecretPath, token = token)
                    } else {
                        // Download the video, store it encrypted, then play the local copy
                        videoDownloadJobs[binding.root] = CoroutineScope(Dispatchers.IO).launch {
                            // The job is stored under this page's root so destroyItem can cancel
                            // it. If a success carries null data, nothing happens and the spinner
                            // stays visible.
                            downloadRepository.downloadFiles(
                                arrayListOf(
                                    mediaUrl.getFileUrl()
                                )
                            ).collect { response ->
                                when (response) {
                                    is ApiResponseSuccess -> {
                                        val responseDownload = response.data
                                        responseDownload?.let {
                                            // Saved into folder secretFolder/messId with name "0",
                                            // the same path the existence check above looks for,
                                            // so the next tap plays it without downloading.
                                            val localVideoPath =
                                                FileUtils.saveEncryptedFileToLocal(
                                                    it,
                                                    FileUtils.getSecretFolderPath() + "/" + currentVideoItem.messId,
                                                    "0"
                                                )
                                            // View and player calls are switched back to the main
                                            // thread from the IO collector.
                                            withContext(Dispatchers.Main) {
                                                binding.pbItemVideoLoading.setVisibility(View.GONE)
                                                playerExoHelper.runExoPlayer(
                                                    localVideoPath,
                                                    token = token
                                                )
                                            }
                                        }
                                    }

                                    is ApiResponseError -> {
                                        // On failure the spinner is hidden, the play icon is shown
                                        // and the flag is cleared so a later tap retries setup and
                                        // download.
                                        withContext(Dispatchers.Main) {
                                            binding.pbItemVideoLoading.setVisibility(View.GONE)
                                            binding.ivItemVideoPlay.setVisibility(View.VISIBLE)
                                            isInitialize = false
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    playerExoHelper.runExoPlayer(
                        mediaUrl.getFileUrl(),
                        token = token
                    )
                }
            }
            // Runs right after the source is requested, even when a secret download is still in
            // progress, which leaves the spinner as the only indicator.
            binding.ivItemVideoPlay.setVisibility(View.GONE)
        }
        // Every newly created page starts in the idle state: thumbnail and play icon shown,
        // spinner hidden.
        binding.ivItemVideoThumbnail.setVisibility(View.VISIBLE)
        binding.ivItemVideoPlay.setVisibility(View.VISIBLE)
        binding.pbItemVideoLoading.setVisibility(View.GONE)
        if (currentVideoItem.mediaUid.isLocalLink()) {
            binding.ivItemVideoThumbnail.loadImage(currentVideoItem.mediaUid)
        } else {
            if (isSecretChat) {
                // The cached thumbnail lives next to the encrypted video; the video path is used
                // as the image fallback when no thumbnail can be stored.
                val localThumbnailSecretPath =
                    FileUtils.getSecretFolderPath() + "/" + currentVideoItem.messId + "/video_thumbnail"
                val localVideoSecretPath =
                    FileUtils.getSecretFolderPath() + "/" + currentVideoItem.messId + "/0"
                if (com.pribelia.base.chat.android_utils.FileUtils.isFileExists(localThumbnailSecretPath)) {
                    binding.ivItemVideoThumbnail.loadImage(localThumbnailSecretPath)
                } else {
                    binding.pbItemVideoLoading.setVisibility(View.VISIBLE)
                    // Download the media, store it encrypted as the thumbnail, then show it
                    CoroutineScope(Dispatchers.IO).launch {
                        // The file fetched here is the media file itself (mediaUid), saved
                        // encrypted under the name video_thumbnail. This job is not put in
                        // videoDownloadJobs.
                        downloadRepository.downloadFiles(
                            arrayListOf(
                                currentVideoItem.mediaUid.getFileUrl()
                            )
                        ).collect { response ->
                            when (response) {
                                is ApiResponseSuccess -> {
                                    val responseDownload = response.data
                                    responseDownload?.let {
                                        val localThumbnailPath =
                                            FileUtils.saveEncryptedFileToLocal(
                                                it,
                                                FileUtils.getSecretFolderPath() + "/" + currentVideoItem.messId,
                                                "video_thumbnail"
                                            )
                                        withContext(Dispatchers.Main) {
                                            binding.pbItemVideoLoading.setVisibility(View.GONE)
                                            // If nothing was written at the returned path, the
                                            // image loader is pointed at the encrypted video path
                                            // instead.
                                            if (com.pribelia.base.chat.android_utils.FileUtils.isFileExists(localThumbnailPath)) {
                                                binding.ivItemVideoThumbnail.loadImage(
                                                    localThumbnailPath
                                                )
                                            } else {
                                                binding.ivItemVideoThumbnail.loadImage(
                                                    localVideoSecretPath
                                                )
                                            }
                                        }
                                    }
                                }

                                is ApiResponseError -> {
                                    withContext(Dispatchers.Main) {
                                        binding.pbItemVideoLoading.setVisibility(View.GONE)
                                        binding.ivItemVideoThumbnail.loadImage(
                                            localVideoSecretPath
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // For non-secret remote items, the attachment's thumbnail URL is preferred; when
                // it is null, the media's own file URL is loaded as the image.
                if (currentVideoItem.attachments?.video?.thumbnailUrl.isNull()) binding.ivItemVideoThumbnail.loadImage(
                    currentVideoItem.mediaUid.getFileUrl()
                ) else binding.ivItemVideoThumbnail.loadImage(currentVideoItem.attachments?.video?.thumbnailUrl.getFileUrl())
            }
        }

        // The view is attached here and also returned, so isViewFromObject can match it by
        // identity.
        container.addView(binding.root)
        return binding.root
    }

    /**
     * Stops and then releases the shared player; after this, a page must go through setupExoplayer
     * again before it can play.
     */
    fun releasePlayer() {
        playerExoHelper.stopExoPlayer()
        playerExoHelper.releaseExoPlayer()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Any pending secret-video download for this page is cancelled. The shared player is
        // released whenever any page is destroyed, not only the page that was playing.
        videoDownloadJobs.remove(`object` as View)?.cancel()
        releasePlayer()
        container.removeView((`object` as View))
    }
}
