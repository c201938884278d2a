/*
 * Shows the members picked so far as rows with an avatar and a close button. The list never holds
 * two users with the same id. addMember replaces the entry with the same id in place or appends a
 * new one, and removeMember drops one. Both return the new count. The close button hands the row's
 * user and position back through onRemoveMemeber.
 */
package com.pribelia.full.ui.main.group.adapter

import android.view.View
import com.pribelia.base.chat.adapter.BaseSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemRcvNewMemberBinding
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.entity.ui.user.NeUser

class AddMemberAdapter(
    itemClick: ((NeUser, View, Int) -> Unit)?,
    private val onRemoveMemeber: ((NeUser, View, Int) -> Unit)?,
    private val themeHelperImpl: ThemeHelperImpl? = null
) :
    BaseSimpleAdapter<NeUser, ItemRcvNewMemberBinding>(itemClick) {
    override val layout: Int
        get() = R.layout.item_rcv_new_member

    override fun bind(
        item: NeUser,
        holder: BaseViewHolder<ItemRcvNewMemberBinding>,
        position: Int
    ) {
        val itemBinding: ItemRcvNewMemberBinding = holder.binding
        // Clears any image left from the row this holder showed before.
        itemBinding.ivMemberAvatar.setImageDrawable(null)
        itemBinding.item = item
        Logger.d("display avatar : ${item.getDisplayAvatar}")
        themeHelperImpl?.setThemeColorForBackground(itemBinding.ivClose)
        itemBinding.ivClose.clickDebounce {
            onRemoveMemeber?.invoke(
                item, it, position
            )
        }
    }

    fun addMember(neUser: NeUser): Int {
        // Matches by id rather than by equality, so a newer copy of a listed user replaces it. For
        // example, adding user id 7 twice leaves one row, and the returned size does not grow.
        val oldNe = this.data.firstOrNull { it.id == neUser.id }
        if (oldNe != null) {
            val index = this.data.indexOf(oldNe)
            this.data[index] = neUser
        } else this.add(neUser)
        return this.data.size
    }

    fun removeMember(neUser: NeUser): Int {
        this.remove(neUser)
        return this.data.size
    }

}
