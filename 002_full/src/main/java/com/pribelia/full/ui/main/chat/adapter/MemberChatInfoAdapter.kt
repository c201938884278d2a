/*
 * Binds each member row of a group's chat info list, comparing the row's user and the signed-in
 * user (id read from preferences) against the optional group's owner and administrators. From that
 * it sets the badges, the display name and whether the row can be swiped open to reveal its remove
 * button. Taps on the row go to clickMine for the user's own row and to the base adapter's
 * itemClick for everyone else. With no group passed in, nobody counts as leader or admin.
 */
package com.pribelia.full.ui.main.chat.adapter

import android.view.View
import com.pribelia.base.chat.adapter.BaseSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemRcvMemberBinding
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.local.prefs.PreferencesHelperImpl

class MemberChatInfoAdapter(
    itemClick: ((NeUser, View, Int) -> Unit)?,
    private val neGroup: NeGroup? = null,
    private val clickMine: ((Boolean) -> Unit)?,
    private val themeHelperImpl: ThemeHelperImpl? = null,
    private val onRemoveMember: (NeUser) -> Unit,
    private val preferencesHelperImpl: PreferencesHelperImpl,
    private val isAdminList: Boolean = false
) : BaseSimpleAdapter<NeUser, ItemRcvMemberBinding>(itemClick) {

    override val layout: Int get() {
        return R.layout.item_rcv_member
    }

    override fun bind(item: NeUser, holder: BaseViewHolder<ItemRcvMemberBinding>, position: Int) {
        val userId = preferencesHelperImpl.getUserId
        val isMine = item.id == userId
        var isLeader = neGroup?.owner?.id == item.id


        // Collects the administrators' ids on every bind and checks whether the row's user is
        // among them; a missing list gives false.
        val isAdmin = if (neGroup?.administrators?.isNotNull() == true)
            neGroup.administrators!!.map { it.id }.contains(item.id)
        else false

        // In the admin list every member except the leader is shown as admin
        val isShowAdmin = if (isAdminList && isLeader.not()) true else isAdmin


        // These two flags describe the viewer rather than the row and are used only by the swipe
        // rule below.
        val isUserIdLeader = neGroup?.owner?.id?.let { it == userId } ?: false

        val isUserIdAdmin = if (neGroup?.administrators?.isNotNull() == true)
            neGroup.administrators!!.map { it.id }.contains(userId)
        else false

        // Drops any drawable left over from the previous item this recycled holder showed.
        holder.binding.ivMemberAvatar.setImageDrawable(null)
        holder.binding.item = item
        holder.binding.isLeader = isLeader
        holder.binding.isMine = isMine
        holder.binding.isAdmin = isShowAdmin
        // Only compares the group type with 4; without a group this is false.
        holder.binding.isChannel = neGroup?.type == 4
        holder.binding.hasDivider = true
        // For the user's own row the localized format string is filled with the name from the
        // stored user, falling back to the row's own display name when none is stored.
        holder.binding.myName =
            if (isMine) String.format(
                StringUtils.getString(R.string.text_message_user_is_you),
                preferencesHelperImpl.user?.getDisplayName ?: item.getDisplayName
            ) else item.getDisplayName
        // Swiping is blocked for the user's own row and for the leader's row; otherwise it is
        // allowed only when the viewer is leader or admin. For example, an admin viewing a plain
        // member gets !false && !true = false, so the row can swipe, while a plain member viewing
        // an admin gets isUserIdAdmin.not() = true and cannot.
        holder.binding.swipeLayout.setNoSwipe(
            if (isMine) true else if (isLeader) true else if (!isAdmin) !isUserIdLeader && !isUserIdAdmin else if (isUserIdLeader) false else isUserIdAdmin.not())

        holder.binding.layoutItemCheckOwner.clickDebounce {
            if (isMine)
                clickMine?.invoke(true)
            else
                itemClick?.invoke(item, holder.itemView, position)
        }

        // The remove action fires only while the swipe menu is open, so the button does nothing
        // when the row is closed.
        holder.binding.ivRemoveMember.clickDebounce {
            if (holder.binding.swipeLayout.isMenuOpen)
                onRemoveMember.invoke(item)
        }

        themeHelperImpl?.setThemeColorForViews(holder.binding.tvMemberLeader)

    }
}
