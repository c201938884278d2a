/*
 * Shows blocked users as item_block_list rows, binding each BlockedItem through data binding and
 * tinting the unlock button with the theme colors on every bind. The row click handler goes to the
 * base adapter. The unlock button gets its own debounced handler, which reports the item, the row
 * view and the position. DiffCallBack treats rows with the same neUser.id as one entry.
 */
package com.pribelia.full.ui.main.profile.adapter

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import com.pribelia.base.chat.adapter.BaseListSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.getThemeColor
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemBlockListBinding
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.entity.ui.BlockedItem

class BlockedListAdapter(
    unBlockItemClick: (BlockedItem, View, Int) -> Unit,
    private val unBlockButtonClick: (BlockedItem, View, Int) -> Unit,
    private val themeHelperImpl: ThemeHelperImpl,
) : BaseListSimpleAdapter<BlockedItem, ItemBlockListBinding>(unBlockItemClick, DiffCallBack()) {
    override fun bind(item: BlockedItem,
                      holder: BaseViewHolder<ItemBlockListBinding>,
                      position: Int) {
        val binder = holder.binding

        val views = arrayOf(
            binder.btnUnlock
        )
        // Clears the avatar first so a recycled row does not keep showing the previous user's
        // image.
        binder.imgAvatar.setImageDrawable(null)
        binder.item = item
        themeHelperImpl.setThemeColorForSubBackground(*views)
        binder.btnUnlock.setTextColor(getThemeColor(themeHelperImpl.getMainColor()))

        binder.btnUnlock.clickDebounce {
            // position is the value captured when this row was last bound.
            unBlockButtonClick(item, holder.itemView, position)
        }
    }

    @get:LayoutRes
    override val layout: Int get() {
        return R.layout.item_block_list
    }

    private class DiffCallBack : DiffUtil.ItemCallback<BlockedItem>() {
        override fun areContentsTheSame(oldItem: BlockedItem, newItem: BlockedItem): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: BlockedItem, newItem: BlockedItem): Boolean {
            return oldItem.neUser.id == newItem.neUser.id
        }
    }
}
