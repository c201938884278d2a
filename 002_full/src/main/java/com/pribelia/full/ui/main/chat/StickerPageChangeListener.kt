package com.pribelia.full.ui.main.chat

import androidx.viewpager.widget.ViewPager

/**
 * Keeps the category strip, its selection and the sticker pager in step once a swipe settles.
 */
class StickerPageChangeListener(private val fragment: BaseChatFragment) : ViewPager.OnPageChangeListener {
    /** Starts at the page the pager shows when the listener is made (the opened category). */
    var currentPage : Int = fragment.binding.vpStickerList.currentItem

    /**
     * Starts at that page too, so a first swipe from it to an edge page syncs, and a first idle on
     * the edge page it opened on wraps around.
     */
    var mPreviousPosition = currentPage

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        currentPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        // With a single category lastIndex is 0, and the range below is empty.
        val lastIndex = fragment.dCategoryStickerAdapter.count-1
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Covers interior pages only: with 5 categories, pages 1 to 3 sync in place.
            if(currentPage in 1 until lastIndex) {
                fragment.binding.rcvStickerCategory.smoothScrollToPosition(currentPage)
                fragment.stickerCategoryAdapter.setSelect(currentPage)
                fragment.dCategoryStickerAdapter.initView(currentPage)
                fragment.binding.vpStickerList.setCurrentItem(currentPage, false)
            } else {
                // Reaching an edge from another page only syncs; a second idle on the same edge
                // wraps.
                if(mPreviousPosition != currentPage && mPreviousPosition != -1) {
                    fragment.binding.rcvStickerCategory.smoothScrollToPosition(currentPage)
                    fragment.stickerCategoryAdapter.setSelect(currentPage)
                    fragment.dCategoryStickerAdapter.initView(currentPage)
                    fragment.binding.vpStickerList.setCurrentItem(currentPage, false)
                } else {
                    // Staying on an edge page wraps around to the opposite end
                    if(currentPage == 0) {
                        fragment.binding.rcvStickerCategory.smoothScrollToPosition(lastIndex)
                        fragment.stickerCategoryAdapter.setSelect(lastIndex)
                        fragment.dCategoryStickerAdapter.initView(lastIndex)
                        fragment.binding.vpStickerList.setCurrentItem(lastIndex, false)
                        } else {
                        fragment.binding.rcvStickerCategory.smoothScrollToPosition(0)
                        fragment.stickerCategoryAdapter.setSelect(0)
                        fragment.dCategoryStickerAdapter.initView(0)
                        fragment.binding.vpStickerList.setCurrentItem(0, false)
                    }
                }
            }

            // Updated only on idle, so the comparison is always against the last settled page.
            mPreviousPosition = currentPage
        }
    }
}
