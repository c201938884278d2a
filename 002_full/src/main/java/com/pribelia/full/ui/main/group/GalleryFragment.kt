/*
 * Shows a group's shared media in three tabs (images, videos and files), each with its own list,
 * GalleryAdapter and RecyclerView. Media type 2 feeds the image tab, 4 the video tab and 12 the
 * file tab. The host calls setGroup and, optionally, setMedia before initViews, because initViews
 * reads both to build the adapters and pick the starting tab. Data arrives through view model
 * callbacks: getMedia fills an empty list once, endless scrolling appends pages offset by the
 * list's current size, and setDataList lets callers push data in directly. After each change,
 * displayGalleryData shows the matching list or an empty message and hides the other two.
 */
package com.pribelia.full.ui.main.group

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKBottomDialog
import com.pribelia.full.databinding.FragmentGalleryBinding
import com.pribelia.full.ui.main.group.adapter.GalleryAdapter
import com.pribelia.full.ui.main.profile.adapter.EndlessRecyclerViewScrollListener
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GalleryFragment :
    Hilt_GalleryFragment(
        R.layout.fragment_gallery,
        GroupViewModel::class.java
    ) {

    override fun setLayoutHeight(): Int {
        return 4
    }

    override fun setViewModel(): Int =
        BR.viewModel

    /**
     * Holds the loaded images; its size is the offset for the next image page.
     */
    var imageList: MutableList<NeMedia> = mutableListOf()

    var videoList: MutableList<NeMedia> = mutableListOf()

    /**
     * Holds items of media type 12 and of any other type code, since getCurrentListAsType falls
     * back to it.
     */
    private var fileList = mutableListOf<NeMedia>()

    private lateinit var imageAdapter: GalleryAdapter
    private lateinit var videoAdapter: GalleryAdapter
    private lateinit var fileAdapter: GalleryAdapter

    /**
     * Stays null until setGroup; while null, nothing is fetched or paged and item clicks do
     * nothing.
     */
    private var neGroup: NeGroup? = null

    /**
     * When set, its mediaType picks the tab opened first.
     */
    private var neMedia: NeMedia? = null

    /**
     * In gotoViewMedia this flag wins over isFromChatInfo when both are true.
     */
    private var isSingleUser = false

    private var isFromChatInfo = false

    override fun initViews() {
        Logger.d("Gallery: initViews")
        // Tabs are added in array order, so the array must list image, video and file in the order
        // of IMAGE_TAB, VIDEO_TAB and FILE_TAB.
        val arrGalleryTab = requireContext().resources.getStringArray(R.array.galleries_tab)
        arrGalleryTab.forEach {
            binding.tabGallery.addTab(binding.tabGallery.newTab().setText(it))
        }

        // The last argument is evaluated once, here, so a later setGroup does not change it for
        // these adapters.
        imageAdapter = GalleryAdapter(
            { item, _, _ ->
                neGroup?.let {
                    gotoViewMedia(item, it)
                }
            },
            2,
            getThemeHelperImpl(), neGroup?.type == 1
        )

        videoAdapter = GalleryAdapter(
            { item, _, _ ->
                neGroup?.let {
                    gotoViewMedia(item, it)
                }
            },
            4,
            getThemeHelperImpl(), neGroup?.type == 1
        )

        fileAdapter = GalleryAdapter({ item, _, _ ->
            neGroup?.let {
                gotoViewMedia(item, it)
            }
        },
            12,
            getThemeHelperImpl(), neGroup?.type == 1
        )

        // Images show in a four-column grid; files further down use a single-column list.
        binding.rcvImageContent.layoutManager = GridLayoutManager(requireContext(), 4)
        val layoutManagerForImage = binding.rcvImageContent.layoutManager as GridLayoutManager
        binding.rcvImageContent.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(layoutManagerForImage) {
            // Requests the next image page starting at imageList.size, so 40 loaded images give
            // offset 40. A group id that does not parse as a Long skips the request.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                neGroup?.let { group ->
                    group.id?.toLongOrNull()?.let {
                        viewModel.loadMoreMedia(
                            mediaType = 2,
                            groupId = it,
                            offset = imageList.size
                        ) { list ->
                            Logger.d("Gallery: listImageLoadMore - ${list.size}")
                            if (list.isNotEmpty()) {
                                // Drops the page if its first item belongs to another group, for
                                // example when the group changed before the response arrived.
                                if (list[0].groupId.toString() == neGroup?.id) {
                                    // Appends only after the first page is in. Otherwise
                                    // getMedia's hasData check would later see a non-empty list
                                    // and discard that first page.
                                    if (hasImage()) {
                                        setDataList(
                                            2,
                                            list.toMutableList(),
                                            true
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

        })
        binding.rcvImageContent.adapter = imageAdapter

        binding.rcvVideoContent.layoutManager = GridLayoutManager(requireContext(), 4)

        val layoutManagerForVideo =
            binding.rcvVideoContent.layoutManager as GridLayoutManager

        binding.rcvVideoContent.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(layoutManagerForVideo) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                neGroup?.let { group ->
                    group.id?.toLongOrNull()?.let {
                        viewModel.loadMoreMedia(
                            mediaType = 4,
                            groupId = it,
                            offset = videoList.size
                        ) { list ->
                            Logger.d("Gallery: listVideoLoadMore - ${list.size}")
                            if (list.isNotEmpty()) {
                                // Same group check as for images, applied to video pages.
                                if (list[0].groupId.toString() == neGroup?.id) {
                                    if (hasVideo()) {
                                        setDataList(
                                            4,
                                            list.toMutableList(),
                                            true
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

        })

        binding.rcvVideoContent.adapter = videoAdapter

        binding.rcvFileContent.layoutManager = LinearLayoutManager(requireContext())

        val layoutManagerForFile =
            binding.rcvFileContent.layoutManager as LinearLayoutManager

        binding.rcvFileContent.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(layoutManagerForFile) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                neGroup?.let { group ->
                    group.id?.toLongOrNull()?.let {
                        viewModel.loadMoreMedia(
                            mediaType = 12,
                            groupId = it,
                            offset = fileList.size
                        ) { list ->
                            Logger.d("Gallery: listFileLoadMore - ${list.size}")
                            if (list.isNotEmpty()) {
                                // Same group check as for images, applied to file pages.
                                if (list[0].groupId.toString() == neGroup?.id) {
                                    if (hasFile()) {
                                        setDataList(
                                            12,
                                            list.toMutableList(),
                                            true
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

        })

        binding.rcvFileContent.adapter = fileAdapter

        binding.tabGallery.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Shows the tab at once and fetches only when its list is empty. Until the fetch
                // returns, the empty message is visible, and getMedia redraws the tab when data
                // arrives.
                when (tab?.position) {
                    IMAGE_TAB -> {
                        Logger.d("Gallery: onTabSelected IMAGE_TAB")
                        if (!hasImage()) {
                            getMedia(2)
                        }
                        displayGalleryData(2)
                    }
                    VIDEO_TAB -> {
                        Logger.d("Gallery: onTabSelected VIDEO_TAB")
                        if (!hasVideo()) {
                            getMedia(4)
                        }
                        displayGalleryData(4)
                    }
                    FILE_TAB -> {
                        Logger.d("Gallery: onTabSelected FILE_TAB")
                        if (!hasFile()) {
                            getMedia(12)
                        }
                        displayGalleryData(12)
                    }
                }
            }

            // Reselecting a tab neither refreshes nor reloads it.
            override fun onTabUnselected(p0: TabLayout.Tab?) {}
            override fun onTabReselected(p0: TabLayout.Tab?) {}
        })

        // Falls back to the image tab when no media is set or its tab can't be selected
        neMedia?.let {
            val mediaType = it.mediaType
            // Display and fetch run here explicitly because the select() below fires onTabSelected
            // only when the tab changes. The first added tab is already selected, so an image item
            // would not trigger it.
            displayGalleryData(mediaType)
            if (!hasData(mediaType)) {
                getMedia(mediaType)
            }

            // getTab sends any type other than 2 or 4 to the file tab.
            binding.tabGallery.getTabAt(getTab(it.mediaType))?.select()

        } ?: run {
            // With no starting media, the image tab is the one already selected, so it is filled
            // directly.
            displayGalleryData(2)
            if (!hasImage()) {
                getMedia(2)
            }
        }
    }

    override fun initData() {
    }

    override fun setupTheme() {
        getThemeHelperImpl().setThemeColorForViews(binding.tabGallery)
    }

    /**
     * Only stores the group; it does not reload lists or rebuild adapters.
     */
    fun setGroup(group: NeGroup) {
        Logger.d("Gallery: setGroup $group")
        neGroup = group
    }

    fun setMedia(media: NeMedia) {
        Logger.d("Gallery: setMedia $media")
        neMedia = media
    }

    fun setIsViewSingle(isSingle: Boolean) {
        isSingleUser = isSingle
    }

    fun setIsFromChatInfo(isChatInfo: Boolean) {
        isFromChatInfo = isChatInfo
    }

    /**
     * With isAdd false the list for mediaType is replaced, with true it is extended. Example: 30
     * images plus a 20-item page with isAdd true gives 50, while isAdd false leaves 20. The tab is
     * redrawn either way.
     */
    fun setDataList(mediaType: Int, data: MutableList<NeMedia>, isAdd: Boolean) {
        collectData(mediaType, data, isAdd)
        displayGalleryData(mediaType)
    }

    /**
     * Maps 2 to IMAGE_TAB, 4 to VIDEO_TAB and every other code to FILE_TAB.
     */
    private fun getTab(mediaType: Int): Int {
        return when (mediaType) {
            2 -> IMAGE_TAB
            4 -> VIDEO_TAB
            else -> FILE_TAB
        }
    }

    /**
     * Returns the field's own list rather than a new one, so collectData changes the stored data
     * in place.
     */
    private fun getCurrentListAsType(mediaType: Int): MutableList<NeMedia> {
        return when (mediaType) {
            2 -> {
                imageList
            }

            4 -> {
                videoList
            }

            else -> {
                fileList
            }
        }
    }

    /**
     * View updates run in a coroutine on MainScope, so this can be called from view model
     * callbacks. Codes other than 2, 4 and 12 leave every view as it is.
     */
    private fun displayGalleryData(mediaType: Int) {
        binding.run {
            MainScope().launch {
                when (mediaType) {
                    2 -> {
                        // Hides the other two lists first, so only one list or the empty message
                        // stays visible.
                        rcvVideoContent.isGone = true
                        rcvFileContent.isGone = true
                        if (hasImage()) {
                            rcvImageContent.isVisible = true
                            tvEmpty.isGone = true
                            // The adapter receives the fragment's own list each time.
                            imageAdapter.display(imageList)
                        } else {
                            rcvImageContent.isGone = true
                            tvEmpty.text = StringUtils.getString(R.string.text_empty_photo)
                            tvEmpty.isVisible = true
                        }
                    }
                    4 -> {
                        rcvImageContent.isGone = true
                        rcvFileContent.isGone = true
                        if (hasVideo()) {
                            rcvVideoContent.isVisible = true
                            tvEmpty.isGone = true
                            videoAdapter.display(videoList)
                        } else {
                            rcvVideoContent.isGone = true
                            tvEmpty.text = StringUtils.getString(R.string.text_empty_video)
                            tvEmpty.isVisible = true
                        }
                    }
                    12 -> {
                        rcvImageContent.isGone = true
                        rcvVideoContent.isGone = true
                        if (hasFile()) {
                            rcvFileContent.isVisible = true
                            tvEmpty.isGone = true
                            fileAdapter.display(fileList)
                        } else {
                            rcvFileContent.isGone = true
                            tvEmpty.text = StringUtils.getString(R.string.text_empty_file)
                            tvEmpty.isVisible = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing comes before adding, so isAdd false with an empty data list leaves the tab empty.
     */
    private fun collectData(mediaType: Int, data: MutableList<NeMedia>, isAdd: Boolean) {
        val currentList = getCurrentListAsType(mediaType)
        if (!isAdd) {
            currentList.clear()
        }
        currentList.addAll(data)
    }

    private fun hasImage(): Boolean {
        return imageList.isNotEmpty()
    }

    private fun hasVideo(): Boolean {
        return videoList.isNotEmpty()
    }

    private fun hasFile(): Boolean {
        return fileList.isNotEmpty()
    }

    /**
     * Unknown type codes report no data, so callers will request them.
     */
    private fun hasData(mediaType: Int): Boolean {
        return when (mediaType) {
            2 -> {
                hasImage()
            }
            4 -> {
                hasVideo()
            }
            12 -> {
                hasFile()
            }
            else -> false
        }
    }

    /**
     * Loads the first batch of a type. A result is dropped if it is empty, belongs to another
     * group, or arrives after the list was already filled by paging or setDataList, so a late
     * response never overwrites newer data.
     */
    private fun getMedia(mediaType: Int) {
        neGroup?.id?.toLongOrNull()?.let {
            viewModel.getMediaForGroup(it, mediaType = mediaType) { list ->
                Logger.d("Gallery: listData - ${list.size}")
                if (list.isNotEmpty()) {
                    if (list[0].groupId.toString() == neGroup?.id) {
                        if (!hasData(mediaType)) {
                            collectData(mediaType, list.toMutableList(), false)
                            // Redraws only if that tab is still selected, so a late result does
                            // not replace the list the user is viewing.
                            if (binding.tabGallery.selectedTabPosition == getTab(mediaType)) {
                                displayGalleryData(mediaType)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Member info takes precedence, then chat info, then the default media view.
     */
    private fun gotoViewMedia(item: NeMedia, group: NeGroup) {
        if (isSingleUser) {
            viewModel.goToMediaViewFromMemberInfo(item, group)
        } else if (isFromChatInfo) {
            viewModel.goToMediaViewFromChatInfo(item, group)
        } else {
            viewModel.goToMediaView(item, group)
        }
    }

    companion object {
        /**
         * These positions must match the order of tabs built from galleries_tab.
         */
        private const val IMAGE_TAB = 0
        private const val VIDEO_TAB = 1
        private const val FILE_TAB = 2
    }
}
