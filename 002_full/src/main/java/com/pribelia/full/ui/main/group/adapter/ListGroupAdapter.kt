/*
 * Shows chat groups as swipeable rows, fills each row's data binding from the group and adapter
 * settings, and sends debounced clicks to the constructor callbacks. The diff callback compares
 * rows by id, then compares only a chosen set of shown fields to decide whether a row must redraw.
 * updateStatus changes the online flag on groups already in the list, in place. It does not submit
 * a new list, so it notifies each changed position itself.
 */
package com.pribelia.full.ui.main.group.adapter

import android.annotation.SuppressLint

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil

import com.pribelia.base.chat.adapter.BaseListSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.binding.clickDebounceWithoutScale
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemGroupBinding
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser

class ListGroupAdapter(
    private val currentId: Long,
    private val languageApp: String,
    private val groupClick: (NeGroup) -> Unit,
    private val moreClick: (NeGroup) -> Unit,
    private val removeClick: (NeGroup) -> Unit,
    private val themeHelperImpl: ThemeHelperImpl,
) :
    BaseListSimpleAdapter<NeGroup, ItemGroupBinding>(diffUtil = GroupDiff()) {
    /**
     * Rows match by id, so a renamed group counts as the same row updated and not as a removal
     * plus an insertion.
     */
    private class GroupDiff : DiffUtil.ItemCallback<NeGroup>() {
        override fun areItemsTheSame(oldItem: NeGroup, newItem: NeGroup): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NeGroup, newItem: NeGroup): Boolean {
            // Any field left out of this check can change without the row redrawing. SOS messages
            // are compared only by count, and the last message only by its id and status.
            return oldItem.getDisplayName == newItem.getDisplayName
                    && oldItem.getDisplayAvatar == newItem.getDisplayAvatar
                    && oldItem.lastMessage?.id == newItem.lastMessage?.id
                    && oldItem.isOnline == newItem.isOnline
                    && oldItem.isPin == newItem.isPin
                    && oldItem.lastSosMessages?.size == newItem.lastSosMessages?.size
                    && oldItem.description == newItem.description
                    && oldItem.members == newItem.members
                    && oldItem.isMute == newItem.isMute
                    && oldItem.owner?.id == newItem.owner?.id
                    && oldItem.unReadCount == newItem.unReadCount
                    && oldItem.lastMessage?.status == newItem.lastMessage?.status
        }
    }

    override val layout: Int = R.layout.item_group

    @SuppressLint("NotifyDataSetChanged")
    override fun bind(
        item: NeGroup,
        holder: BaseViewHolder<ItemGroupBinding>,
        position: Int
    ) {
        with(holder.binding) {
            // clear old image view
            imgAvatar.setImageDrawable(null)
            this.neGroup = item
            this.userId = currentId
            this.language = languageApp
            this.pinColor = themeHelperImpl.getSubColor()
            // The else branch clears the tint, so a recycled view does not keep a tint from the
            // row it showed before.
            updateTheme(item.lastMessage?.status, imgCheck)
            themeHelperImpl.setThemeColorForBackground(imgCount)

            layoutGroup.clickDebounceWithoutScale {
                groupClick(item)
            }

            actionMore.clickDebounce {
                // More only acts while the swipe menu is open. It closes the menu before it calls
                // back, so a tap on a closed row does nothing.
                if (swipeLayout.isMenuOpen) {
                    swipeLayout.closeMenu()
                    moreClick(item)
                }
            }

            actionRemove.clickDebounce {
                // Remove needs the same open-menu check but leaves the menu open; closing it is
                // left to whatever handles the callback.
                if (swipeLayout.isMenuOpen) {
                    removeClick(item)
                }
            }

            themeHelperImpl.setThemeColorForBackground(imgCount)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateStatus(listUserStatus: List<NeUser>) {
        // The index from getData is used as the adapter position that gets notified.
        getData.forEachIndexed { index, neGroup ->
            // groups of type 2 and 4 keep their online state
            if (neGroup.type != 2 && neGroup.type != 4) {
                // Each member found in listUserStatus overwrites isOnline, so the last match in
                // member order wins. For example, if member A is online and member B is offline,
                // and both appear, the group ends up offline.
                neGroup.members?.forEach { member ->
                    listUserStatus.firstOrNull {
                        it.id == member.id
                    }?.also {
                        // A null online value counts as offline.
                        neGroup.isOnline = it.isOnline ?: false
                        notifyItemChanged(index, neGroup)
                    }
                }
            }
        }
    }

    // message status -1 or 5 tints the check icon with the theme color
    private fun updateTheme(status: Long?, view: AppCompatImageView) {
        when (status) {
            -1L, 5L -> {
                themeHelperImpl.setThemeColorForViews(view)
            }

            else -> {
                view.imageTintList = null
            }
        }
    }
}
