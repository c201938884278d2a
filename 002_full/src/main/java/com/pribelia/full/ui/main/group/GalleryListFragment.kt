/*
 * Shows a group's media gallery inside a bottom dialog. initViews reads neMedia and neGroup from
 * the navigation arguments and embeds a GalleryFragment set up with them in the flGallery
 * container. initData then wires the toolbar's left button to the view model's navigation back to
 * chat info, which uses the stored group.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.fragment.navArgs
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKBottomDialog
import com.pribelia.full.databinding.FragmentGalleryListBinding
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.media.NeMedia
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GalleryListFragment : Hilt_GalleryListFragment(
    R.layout.fragment_gallery_list, GroupViewModel::class.java
) {

    /**
     * Read lazily from the fragment's arguments on first access, so it can only be used once
     * arguments are attached.
     */
    private val args: ViewMediaFragmentArgs by navArgs()
    private var neGroup: NeGroup? = null
    private var neMedia: NeMedia? = null
    private var galleryFragment: GalleryFragment? = null

    override fun setLayoutHeight(): Int {
        return 4
    }

    override fun setViewModel(): Int {
        return BR.viewModel
    }

    override fun initViews() {
        neMedia = args.neMedia
        neGroup = args.neGroup
        Logger.d("GalleryListFragment display media: $neMedia")
        Logger.d("GalleryListFragment group: $neGroup")
        // The null check stops a repeated initViews on the same instance from building and
        // committing a second GalleryFragment.
        if (galleryFragment == null) {
            galleryFragment = GalleryFragment().apply {
                // When the group or media is null, its setter is skipped and GalleryFragment keeps
                // its own default.
                neGroup?.let {
                    setGroup(it)
                }
                neMedia?.let {
                    setMedia(it)
                }
                setIsViewSingle(false)
                setIsFromChatInfo(false)
            }
            childFragmentManager.beginTransaction().apply {
                replace(R.id.flGallery, galleryFragment!!)
                commit()
            }
        }
    }

    override fun initData() {
        binding.toolbarGallery.setOnLeftClickListener {
            // With no group, a tap on the left button does nothing.
            neGroup?.let {
                viewModel.goToChatInfoFromGalleryList(it)
            }
        }
    }

    override fun setupTheme() {
        val resourceIdsView = arrayOf(
            binding.toolbarGallery.buttonLeft
        )
        // The spread operator passes the array's elements as separate vararg arguments.
        themeHelperImpl.setThemeColorForViews(*resourceIdsView)
    }
}
