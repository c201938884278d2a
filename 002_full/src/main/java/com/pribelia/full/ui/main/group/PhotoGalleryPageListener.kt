package com.pribelia.full.ui.main.group

import androidx.viewpager.widget.ViewPager
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.DateTimeUtils.ParseDateTimeToString
import com.pribelia.full.databinding.FragmentViewPhotoBinding
import com.pribelia.lite.entity.ui.media.NeMedia
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PhotoGalleryPageListener(
    private val fragment: ViewMediaFragment,
    private val binding: FragmentViewPhotoBinding
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(positionInPager: Int) {
        try {
            Logger.e("position in photo pager ==$positionInPager")
            // Pager order is reversed: with 5 items, pager page 0 shows list item 4.
            val pagePosition = fragment.galleryList.size - 1 - positionInPager
            fragment.activePosition = pagePosition
            val item = fragment.galleryList[pagePosition] as NeMedia
            binding.tvSenderName.text = (item.owner?.getDisplayName) ?: ""
            binding.tvSentTime.text = ParseDateTimeToString.parseJustDate(item.msgCreateAt)
            fragment.neCurrMedia = item
            if (fragment.totalSize > 0) {
                fragment.updatePosition(pagePosition + 1)
            }
        } catch (e: Exception) {
            // Errors while updating the selected page are ignored
        }

        // Page 0 shows the last item, so reaching it loads more from offset galleryList.size;
        // without a group id nothing loads.
        if (positionInPager == 0) {
            val groupId = fragment.neMedia?.groupId ?: return
            // 2 is the image media type
            (fragment.viewModel as GroupViewModel).loadMoreMedia(
                groupId = groupId,
                offset = fragment.galleryList.size,
                mediaType = 2
            ) {
                Logger.d("Gallery: listImageLoadMore - ${it.size}")
                // Batches whose first item belongs to another group are dropped.
                // The batch comes on a background thread: the list and the pager change on the main one.
                if (it.isNotEmpty() && it[0].groupId.toString() == fragment.neGroup?.id) MainScope().launch {
                    val oldLastPosition = it.size
                    fragment.galleryList.addAll(it)
                    fragment.viewPhotoPagerAdapter?.setData(fragment.galleryList.reversed())
                    // The pager shows the list reversed: appended items take the first pager pages;
                    // with 3 loaded, the old page moves to index 3.
                    binding.viewPagerPhoto.setCurrentItem(oldLastPosition, false)
                }
            }
        }
    }
}
