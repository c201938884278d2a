/*
 * Shows a contact list split into group headers and contact rows. Each row's isHeader flag picks
 * the view type, which picks both the layout to inflate and the bind method. Header rows show
 * their header text, and contact rows bind the contact plus a divider flag. ContactDiff is passed
 * to the base adapter along with itemClick.
 */
package com.pribelia.full.ui.main.chat.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.pribelia.base.chat.adapter.BaseMultiTypeListSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemContactBinding
import com.pribelia.full.databinding.ItemRcvUserGroupHeaderBinding
import com.pribelia.full.ui.main.contact.model.SubNeContact
import com.pribelia.lite.entity.ui.user.NeUser

class RegisteredUserAdapter(itemClick: (SubNeContact, View, Int) -> (Unit)) :
    BaseMultiTypeListSimpleAdapter<SubNeContact, ViewDataBinding>(itemClick, ContactDiff()) {
    companion object {
        private const val CONTACT_HEADER = 0
        private const val CONTACT_BODY = 1

    }

    /**
     * The itemCount == 0 check comes first, so an empty list returns the header type without
     * reading getData.
     */
    override fun bindMultiType(position: Int) =
        when {
            itemCount == 0 -> CONTACT_HEADER
            getData[position].isHeader -> CONTACT_HEADER
            else -> CONTACT_BODY
        }

    /**
     * Any view type other than the two constants falls back to the contact row layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ViewDataBinding> =
        when (viewType) {
            CONTACT_HEADER -> BaseViewHolder(inflateView<ItemRcvUserGroupHeaderBinding>(parent, R.layout.item_rcv_user_group_header))
            CONTACT_BODY -> BaseViewHolder(inflateView<ItemContactBinding>(parent, R.layout.item_contact))
            else -> BaseViewHolder(inflateView<ItemContactBinding>(parent, R.layout.item_contact))
        }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ViewDataBinding>,
        position: Int
    ): Unit = with(holder) {
        // Rows for which getItem returns null are left unbound.
        val item = getItem(position) ?: return
        when (getItemViewType(position)) {
            CONTACT_HEADER -> bindContactHeader(holder, item)
            // Every contact row gets a divider except the last one; with 10 items, position 9
            // binds hasDivider = false.
            CONTACT_BODY -> bindContactBody(
                holder,
                item._itemNeContact?._neContact,
                holder.layoutPosition != itemCount - 1
            )
        }
        // Applies the new values at once, so a recycled view does not keep showing the previous
        // row's data.
        binding.executePendingBindings()
    }

    private fun bindContactHeader(holder: BaseViewHolder<ViewDataBinding>, subNeContact: SubNeContact) =
        with(holder.binding as ItemRcvUserGroupHeaderBinding) {
            // A header without text shows "#".
            header = subNeContact._neHeader ?: "#"
        }

    private fun bindContactBody(holder: BaseViewHolder<ViewDataBinding>, neContact: NeUser?, isDivider: Boolean) =

        with(holder.binding as ItemContactBinding) {
            item = neContact
            hasDivider = isDivider
        }

    private class ContactDiff : DiffUtil.ItemCallback<SubNeContact>() {
        /**
         * Any two headers, or any two contacts, count as the same item, so DiffUtil relies on
         * areContentsTheSame to decide which rows to redraw.
         */
        override fun areItemsTheSame(oldItem: SubNeContact, newItem: SubNeContact) =
            (oldItem.isHeader && newItem.isHeader) || (!oldItem.isHeader && !newItem.isHeader)

        /**
         * Headers match on header text, contacts on phone, display name and avatar; a header never
         * matches a contact.
         */
        override fun areContentsTheSame(oldItem: SubNeContact, newItem: SubNeContact): Boolean {
            if (oldItem.isHeader && newItem.isHeader && oldItem._neHeader == newItem._neHeader) return true
            if (!oldItem.isHeader && !newItem.isHeader
                && oldItem._itemNeContact?._neContact?.phone == newItem._itemNeContact?._neContact?.phone
                && oldItem._itemNeContact?._neContact?.getDisplayName == newItem._itemNeContact?._neContact?.getDisplayName
                && oldItem._itemNeContact?._neContact?.getDisplayAvatar == newItem._itemNeContact?._neContact?.getDisplayAvatar
            )
                return true

            return false
        }
    }
}
