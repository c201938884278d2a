/*
 * Lists the users who joined a group call, one data-bound row per user. The base adapter inflates
 * the row from layout and calls bind for each user with its holder and position.
 */
package com.pribelia.full.ui.main.call.adapter

import android.view.View
import com.pribelia.base.chat.adapter.BaseSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemJoinedGroupcallBinding
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.entity.ui.user.NeUser

class JoinedGroupCallAdapter(
    itemClick: ((NeUser, View, Int) -> Unit)?,
    private val themeHelperImpl: ThemeHelperImpl? = null
) : BaseSimpleAdapter<NeUser, ItemJoinedGroupcallBinding>(itemClick) {
    override val layout: Int get() {
        return R.layout.item_joined_groupcall
    }

    override fun bind(
        item: NeUser,
        holder: BaseViewHolder<ItemJoinedGroupcallBinding>,
        position: Int
    ) {
        holder.binding.apply {
            // The avatar is cleared before the new user is bound, so a recycled row does not keep
            // showing the previous user's image.
            ivMemberAvatar.setImageDrawable(null)
            this.item = item
        }
    }
}
