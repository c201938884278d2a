/*
 * Backs a RecyclerView list for choosing where to forward a message. The list mixes section
 * headers, contacts and recent conversations as NeForwardMessage items. Each item's type field
 * picks a view type in bindMultiType, which sets both the layout inflated in onCreateViewHolder
 * and the binder run in onBindViewHolder. These must stay in step, because each binder casts the
 * holder's binding to its own layout's binding class. When a click handler is given, each row
 * shows a send button that reports the item, then turns unclickable and grey. ForwardMessageDiff
 * lets the base adapter work out list updates from the type plus a header or id.
 */
package com.pribelia.full.ui.main.chat.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.pribelia.base.chat.adapter.BaseMultiTypeListSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.getThemeColor
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemForwardAllContactBinding
import com.pribelia.full.databinding.ItemForwardRecentlyContactBinding
import com.pribelia.full.databinding.ItemRcvUserGroupHeaderBinding
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.entity.ui.message.NeForwardMessage
import androidx.databinding.ViewDataBinding

/**
 * currentUserId decides which group member stands for a recent conversation. When itemClick is
 * null, the binders leave the send button's visibility and listener as the layout has them.
 */
class ForwardMessageAdapter(
    private var currentUserId: Long = 0L,
    itemClick: ((NeForwardMessage, View, Int) -> Unit)?,
    private val themeHelperImpl: ThemeHelperImpl,
) :
    BaseMultiTypeListSimpleAdapter<NeForwardMessage, ViewDataBinding>(itemClick, ForwardMessageDiff()) {
    companion object {
        const val HEADER = 0 //section name
        const val ALL = 1 //contact all
        const val RECENTLY = 2 //recent conversation
    }

    /**
     * Any type other than 0 or 1 falls to RECENTLY, e.g. 2 or 5, and so does a null item.
     */
    override fun bindMultiType(position: Int): Int {
        val message = getItem(position)
        return when (message?.type) {
            0 -> HEADER
            1 -> ALL
            else -> RECENTLY
        }
    }

    /**
     * bindMultiType only ever returns the three constants, so the else branch just mirrors
     * RECENTLY.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        return when (viewType) {
            HEADER -> BaseViewHolder(
                inflateView(
                    parent, R.layout.item_rcv_user_group_header
                ) as ItemRcvUserGroupHeaderBinding
            )

            ALL -> BaseViewHolder(
                inflateView(
                    parent, R.layout.item_forward_all_contact
                ) as ItemForwardAllContactBinding
            )

            RECENTLY -> BaseViewHolder(
                inflateView(
                    parent, R.layout.item_forward_recently_contact
                ) as ItemForwardRecentlyContactBinding
            )

            else -> BaseViewHolder(
                inflateView(
                    parent, R.layout.item_forward_recently_contact
                ) as ItemForwardRecentlyContactBinding
            )
        }
    }

    /**
     * A null item binds nothing. The view type here must match the one used at creation, or the
     * cast in the binder throws ClassCastException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position)
        item?.let {
            when (getItemViewType(position)) {
                HEADER -> bindForwardHeader(holder, item.header)
                ALL -> bindForwardAll(holder, item)
                RECENTLY -> bindForwardRecently(holder, item)
            }
        }
    }

    /**
     * A null header leaves whatever header the binding already held.
     */
    private fun bindForwardHeader(holder: BaseViewHolder<ViewDataBinding>, header: String?) {
        val binding: ItemRcvUserGroupHeaderBinding = holder.binding as ItemRcvUserGroupHeaderBinding
        header?.let {
            binding.header = header
        }
    }

    private fun bindForwardAll(holder: BaseViewHolder<ViewDataBinding>, item: NeForwardMessage?) {
        val binding: ItemForwardAllContactBinding = holder.binding as ItemForwardAllContactBinding

        // With no user, nothing is bound, but the button theming below still runs.
        item?.neUser?.let { user ->
            binding.item = user
            itemClick?.let { clicked ->
                binding.btnSend.visibility = View.VISIBLE
                // The position reported is always 0, and the view passed is the row's viewMain,
                // not the button.
                binding.btnSend.clickDebounce {
                    clicked.invoke(item, binding.viewMain, 0)
                    binding.btnSend.isClickable = false
                    binding.btnSend.backgroundTintList = ColorStateList.valueOf(getThemeColor(R.color.color_grey_b7b7b7))
                }
            }
        }
        themeHelperImpl.setThemeColorForButton(binding.btnSend)
    }

    private fun bindForwardRecently(holder: BaseViewHolder<ViewDataBinding>, item: NeForwardMessage?) {
        val binding: ItemForwardRecentlyContactBinding = holder.binding as ItemForwardRecentlyContactBinding
        item?.let {
            // Group types 1 and 3 both count as one-to-one.
            binding.isGroup1vs1 =
                it.neGroup?.type == 1 || it.neGroup?.type == 3
            binding.neGroup = it.neGroup
            // Takes the first member whose id differs from currentUserId. For example, members 5
            // and 9 with current user 5 give user 9. If the members are null or all match, it
            // falls back to the group owner.
            binding.neUser = binding.neGroup?.members?.firstOrNull { user ->
                user.id != currentUserId
            } ?: it.neGroup?.owner

            itemClick?.let { clicked ->
                binding.btnSend.visibility = View.VISIBLE
                binding.btnSend.clickDebounce {
                    clicked.invoke(item, binding.viewMain, 0)
                    binding.btnSend.isClickable = false
                    binding.btnSend.backgroundTintList =
                        ColorStateList.valueOf(getThemeColor(R.color.color_grey_b7b7b7))
                }
            }
        }
        themeHelperImpl.setThemeColorForButton(binding.btnSend)
    }

    private class ForwardMessageDiff : DiffUtil.ItemCallback<NeForwardMessage>() {
        override fun areItemsTheSame(
            oldItem: NeForwardMessage,
            newItem: NeForwardMessage
        ): Boolean {
            // Only type is compared, so any two items of the same type count as the same item, and
            // areContentsTheSame then decides whether to rebind.
            return oldItem.type == newItem.type
        }

        override fun areContentsTheSame(
            oldItem: NeForwardMessage,
            newItem: NeForwardMessage
        ): Boolean {
            // Type 0 compares header text, type 1 compares user id, and type 2 compares group id.
            // Any other type always reports a change, so such rows are rebound on every update.
            return when (oldItem.type) {
                0 -> return (oldItem.header == newItem.header)

                1 -> return (oldItem.neUser?.id == newItem.neUser?.id)

                2 -> return (oldItem.neGroup?.id == newItem.neGroup?.id)

                else -> false
            }
        }
    }
}
