/*
 * Shows the media a user opened from a group chat in a full-screen pager for photos, videos or
 * files, and lets the user save, share, forward or act on the page shown. initViews reads the
 * navigation arguments. initInfo then either shows the opened item alone or asks the view model
 * for its index and total. In that second case, handleData loads a batch of the group's media into
 * galleryList and setupData builds the pager for the media type. Every adapter receives
 * galleryList reversed, so page positions are mapped back through reversed() to find neCurrMedia,
 * which the save, share and forward actions read.
 */
package com.pribelia.full.ui.main.group

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import androidx.work.WorkManager
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.DateTimeUtils
import com.pribelia.base.chat.util.isLocalLink
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.group.adapter.ViewFilePagerAdapter
import com.pribelia.full.ui.main.group.adapter.ViewPhotoPagerAdapter
import com.pribelia.full.ui.main.group.adapter.ViewVideoPagerAdapter
import com.pribelia.full.widget.video.PlayerExoHelper
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia
import com.pribelia.lite.network.model.response.MediaInGroupResponse
import com.pribelia.lite.repository.handlefile.DownloadRepository
import com.pribelia.lite.util.FileUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The constructor passes the photo layout and the GroupViewModel class to the generated Hilt base
 * class.
 */
@AndroidEntryPoint
class ViewMediaFragment : Hilt_ViewMediaFragment(R.layout.fragment_view_photo, GroupViewModel::class.java) {

    @Inject
    lateinit var playerExoHelper: PlayerExoHelper

    private val args: ViewMediaFragmentArgs by navArgs()
    /**
     * Holds the group's media in the order the server returned them, or only the opened item.
     * Adapters show it reversed, so page p is galleryList.reversed()[p]: for [A, B, C], page 0 is
     * C.
     */
    internal val galleryList = arrayListOf<NeMedia>()

    internal var neGroup: NeGroup? = null
    /**
     * Holds the media passed in by navigation. It stays fixed, and the initial page is searched
     * for it.
     */
    internal var neMedia: NeMedia? = null
    /**
     * Holds the media on the page now shown. It starts as neMedia and is replaced on each page
     * change, and save, share, forward and the action popup all read it.
     */
    internal var neCurrMedia: NeMedia? = null
    /**
     * Page index in the reversed list, set when the pager opens and on each page change.
     */
    internal var activePosition: Int? = null
    internal var viewVideoPagerAdapter: ViewVideoPagerAdapter? = null
    internal var viewPhotoPagerAdapter: ViewPhotoPagerAdapter? = null
    internal var viewFilePagerAdapter: ViewFilePagerAdapter? = null
    /**
     * Denominator of the header title; it is 1 when only the opened item is shown.
     */
    internal var totalSize = 0
    /**
     * Zero-based index of the opened item, as the server reports it.
     */
    private var indexMediaSelected = 0
    /**
     * Id of the latest download or share work. onDestroyView parses it as a UUID to cancel that
     * work.
     */
    internal var downloadId: String? = null

    internal val mainSdkViewModel by activityViewModels<MainSdkViewModel>()

    override fun setLayoutHeight() = 4

    override fun setViewModel() = BR.viewModel

    override fun initViews() {
        neMedia = args.neMedia
        Logger.d("ViewMediaFragment display neMedia : $neMedia")

        // Must run after neMedia is read, because initInfo reads it.
        initInfo()
    }

