/*
 * Shows the user's current sticker categories as rows, each with a delete action, and lets the
 * rows be reordered by dragging. onCreateViewHolder inflates item_current_sticker and keeps the
 * parent's context. bind hands each row's neCategory, a delete callback and that context to
 * CurrentStickerViewHolder. onItemMoved shifts the adapter's data list and reports the move to
 * RecyclerView.
 */
package com.pribelia.full.ui.main.stickers.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pribelia.base.chat.adapter.BaseSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemCurrentStickerBinding
import com.pribelia.full.ui.main.stickers.viewholder.CurrentStickerViewHolder
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.entity.ui.SubNeCategory
import java.util.Collections

class CurrentStickersAdapter(
    itemClick: ((SubNeCategory, View, Int) -> Unit)?,
    private val deleteClick: ((SubNeCategory, Int) -> Unit),
    private val themeHelperImpl: ThemeHelperImpl) :
    BaseSimpleAdapter<SubNeCategory, ViewDataBinding>(itemClick) {

    override val layout: Int = R.layout.item_current_sticker

    /**
     * The context is set in onCreateViewHolder, and bind uses it, so a holder is always created
     * before it is bound.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<ViewDataBinding> {
        context = parent.context
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_current_sticker,
                parent,
                false
            )
        // The cast holds because the binding was just inflated from item_current_sticker.
        return CurrentStickerViewHolder(binding as ItemCurrentStickerBinding, themeHelperImpl)
    }

    override fun bind(
        item: SubNeCategory, holder: BaseViewHolder<ViewDataBinding>, position: Int
    ) {
        (holder as CurrentStickerViewHolder).bind(item.neCategory, {
            // The position is read when the row is tapped, so it is the current index after moves.
            deleteClick(item, holder.adapterPosition)
        }, context)
    }

    /**
     * The item moves by repeated neighbor swaps, so the items between the two positions shift by
     * one. From 1 to 4 the swaps are (1,2), (2,3), (3,4): the item at 1 lands at 4 and items 2..4
     * move up. From 4 to 1 the swaps are (4,3), (3,2), (2,1).
     */
    fun onItemMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(data, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(data, i, i - 1)
            }
        }
        // One move notification matches the remove-and-insert shift done above, so RecyclerView
        // animates a single row.
        notifyItemMoved(fromPosition, toPosition)
    }

}
