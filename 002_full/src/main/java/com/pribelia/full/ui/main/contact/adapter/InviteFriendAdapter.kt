/*
 * Shows a sectioned, sortable contact list for inviting friends, with header rows and contact rows
 * that have a checkbox. setData keeps a full copy of the contacts, then sorts them off the main
 * thread and hands the result to display. filter searches that copy the same way. Rows are told
 * apart by isHeader. Checkbox taps go through a shared counter that caps the number selected. Taps
 * on the row itself call inviteFriend, and checkbox changes are reported through checkClick.
 */
package com.pribelia.full.ui.main.contact.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import com.pribelia.base.chat.adapter.BaseMultiTypeListSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.unAccentText
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemInviteFriendBinding
import com.pribelia.full.databinding.ItemRcvUserGroupHeaderBinding
import com.pribelia.full.ui.main.contact.ContactUtils
import com.pribelia.full.ui.main.contact.model.ItemNeContact
import com.pribelia.full.ui.main.contact.model.SubNeContact
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.entity.ui.user.NeUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InviteFriendAdapter(
    itemClick: ((SubNeContact, View, Int) -> Unit)?,
    private val checkClick: ((NeUser, Int, Boolean) -> Unit),
    private val inviteFriend: ((String, String) -> Unit),
    private val isFull: (() -> Unit),
    private val themeHelperImpl: ThemeHelperImpl
) : BaseMultiTypeListSimpleAdapter<SubNeContact, ViewDataBinding>(itemClick, InviteFriendDiffUtil()) {

    companion object {
        private const val CONTACT_HEADER = 0
        private const val CONTACT_BODY = 1
    }

    override fun bindMultiType(position: Int): Int {
        return if (getItem(position)?.isHeader == true) CONTACT_HEADER else CONTACT_BODY
    }

    /**
     * Number currently checked through this adapter. It is bounded to 0..20 by checkClickCheckBox
     * and is not reset by setData or filter.
     */
    private var countSelectedSize: Int = 0
    private var defaultUserSelected = ""
    /**
     * Unfiltered source list. filter always searches this, so narrowing a search and then widening
     * it again still finds every contact.
     */
    private val neContacts = mutableListOf<NeUser>()

    /**
     * The list is copied before the coroutine starts, so a later filter sees it at once. Sorting
     * into header and contact rows runs on IO, and display must run on Main.
     */
    fun setData(neContacts: MutableList<NeUser>, lifecycleScope: LifecycleCoroutineScope) {
        this.neContacts.clear()
        this.neContacts.addAll(neContacts)
        lifecycleScope.launch(Dispatchers.IO) {
            val sortNeContacts = ContactUtils.sortContacts(listContacts = neContacts)
            withContext(Dispatchers.Main) {
                display(sortNeContacts)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        return when (viewType) {
            CONTACT_HEADER -> BaseViewHolder(inflateView(parent, R.layout.item_rcv_user_group_header))
            CONTACT_BODY -> BaseViewHolder(inflateView(parent, R.layout.item_invite_friend))
            else -> BaseViewHolder(inflateView(parent, R.layout.item_invite_friend))
        }
    }

    /**
     * The divider flag is false only for the last adapter row. For example, with 10 items, row 9
     * has no divider.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        getItem(position)?.run {
            when (getItemViewType(position)) {
                CONTACT_HEADER -> {
                    bindContactHeader(holder, this)
                }
                CONTACT_BODY -> {
                    bindContactBody(holder, this._itemNeContact, holder.layoutPosition != itemCount - 1, position)
                }
            }
            holder.binding.executePendingBindings()
        }
    }


    /**
     * Contact rows with no header text fall back to "#".
     */
    private fun bindContactHeader(
        holder: BaseViewHolder<ViewDataBinding>,
        subNeContact: SubNeContact
    ) {
        (holder.binding as ItemRcvUserGroupHeaderBinding).header = subNeContact._neHeader ?: "#"
    }

    private fun bindContactBody(
        holder: BaseViewHolder<ViewDataBinding>,
        itemNeContact: ItemNeContact?,
        isDivider: Boolean,
        position: Int
    ) {
        val binding = (holder.binding as ItemInviteFriendBinding)
        binding.item = itemNeContact?._neContact
        binding.hasDivider = isDivider
        // The check icon is cleared or set on every bind because view holders are reused.
        // Otherwise a recycled row could show the previous contact's tick.
        themeHelperImpl.setThemeColorForViews(binding.ivCheck)

        if (itemNeContact?.isChecked == true) {
            binding.ivCheck.setImageResource(R.drawable.ic_vector_check)
        } else {
            binding.ivCheck.setImageBitmap(null)
        }

        // Tapping the row passes the phone and the display name, or an empty name, to
        // inviteFriend. A contact without a phone does nothing.
        binding.consLayoutMain.clickDebounce {
            val name = itemNeContact?._neContact?.getDisplayName
            itemNeContact?._neContact?.phone?.let {
                inviteFriend(it, name ?: "")
            }
        }

        if (itemNeContact?._neContact?.phone == defaultUserSelected) {
            itemNeContact?.isChecked = true
        }

        // The position is read at tap time from adapterPosition rather than the bound position, so
        // it reflects the row's current place in the list.
        binding.btnCheckbox.clickDebounce {
            itemNeContact?.let {
                checkClickCheckBox(it, binding.ivCheck, holder.adapterPosition)
            }
        }
    }

    /**
     * Toggles selection and reports the change through checkClick. Unchecking never drops the
     * counter below 0. Checking only succeeds while fewer than 20 are selected. With 20 already
     * checked, tapping an unchecked row calls isFull, and the item and icon stay unchanged.
     */
    private fun checkClickCheckBox(
        itemMember: ItemNeContact,
        ivCheck: AppCompatImageView,
        position: Int
    ) {
        if (itemMember.isChecked) {
            if (countSelectedSize > 0) {
                countSelectedSize -= 1
            }
            itemMember.isChecked = false
            ivCheck.setImageBitmap(null)
            itemMember._neContact?.let { member -> checkClick(member, position, false) }
        } else {
            if (countSelectedSize < 20) {
                countSelectedSize += 1
                itemMember.isChecked = true
                ivCheck.setImageResource(R.drawable.ic_single_check)
                itemMember._neContact?.let { member -> checkClick(member, position, true) }
            } else {
                isFull()
            }
        }
    }

    /**
     * A snapshot is taken with toList so the IO coroutine reads a fixed copy. A contact matches if
     * its accent-stripped display name contains the accent-stripped term, ignoring case, or else
     * if its phone contains the raw term. For example, "090" matches phone "0901234567" even when
     * the name doesn't contain it.
     */
    fun filter(filterBy: String, lifecycleScope: LifecycleCoroutineScope) {
        val contacts = neContacts.toList()
        lifecycleScope.launch(Dispatchers.IO) {
            val termContact = contacts.filter {
                var result = it.getDisplayName.unAccentText().contains(filterBy.unAccentText(), ignoreCase = true)
                if (!result) {
                    result = it.phone?.contains(filterBy, ignoreCase = true) ?: false
                }
                Logger.d("_InviteFriendAdapter result = $result")
                return@filter result
            }
            val neContactSorted = ContactUtils.sortContacts(listContacts = termContact)
            withContext(Dispatchers.Main) {
                display(neContactSorted)
            }
        }
    }

    /**
     * Any two header rows count as the same item, a header never matches a body, and any two body
     * rows count as the same item. Which body rows get rebound is therefore decided by
     * areContentsTheSame.
     */
    private class InviteFriendDiffUtil : DiffUtil.ItemCallback<SubNeContact>() {
        override fun areItemsTheSame(
            oldItem: SubNeContact,
            newItem: SubNeContact
        ): Boolean {
            return when {
                oldItem.isHeader && newItem.isHeader -> true
                oldItem.isHeader || newItem.isHeader -> false
                else -> {
                    true
                }
            }
        }

        override fun areContentsTheSame(
            oldItem: SubNeContact,
            newItem: SubNeContact
        ): Boolean {
            // Headers are always reported as changed, so they rebind on every display. Body rows
            // count as unchanged only when their phone numbers are equal, and two null phones also
            // count as equal.
            return if (oldItem.isHeader || newItem.isHeader) {
                false
            } else {
                oldItem._itemNeContact?._neContact?.phone == newItem._itemNeContact?._neContact?.phone
            }
        }
    }
}