    private fun initInfo() {
        val isShowMediaForward = args.isShowMediaForward
        // Nothing is shown when the arguments carry no media or the group id does not parse as a
        // Long.
        neMedia?.let { media ->
            neCurrMedia = neMedia
            neGroup = args.neGroup
            neGroup?.id?.toLongOrNull()?.let {
                // Forwarded or local media are shown alone as 1/1 with no server call. Otherwise
                // the server supplies the item's index and total, and handleData continues from
                // there.
                if (isShowMediaForward || isLocalLink(media.mediaUid)) {
                    galleryList.add(media)
                    setupData(media.mediaType)
                    totalSize = 1
                    updatePosition(1)
                } else {
                    val mediaUid = shortMediaUid()
                    // If this lookup fails, the error callback shows the item alone, as in the
                    // branch above.
                    viewModel.getMediaDetailForGroup(
                        it,
                        mediaType = media.mediaType,
                        mediaUid = mediaUid,
                        messageId = neMedia?.messId,
                        callbackSuccess = { mediaResponse ->
                            handleData(mediaResponse)
                        }, callbackError = {
                            galleryList.add(media)
                            setupData(media.mediaType)
                            totalSize = 1
                            updatePosition(1)
                        })
                }
            }
        }

        binding.tbHeader.setColorTextRight(
            ContextCompat.getColor(
                requireContext(), R.color.color_white
            )
        )
    }

    /**
     * Total and index default to 1 and 0. For index 4 of 20, the title reads 5/20 before the batch
     * arrives.
     */
    private fun handleData(mediaResponse: MediaInGroupResponse) {
        totalSize = mediaResponse?.total ?: 1
        indexMediaSelected = mediaResponse?.index ?: 0
        updatePosition(position = indexMediaSelected + 1)

        neGroup?.id?.toLongOrNull()?.let {
            // The batch holds 50 items, or index + 10 when the item sits at 50 or beyond, so the
            // opened item is always inside it. Index 73 asks for 83 items; index 10 asks for 50.
            viewModel.getMediaForGroup(
                it,
                limit = if (indexMediaSelected >= 50) indexMediaSelected + 10
                else 50,
                mediaType = neMedia!!.mediaType
            ) { listData ->
                Logger.e("ViewMediaFragment: mediaType - ${neMedia?.mediaType}")
                Logger.d("ViewMediaFragment: listData - ${listData.size}")
                // An empty batch, or one whose first item belongs to another group, is ignored,
                // and the gallery keeps its previous content.
                if (listData.isNotEmpty() && listData[0].groupId.toString() == neGroup?.id) {
                    galleryList.clear()
                    // Each item's index is overwritten with its position in this batch;
                    // downloadMedia and shareMedia pass that index on.
                    listData.forEachIndexed { index, neMediaData ->
                        neMediaData.index = index
                        galleryList.add(neMediaData)
                    }
                    // The pager type is taken from the batch's first item.
                    setupData(listData[0].mediaType)
                }
            }
        }
    }

    private fun setupData(mediaType: Int) {
        binding.apply {
            // Runs in a MainScope coroutine, which is not tied to this fragment's lifecycle. Types
            // other than 2, 4 and 12 make no pager visible.
            MainScope().launch {
                // Show the pager matching the media type and fill it
                when (mediaType) {
                    2 -> {
                        viewPagerPhoto.isVisible = true
                        setupPhotoAdapter()
                    }
                    4 -> {
                        viewPagerVideo.isVisible = true
                        setupVideoAdapter(mainSdkViewModel.downloadRepository)
                    }
                    12 -> {
                        viewPagerFile.isVisible = true
                        setupFileAdapter()
                    }
                }
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection restarts each time the fragment reaches STARTED and stops when it drops
            // below STARTED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // React to the action picked in the media or file action popup
                ActionMediaLauncher(this@ViewMediaFragment).launchActionCollection(this)
            }
        }

        binding.apply {
            tbHeader.setOnRightClickListener {
                showGallery()
            }
            // Save downloads with isForward false, which ends with a success or failure snackbar.
            ivSaveAction.clickDebounce {
                downloadMedia(false)
            }
            tbHeader.setOnLeftClickListener {
                viewModel.onBack()
            }

            // Type 12 opens the file popup, told whether the file's extension is "zip"; every
            // other type opens the image popup. Nothing happens while no current media is set.
            tvAnotherAction.clickDebounce {
                neCurrMedia?.let {
                    if (it.mediaType == 12) {
                        viewModel.showFileActionPopup(it.attachments?.file?.extension == "zip")
                    } else {
                        viewModel.showImageActionPopup()
                    }
                }
            }
        }
    }

