/*
 * Switches the view-media screen to one of three pagers based on a numeric media type, shows that
 * pager, hides the other two, and then has the fragment build the matching adapter. The header and
 * footer are shown for photo and video and hidden for files.
 */
package com.pribelia.full.ui.main.group

import androidx.core.view.isVisible
import com.pribelia.full.databinding.FragmentViewPhotoBinding

/**
 * Helper class to update media type UI visibility.
 */
internal class MediaTypeUpdater(
    private val mediaType: Int,
    private val binding: FragmentViewPhotoBinding,
    private val fragment: ViewMediaFragment
) {

    fun update() {
        // Any value other than 2, 4 or 12 leaves visibility and adapters unchanged.
        when (mediaType) {
            2 -> {
                binding.viewPagerPhoto.isVisible = true
                binding.viewPagerVideo.isVisible = false
                binding.viewPagerFile.isVisible = false
                fragment.showHeaderAndFooter(true)
                fragment.setupPhotoAdapter()
            }
            4 -> {
                binding.viewPagerPhoto.isVisible = false
                binding.viewPagerVideo.isVisible = true
                binding.viewPagerFile.isVisible = false
                fragment.showHeaderAndFooter(true)
                // The video adapter receives the view model's download repository, so the view
                // model must be a GroupViewModel.
                fragment.setupVideoAdapter((fragment.viewModel as GroupViewModel).downloadRepository)
            }
            12 -> {
                binding.viewPagerPhoto.isVisible = false
                binding.viewPagerVideo.isVisible = false
                binding.viewPagerFile.isVisible = true
                fragment.showHeaderAndFooter(false)
                fragment.setupFileAdapter()
            }
        }
    }
}
