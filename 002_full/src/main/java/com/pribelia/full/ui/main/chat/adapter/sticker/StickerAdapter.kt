/*
 * Binds stickers into a grid of square cells whose size comes from the screen width and the span
 * count, with 10dp gutters between and around the columns. For each row, bind picks one of two
 * views by sticker type: an animation view or a static image view, hiding the other. Both views
 * send debounced taps to stickerClick with the bound sticker. The diff callback treats stickers
 * with the same id as the same item and compares their contents by name.
 */
package com.pribelia.full.ui.main.chat.adapter.sticker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.pribelia.base.chat.adapter.BaseListSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemRcvStickerBinding
import com.pribelia.full.utils.AnimationUtils
import com.pribelia.lite.define.StickerType
import com.pribelia.lite.entity.ui.NeSticker
import com.pribelia.lite.util.AppUtils

class StickerAdapter(
    private val context: Context,
    private val spanCount: Int,
    private val stickerClick: (NeSticker) -> Unit,
    itemClick: ((item: NeSticker, view: View, position: Int) -> Unit)?
) :
    BaseListSimpleAdapter<NeSticker, ItemRcvStickerBinding>(
        itemClick, NeStickerDiffUtilCallback()
    ) {

    private val layoutId: Int = R.layout.item_rcv_sticker
    private var dp10 = context.resources.getDimensionPixelSize(R.dimen.dp_10)
    /**
     * Splits the screen width into spanCount columns after removing spanCount + 1 gutters. For
     * example, with a width of 1080 px, spanCount 4 and dp10 of 30 px, the result is (1080 - 150)
     * / 4 = 232 px, using integer division.
     */
    private var stickerSize: Int =
        (AppUtils.getWidth(context) - (spanCount + 1) * dp10) / spanCount

    private class NeStickerDiffUtilCallback : DiffUtil.ItemCallback<NeSticker>() {
        override fun areItemsTheSame(oldItem: NeSticker, newItem: NeSticker): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NeSticker, newItem: NeSticker): Boolean {
            return oldItem.name == newItem.name
        }
    }

    override val layout: Int get() = layoutId

    override fun bind(
        item: NeSticker,
        holder: BaseViewHolder<ItemRcvStickerBinding>,
        position: Int
    ) {
        holder.binding.apply {
            this.item = item
            setupLayout(holder.itemView, position)
            // Both views get the same tap handler, because only one of them is visible for any
            // given sticker type.
            ivSticker.clickDebounce {
                stickerClick.invoke(item)
            }
            lavSticker.clickDebounce {
                stickerClick.invoke(item)
            }
            // stickerType is an Int, so it is matched against the enum's ordinal. Any value other
            // than ANIMATION falls through to the static image with a default placeholder.
            if (item.stickerType == StickerType.ANIMATION.ordinal) {
                lavSticker.visibility = View.VISIBLE
                ivSticker.visibility = View.GONE
                val animationUtils = AnimationUtils()
                animationUtils.loadAnimation(lavSticker, item.filePath)
            } else {
                lavSticker.visibility = View.GONE
                ivSticker.visibility = View.VISIBLE
                ivSticker.loadImage(item.filePath, defaultImage = R.drawable.ic_default_sticker
                )
            }
        }
    }

    /**
     * Changes only GridLayoutManager params. Any other params are left as they are, which leaves
     * both size and margins unchanged.
     */
    private fun setupLayout(view: View, position: Int) {
        view.layoutParams.apply {
            if (this is GridLayoutManager.LayoutParams) {
                width = stickerSize
                height = stickerSize
                // A remainder of 0 marks the first column, which also takes the left gutter. With
                // spanCount 4, positions 0, 4, 8 and so on get margins on both sides, and the
                // others get only a right and bottom margin.
                if (position % spanCount == 0) {
                    setMargins(dp10, 0, dp10, dp10)
                } else {
                    setMargins(0, 0, dp10, dp10)
                }
            }
        }
    }


}