    override fun setupTheme() {
        binding.apply {
            themeHelperImpl.setThemeColorForViews(
                tbHeader.buttonLeft,
                tvDownloading
            )
        }
    }

    /**
     * Finds the opened item by its short uid. The search runs in gallery order, takes the first
     * match, and indexOf then gives that item's page in the reversed list. For gallery [A, B, C]
     * with B opened, the page is 1.
     */
    internal fun setupPhotoAdapter() {
        val photoList = galleryList.reversed().toMutableList()
        val mediaUid = shortMediaUid()
        val position = photoList.reversed().firstOrNull {
            mediaUid == it.mediaUid
        }?.let { photoList.indexOf(it) }
        viewPhotoPagerAdapter = ViewPhotoPagerAdapter(
            requireContext(), photoList, neGroup?.isSecretChat ?: false, PhotoItemClickListener(this)
        )
        binding.apply {
            viewPagerPhoto.adapter = viewPhotoPagerAdapter
            // Keeps neCurrMedia and the sender name and date in step with the visible page.
            viewPagerPhoto.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    activePosition = position
                    neCurrMedia = galleryList.reversed().getOrNull(position)
                    tvSenderName.text = neCurrMedia?.owner?.getDisplayName ?: ""
                    tvSentTime.text = DateTimeUtils.ParseDateTimeToString.parseJustDate(neCurrMedia?.msgCreateAt ?: 0)
                }
            })
            // The title follows the page, and the first page loads the next batch.
            viewPagerPhoto.addOnPageChangeListener(PhotoGalleryPageListener(this@ViewMediaFragment, this))
            Logger.d("display position : $position and size : ${photoList.size}")
            // The header fields are filled here from the opened media directly. If the item is
            // absent from the batch, the pager stays on its first page and this step is skipped.
            if (position != null) {
                activePosition = position
                viewPagerPhoto.currentItem = position
                tvSenderName.text = neMedia?.owner?.getDisplayName ?: ""
                tvSentTime.text = DateTimeUtils.ParseDateTimeToString.parseJustDate(neMedia?.msgCreateAt ?: 0)
            }
        }
    }

    internal fun setupVideoAdapter(downloadRepository: DownloadRepository) {
        val videoList = galleryList.reversed().toMutableList()
        // Compares both the full uid of the opened media and the last-segment reduction used for
        // photos and files.
        val videoUid = shortMediaUid()
        // Unlike the photo and file lookup, this one scans the reversed list itself. With
        // duplicate uids, it therefore takes the match nearest the end of galleryList.
        val position =
            videoList.firstOrNull {
                neMedia?.mediaUid == it.mediaUid || videoUid == it.mediaUid
            }?.let { videoList.indexOf(it) }
        binding.apply {
            // Without a token no adapter is created, and the video pager has no adapter.
            viewPagerVideo.adapter = preferencesHelperImpl.token?.let { token ->
                viewVideoPagerAdapter = ViewVideoPagerAdapter(
                    requireContext(),
                    videoList,
                    token,
                    neGroup?.isSecretChat ?: false,
                    downloadRepository,
                    playerExoHelper
                )
                viewVideoPagerAdapter
            }
            viewPagerVideo.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    activePosition = position
                    neCurrMedia = galleryList.reversed().getOrNull(position)
                    tvSenderName.text = neCurrMedia?.owner?.getDisplayName ?: ""
                    tvSentTime.text = DateTimeUtils.ParseDateTimeToString.parseJustDate(neCurrMedia?.msgCreateAt ?: 0)
                }
            })
            // The title follows the page, and the first page loads the next batch.
            viewPagerVideo.addOnPageChangeListener(VideoGalleryPageListener(this@ViewMediaFragment, this))
            // Same start-up step as for photos: jump to the opened item and show its sender and
            // date.
            if (position != null) {
                activePosition = position
                viewPagerVideo.currentItem = position
                tvSenderName.text = neMedia?.owner?.getDisplayName ?: ""
                tvSentTime.text = DateTimeUtils.ParseDateTimeToString.parseJustDate(neMedia?.msgCreateAt ?: 0)
            }
        }
    }

    /**
     * The opened media's uid as the server lists it: with more than two "/"-separated segments only
     * the last one, so "a/b/c" becomes "c"; "a/b" stays whole.
     */
    private fun shortMediaUid(): String? = if ((neMedia?.mediaUid?.split("/")?.size ?: 0) > 2) {
        neMedia?.mediaUid?.split("/")?.last()
    } else {
        neMedia?.mediaUid
    }

    internal fun setupFileAdapter() {
        val fileList = galleryList.reversed().toMutableList()
        val fileUid = shortMediaUid()
        // Same lookup as for photos: for gallery [A, B, C] with C opened, the pager lands on page
        // 0.
        val position =
            fileList.reversed().firstOrNull { fileUid == it.mediaUid }
                ?.let { fileList.indexOf(it) }
        viewFilePagerAdapter =
            ViewFilePagerAdapter(
                requireContext(),
                fileList,
                neGroup?.isSecretChat ?: false,
                ViewMediaFileActionListener(this),
                themeHelperImpl
            )
        binding.apply {
            viewPagerFile.adapter = viewFilePagerAdapter
            viewPagerFile.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    activePosition = position
                    neCurrMedia = galleryList.reversed().getOrNull(position)
                    tvSenderName.text = neCurrMedia?.owner?.getDisplayName ?: ""
                    tvSentTime.text = DateTimeUtils.ParseDateTimeToString.parseJustDate(neCurrMedia?.msgCreateAt ?: 0)
                }
            })
            // The title follows the page, and the first page loads the next batch.
            viewPagerFile.addOnPageChangeListener(FileGalleryPageListener(this@ViewMediaFragment, this))
            // If the opened file is not in the batch, the pager stays on page 0 and activePosition
            // stays unset.
            if (position != null) {
                viewPagerFile.currentItem = position
                activePosition = position
                tvSenderName.text = neMedia?.owner?.getDisplayName ?: ""
                tvSentTime.text = DateTimeUtils.ParseDateTimeToString.parseJustDate(neMedia?.msgCreateAt ?: 0)
            }
        }
    }

    /**
     * Writes the 1-based position over totalSize, for example "3/12".
     */
    internal fun updatePosition(position: Int) {
        binding.tbHeader.setTitle("$position/$totalSize")
    }

    /**
     * Opens the gallery list for the media first opened, not the current page. It needs both the
     * group and that media.
     */
    private fun showGallery() {
        neGroup?.let { group ->
            neMedia?.let { media ->
                viewModel.showGalleryListDialog(group, media)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The video player is released before any pending download work is cancelled.
        viewVideoPagerAdapter?.releasePlayer()

        downloadId?.let {
            try {
                // UUID.fromString throws IllegalArgumentException for a string that is not a UUID.
                // The catch turns that into a no-op.
                WorkManager.getInstance(Utils.getApp())
                    .cancelWorkById(
                        UUID.fromString(it)
                    )
            } catch (e: IllegalArgumentException) {
                // Not a valid work id, nothing to cancel
            }
        }
    }

    enum class Action {
        FORWARD, SHARE, DOWNLOAD, EXTRACT
    }

    /**
     * Shows the progress overlay, downloads the current page's media, and hides the overlay when
     * the result arrives. The work id from callbackId is stored so onDestroyView can cancel it. A
     * file name is passed only for type 12.
     */
    internal fun downloadMedia(isForward: Boolean) {
        neCurrMedia?.let {
            binding.llDownloadingMedia.visibility = View.VISIBLE
            viewModel.downloadFile(
                isSecretChat = neGroup?.isSecretChat ?: false,
                fileUrl = it.mediaUid.orEmpty(),
                messageId = it.messId,
                index = it.index,
                fileName = if (it.mediaType == 12) getCurrentFileName() else null,
                isForward = isForward, callbackResult = { isSuccess, filePath ->
                    binding.llDownloadingMedia.visibility = View.GONE
                    if (isForward) {
                        // When forwarding, a failed download ends silently, with only the overlay
                        // hidden.
                        if (isSuccess) viewModel.openForwardDialog(
                            filePath,
                            it.mediaType
                        )
                    } else {
                        // When saving, a snackbar reports either outcome.
                        if (isSuccess) showSnackBar(R.string.str_save_success) else showSnackBar(R.string.str_save_fail)
                    }
                }, callbackProgress = { progress ->
                    binding.tvDownloading.text = "$progress %"
                }, callbackId = {
                    setDownloadId(it)
                }, type = it.mediaType,
                extension = getCurrentMediaExtension()
            )
        } ?: if (isForward) {
            // With no current media, a failure snackbar appears: a plain text for forward, and the
            // save-fail string otherwise.
            showSnackBar("Download file fail")
        } else {
            showSnackBar(R.string.str_save_fail)
        }
    }

    /**
     * Downloads the current media, then offers it through a system chooser titled with the app
     * name. It does nothing when no current media is set, and a failure shows the cannot-share
     * snackbar.
     */
    internal fun shareMedia() {
        neCurrMedia?.let {
            binding.llDownloadingMedia.visibility = View.VISIBLE
            viewModel.doShareFile(
                fileName = if (it.mediaType == 12) getCurrentFileName() else null,
                fileUrl = it.mediaUid.orEmpty(),
                isSecretChat = neGroup?.isSecretChat ?: false,
                messageId = it.messId,
                index = it.index,
                messageType = it.mediaType,
                fileExtension = getCurrentMediaExtension(),
                callbackResult = { isSuccess, intent ->
                    binding.llDownloadingMedia.visibility = View.GONE
                    if (isSuccess) {
                        val intentShare = Intent.createChooser(intent, getString(R.string.app_name))
                        startActivity(intentShare)
                    } else {
                        showSnackBar(R.string.cant_share_message)
                    }
                },
                callbackProgress = { progress ->
                    binding.tvDownloading.text = "$progress %"
                },
                callbackId = {
                    setDownloadId(it)
                }
            )
        }
    }

    internal fun forwardMedia() {
        neCurrMedia?.let {
            // A cached copy found for the uid, type and extension is forwarded at once. Otherwise
            // the media is downloaded with isForward true, and success opens the same forward
            // dialog.
            FileUtils.isCacheFileDownloaded(
                it.mediaUid,
                it.mediaType,
                getCurrentMediaExtension()
            )?.let { path ->
                viewModel.openForwardDialog(path, it.mediaType)
            } ?: downloadMedia(true)
        }
    }

    private fun setDownloadId(id: String) {
        downloadId = id
    }

    internal fun getCurrentMediaExtension(): String {
        // Types 2, 4 and 3 get fixed extensions, and other types use the attachment's extension. A
        // missing extension yields an empty string.
        return when (neCurrMedia?.mediaType) {
            2 -> ".png"
            4 -> ".mp4"
            3 -> ".m4a"
            else -> neCurrMedia?.attachments?.file?.extension
        } ?: ""
    }

    internal fun getCurrentFileName(): String? {
        // Returns null when the current media has no file attachment. downloadMedia and shareMedia
        // call this only for type 12.
        return neCurrMedia?.attachments?.file?.name
    }

    internal fun showHeaderAndFooter(isShow: Boolean) {
        binding.apply {
            // Header and footer are always shown or hidden together.
            tbHeader.isVisible = isShow
            rlPhotoFooter.isVisible = isShow
        }
    }
}
