/*
 * Lists groups with a member count and lets the user narrow the list by display name. setData
 * keeps the full list and shows it. filter searches that kept list off the main thread, then shows
 * the matches on the main thread. If filter is called before setData, it searches an empty list
 * and shows nothing.
 */
package com.pribelia.full.ui.main.group.adapter

import android.annotation.SuppressLint
import android.view.View

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil

import com.pribelia.base.chat.adapter.BaseListSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.full.R
import com.pribelia.full.databinding.MoveMemberItemGroupListBinding
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.entity.ui.group.NeGroup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MoveMemberListGroupAdapter(
    itemClick: ((item: NeGroup, view: View, position: Int) -> Unit)?,
    private val themeHelperImpl: ThemeHelperImpl,
) :
    BaseListSimpleAdapter<NeGroup, MoveMemberItemGroupListBinding>(
        itemClick = itemClick,
        diffUtil = GroupDiff()
    ) {
    private class GroupDiff : DiffUtil.ItemCallback<NeGroup>() {
        override fun areItemsTheSame(oldItem: NeGroup, newItem: NeGroup): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NeGroup, newItem: NeGroup): Boolean {
            // Contents use full equality, so any change in a group redraws its row.
            return oldItem == newItem
        }
    }

    override val layout: Int = R.layout.move_member_item_group_list

    /** The list last given by setData; filter searches it, not the rows an earlier filter left. */
    private var groups = listOf<NeGroup>()

    fun setData(groups: List<NeGroup>) {
        this.groups = groups
        display(groups)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun bind(
        item: NeGroup,
        holder: BaseViewHolder<MoveMemberItemGroupListBinding>,
        position: Int
    ) {
        with(holder.binding) {
            // clear old image view
            ivAvatar.setImageDrawable(null)
            this.neGroup = item
            // The count comes from the neGroup just set on the binding, which is the same item.
            tvMembers.text =
                String.format(StringUtils.getString(R.string.text_member_2), neGroup?.members?.size)
        }
    }

    fun filter(filterBy: String, lifecycleScope: LifecycleCoroutineScope) {
        // Each call starts its own coroutine in the given scope, and that scope's lifecycle
        // cancels it.
        lifecycleScope.launch(Dispatchers.IO) {
            val termGroup =
                groups.filter { it.getDisplayName?.contains(filterBy, true) ?: false }

            // display runs on Main because adapter list updates must happen on the UI thread.
            withContext(Dispatchers.Main) {
                display(termGroup)
            }
        }
    }

}
