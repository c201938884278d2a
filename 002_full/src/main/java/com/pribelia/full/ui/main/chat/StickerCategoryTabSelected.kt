/*
 * On a sticker category tab selection, prepares the category sticker adapter for that position and
 * moves the sticker pager to the same page.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.full.databinding.FragmentBaseChatBinding
import com.pribelia.full.ui.main.chat.adapter.sticker.DCategoryStickerAdapter

internal class StickerCategoryTabSelected(
    private val fragment: BaseChatFragment,
    private val binding: FragmentBaseChatBinding
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val adapter: DCategoryStickerAdapter = fragment.dCategoryStickerAdapter
        adapter.initView(position)
        // Passing false jumps straight to the page without the smooth-scroll animation.
        binding.vpStickerList.setCurrentItem(position, false)
    }
}
