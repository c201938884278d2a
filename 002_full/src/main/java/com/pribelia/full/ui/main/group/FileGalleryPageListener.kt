package com.pribelia.full.ui.main.group

import androidx.viewpager.widget.ViewPager
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.DateTimeUtils.ParseDateTimeToString
import com.pribelia.full.databinding.FragmentViewPhotoBinding
import com.pribelia.lite.entity.ui.media.NeMedia
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class FileGalleryPageListener(
    private val fragment: ViewMediaFragment,
    private val binding: FragmentViewPhotoBinding
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(positionInPager: Int) {
        // A bad index or cast only skips the header update; loading more still runs below.
        try {
            // Pager order is reversed: with 5 items, pager page 0 shows list item 4.
            val selectPosition = fragment.galleryList.size - 1 - positionInPager
            fragment.activePosition = selectPosition
            val item = fragment.galleryList[selectPosition] as NeMedia
            binding.tvSenderName.text = (item.owner?.getDisplayName) ?: ""
            binding.tvSentTime.text = ParseDateTimeToString.parseJustDate(item.msgCreateAt)
            fragment.neCurrMedia = item
            if (fragment.totalSize > 0) {
                fragment.updatePosition(selectPosition + 1)
            }
        } catch (fileE: Exception) {
            Logger.d("file exception = ${fileE.message}")
        }

        // Page 0 shows the last list item, so reaching it fetches the next batch.
        if (positionInPager == 0) {
            val groupId = fragment.neMedia?.groupId ?: return
            // 12 is the file media type
            (fragment.viewModel as GroupViewModel).loadMoreMedia(
                groupId = groupId,
                offset = fragment.galleryList.size,
                mediaType = 12
            ) {
                Logger.d("Gallery: listFileLoadMore - ${it.size}")
                // The batch comes on a background thread: the list and the pager change on the main one.
                if (it.isNotEmpty() && it[0].groupId.toString() == fragment.neGroup?.id) MainScope().launch {
                    val oldLastPosition = it.size
                    fragment.galleryList.addAll(it)
                    fragment.viewFilePagerAdapter?.setData(fragment.galleryList.reversed())
                    // The pager shows the list reversed: appended items take the first pager pages;
                    // with 3 loaded, the old page moves to index 3.
                    binding.viewPagerFile.setCurrentItem(oldLastPosition, false)
                }
            }
        }
    }
}
