/*
 * Renders sticker categories and tracks a single highlighted one through lastItemSelect. bind
 * paints the selected background from each item's isSelect flag. Position 0 always shows a fixed
 * "recent" icon with theme coloring, while other positions load their category artwork as an
 * animation or an image. A tap goes through stickerCategoryClickAction, which moves the isSelect
 * flag, refreshes the old and new rows and reports the position. setSelect does the same move
 * without calling stickerCategoryClick.
 */
package com.pribelia.full.ui.main.chat.adapter.sticker

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.pribelia.base.chat.adapter.BaseListSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemRcvStickerCategoryBinding
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AnimationUtils
import com.pribelia.lite.define.StickerType
import com.pribelia.lite.entity.ui.SubNeCategory

class StickerCategoryAdapter(
    private val themeHelperImpl: ThemeHelperImpl,
    private val stickerCategoryClick: (Int) -> Unit,
    itemClick: ((item: SubNeCategory, view: View, position: Int) -> Unit)?
) : BaseListSimpleAdapter<SubNeCategory, ItemRcvStickerCategoryBinding>(
    itemClick, NeStickerCategoryDiffUtilCallback()
) {

    private val layoutId: Int = R.layout.item_rcv_sticker_category
    /**
     * A value of -1 means no category has been marked selected yet. Both bind and the two
     * selection methods update it.
     */
    private var lastItemSelect = -1
    private var dp4 = Utils.getApp().resources.getDimensionPixelSize(R.dimen.dp_4)
    private var dp6 = Utils.getApp().resources.getDimensionPixelSize(R.dimen.dp_6)
    private var dp10 = Utils.getApp().resources.getDimensionPixelSize(R.dimen.dp_10)

    /**
     * Items are matched by neCategory equality, and their contents are compared by category id.
     */
    private class NeStickerCategoryDiffUtilCallback : DiffUtil.ItemCallback<SubNeCategory>() {
        override fun areItemsTheSame(oldItem: SubNeCategory, newItem: SubNeCategory): Boolean {
            return oldItem.neCategory == newItem.neCategory
        }

        override fun areContentsTheSame(oldItem: SubNeCategory, newItem: SubNeCategory): Boolean {
            return oldItem.neCategory.id == newItem.neCategory.id
        }
    }

    override val layout: Int get() = layoutId

    override fun bind(
        item: SubNeCategory,
        holder: BaseViewHolder<ItemRcvStickerCategoryBinding>,
        position: Int
    ) {
        holder.binding.apply {
            if (item.isSelect) {
                // Records the bound selected row, so a later tap or setSelect knows which row to
                // clear.
                lastItemSelect = position
                flRoot.setBackgroundResource(R.drawable.bg_sticker_category_select)
            } else {
                flRoot.setBackgroundResource(android.R.color.transparent)
            }
            // Position 0 ignores the item's own image and always shows the recently-used resource.
            if (position == 0) {
                lavCategory.visibility = View.GONE
                ivCategory.visibility = View.VISIBLE
                ivCategory.setPadding(dp6, 0, dp6, 0)
                ivCategory.setImageResource(R.drawable.ic_sticker_recently)
                themeHelperImpl.setThemeColorForViews(ivCategory)
            } else {
                // Resets the tint and padding the position-0 branch may have left on a recycled
                // holder.
                ivCategory.imageTintList = null
                ivCategory.setPadding(dp10, dp4, dp10, dp4)
                if (item.neCategory.stickerType == StickerType.ANIMATION.ordinal) {
                    lavCategory.visibility = View.VISIBLE
                    ivCategory.visibility = View.GONE
                    val animationUtils = AnimationUtils()
                    animationUtils.loadAnimation(lavCategory, item.neCategory.imageUrl)
                } else {
                    lavCategory.visibility = View.GONE
                    ivCategory.visibility = View.VISIBLE
                    ivCategory.loadImage(item.neCategory.imageUrl)
                }
            }

            // The click captures the position this holder was bound at.
            ivCategory.clickDebounce {
                stickerCategoryClickAction(position)
            }

            lavCategory.clickDebounce {
                stickerCategoryClickAction(position)
            }
        }
    }

    /**
     * Tapping the row that is already selected does nothing. If getItem returns null, nothing
     * changes either.
     */
    private fun stickerCategoryClickAction(position: Int) {
        if (position != lastItemSelect) {
            getItem(position)?.let { category ->
                Logger.d("2513 - categoryId = ${category.neCategory.id} / categoryName = ${category.neCategory.name}")
                category.isSelect = true
                // There is no previous row to clear before the first selection.
                if (lastItemSelect != -1) {
                    getItem(lastItemSelect)?.let { selectCategory ->
                        selectCategory.isSelect = false
                    }
                    // Rebinds the previously selected row so bind repaints it with a transparent
                    // background.
                    notifyItemChanged(lastItemSelect, getItem(lastItemSelect))
                }
                lastItemSelect = position
                notifyItemChanged(position, category)
                // The listener is told after both rows have been refreshed.
                stickerCategoryClick.invoke(position)
            }
        }
    }

    /**
     * Moves the highlight without invoking stickerCategoryClick, and ignores positions at or
     * beyond the list size. For example, with lastItemSelect 2, calling setSelect(5) sets item 5's
     * flag, clears item 2's flag, refreshes row 2, stores 5 and then refreshes row 5.
     */
    fun setSelect(position: Int) {
        val categories = getData
        if (position < categories.size) {
            if (position != lastItemSelect) {
                categories[position].isSelect = true
                if (lastItemSelect != -1) {
                    categories[lastItemSelect].isSelect = false
                    notifyItemChanged(lastItemSelect, categories[lastItemSelect])
                }
                lastItemSelect = position
                notifyItemChanged(position, categories[position])
            }
        }
    }


}
