package com.pribelia.full.ui.main.contact.adapter

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import com.pribelia.base.chat.adapter.BaseListSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemRecentlyContactBinding
import com.pribelia.lite.entity.ui.user.NeUser

/** The row of recently contacted users on the contact search screen; a tap reports the user. */
class RecentContactAdapter(
    itemClick: (NeUser, View, Int) -> Unit
) : BaseListSimpleAdapter<NeUser, ItemRecentlyContactBinding>(itemClick, DiffCallBack()) {

    override fun bind(item: NeUser, holder: BaseViewHolder<ItemRecentlyContactBinding>, position: Int) {
        // Cleared first so a recycled cell never shows the previous user's picture.
        holder.binding.avatarImageView.setImageDrawable(null)
        holder.binding.item = item
    }

    @get:LayoutRes
    override val layout: Int get() = R.layout.item_recently_contact

    private class DiffCallBack : DiffUtil.ItemCallback<NeUser>() {
        override fun areItemsTheSame(oldItem: NeUser, newItem: NeUser) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: NeUser, newItem: NeUser) = oldItem == newItem
    }
}
