/*
 * Shows contacts as a list of letter headers and selectable contact rows, used to pick group
 * members, a new owner or administrators. setData and filter each build a list of users off the
 * main thread, turn it into header and body rows with ContactUtils.sortContacts, and pass those
 * rows to display on the main thread. Tapping a row's checkbox flips its checked flag, redraws the
 * check icon and role label in place, and reports the user and new state through checkClick.
 * checkItem, unCheckItem and updateStatus let outside code change rows, and setSelectedCount
 * supplies the count used for the administrator cap.
 */
package com.pribelia.full.ui.main.group.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import com.pribelia.base.chat.adapter.BaseMultiTypeListSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.unAccentText
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemRcvUserGroupBinding
import com.pribelia.full.databinding.ItemRcvUserGroupHeaderBinding
import com.pribelia.full.ui.main.contact.ContactUtils
import com.pribelia.full.ui.main.contact.model.ItemNeContact
import com.pribelia.full.ui.main.contact.model.SubNeContact
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.entity.ui.user.NeUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * checkClick receives the contact, its row position and the new checked state. When both
 * isChangeOwner and isAddAdministrator are true, the owner label wins. emptyCallBack reports
 * whether a filter result is empty, and maxSelectedCallBack fires when the administrator cap
 * blocks a new check.
 */
open class CreateGroupAdapter(
    itemClick: ((SubNeContact, View, Int) -> Unit)?,
    private val checkClick: (NeUser, Int, Boolean) -> Unit,
    private val themeHelperImpl: ThemeHelperImpl,
    private val memberAdded: NeUser? = null,
    private val isChangeOwner: Boolean = false,
    private val isAddAdministrator: Boolean = false,
    val emptyCallBack: ((Boolean) -> Unit)? = null,
    val maxSelectedCallBack: (() -> Unit)? = null,
) : BaseMultiTypeListSimpleAdapter<SubNeContact, ViewDataBinding>(itemClick, NewGroupDiffUtil()) {

    companion object {
        private const val CONTACT_HEADER = 0
        private const val CONTACT_BODY = 1
    }

    /**
     * Holds the full contact list from the last setData. filter always searches this list, so a
     * new search term starts from every contact and not from the previous result. Access is
     * wrapped in synchronized because both setData and filter touch it from IO coroutines.
     */
    private val neContacts: MutableList<NeUser> = mutableListOf()
    /**
     * Stays at -1 until setSelectedCount is called, so by default the cap of 10 never applies.
     */
    private var maxSelected = -1

    /**
     * A missing item or any row whose isHeader is not true is treated as a body row.
     */
    override fun bindMultiType(position: Int): Int {
        return when (getItem(position)?.isHeader) {
            true -> {
                CONTACT_HEADER
            }
            else -> {
                CONTACT_BODY
            }
        }
    }

    /**
     * The copy and sort run on Dispatchers.IO under the lock, and only display is switched back to
     * Main.
     */
    fun setData(contacts: List<NeUser>, lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            val newList = synchronized(neContacts) {
                neContacts.clear()
                neContacts += contacts
                ContactUtils.sortContacts(listContacts = neContacts)
            }
            withContext(Dispatchers.Main) {
                display(newList)
            }
        }
    }

    /**
     * Reads only the rows now shown, so after a filter it returns just the checked contacts that
     * matched. A checked row without a contact adds a null entry.
     */
    fun getListDataChecked(): List<NeUser?> {
        return getData.filter { item -> item.itemUser?.isChecked == true }
            .map { it.itemUser?._neContact }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<ViewDataBinding> {
        // Any unknown view type falls back to the body layout.
        val holder = when (viewType) {
            CONTACT_HEADER -> inflateView<ItemRcvUserGroupHeaderBinding>(parent, R.layout.item_rcv_user_group_header).let {
                BaseViewHolder(it as ItemRcvUserGroupHeaderBinding)
            }
            CONTACT_BODY -> inflateView<ItemRcvUserGroupBinding>(parent, R.layout.item_rcv_user_group).let {
                BaseViewHolder(it as ItemRcvUserGroupBinding)
            }
            else -> inflateView<ItemRcvUserGroupBinding>(parent, R.layout.item_rcv_user_group)
                .let { BaseViewHolder(it as ItemRcvUserGroupBinding) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position)
        item?.let {
            when (getItemViewType(position)) {
                CONTACT_HEADER -> {
                    bindContactHeader(holder, it)
                }

                CONTACT_BODY -> {
                    // A divider is drawn on every row except the last. With 5 rows, the row at
                    // layout position 4 gets none.
                    bindContactBody(
                        holder,
                        it._itemNeContact,
                        holder.layoutPosition != itemCount - 1,
                        position
                    )
                }
            }
            // Applies the binding values at once, so a recycled holder does not show the previous
            // row's data for a frame.
            holder.binding.executePendingBindings()
        }
    }

    private fun bindContactHeader(holder: BaseViewHolder<ViewDataBinding>, subNeContact: SubNeContact) {
        val binding = holder.binding as ItemRcvUserGroupHeaderBinding
        // A header with no text is shown under "#".
        binding.header = subNeContact._neHeader ?: "#"
    }

    private fun bindContactBody(
        holder: BaseViewHolder<ViewDataBinding>,
        _itemNeContact: ItemNeContact?,
        isDivider: Boolean,
        positionItem: Int,
    ) {
        val binding = (holder.binding as ItemRcvUserGroupBinding)
        // Clears the avatar first, so a recycled holder does not briefly show the previous
        // contact's image.
        binding.ivAvatar.setImageDrawable(null)
        binding.item = _itemNeContact?._neContact
        binding.hasDivider = isDivider
        var listViewNeedDynamicColor = arrayOf<View>(
            binding.ivCheck,
            binding.tvOwner
        )
        themeHelperImpl.setThemeColorForViews(listViewNeedDynamicColor)
        // The label shows the role the checked contact will get: owner in change-owner mode, admin
        // in add-administrator mode, and nothing otherwise.
        if (_itemNeContact?.isChecked == true) {
            binding.ivCheck.setImageResource(R.drawable.ic_vector_check)
            if (isChangeOwner) {
                binding.tvOwner.isVisible = true
                binding.tvOwner.text = (StringUtils.getString(R.string.owner))
            } else {
                if (isAddAdministrator) {
                    binding.tvOwner.isVisible = true
                    binding.tvOwner.text = (StringUtils.getString(R.string.text_admin))
                } else binding.tvOwner.isGone = true
            }
        } else {
            binding.ivCheck.setImageBitmap(null)
            binding.tvOwner.isGone = true
        }

        // The listener is set again on every bind and captures this row's item and position.
        binding.btnCheckbox.clickDebounce {
            _itemNeContact?.let { itemMember ->
                // Once 10 administrators are selected, only unchecking is allowed
                if (isAddAdministrator && maxSelected >= 10) {
                    // maxSelected changes only through setSelectedCount, so the caller must update
                    // it after each checkClick. With a count of 10, tapping a checked row still
                    // unchecks it, but tapping an unchecked row only calls maxSelectedCallBack.
                    if (itemMember.isChecked) {
                        checkClickCheckBox(
                            itemMember = itemMember,
                            ivCheck = binding.ivCheck,
                            tvOwnerCheck = binding.tvOwner,
                            position = positionItem
                        )
                    } else {
                        maxSelectedCallBack?.invoke()
                    }
                } else {
                    checkClickCheckBox(
                        itemMember = itemMember,
                        ivCheck = binding.ivCheck,
                        tvOwnerCheck = binding.tvOwner,
                        position = positionItem
                    )
                }
            }
        }
    }

    /**
     * Updates the views directly instead of calling notifyItemChanged. It sets the flag both on
     * the captured item and on the item now at position, which are the same unless the list
     * changed after binding.
     */
    open fun checkClickCheckBox(
        itemMember: ItemNeContact,
        ivCheck: AppCompatImageView,
        tvOwnerCheck: AppCompatTextView,
        position: Int,
    ) {
        if (itemMember.isChecked) {
            itemMember.isChecked = false
            ivCheck.setImageBitmap(null)
            tvOwnerCheck.isGone = true
            getItem(position)?._itemNeContact?._checked = false
            itemMember._neContact?.let {
                // checkClick is called only when the row has a contact, although the flag and
                // views have already changed.
                checkClick.invoke(it, position, false)
            }
        } else {
            itemMember.isChecked = true
            ivCheck.setImageResource(R.drawable.ic_single_check)
            if (isChangeOwner) {
                tvOwnerCheck.isVisible = true
                tvOwnerCheck.text = (StringUtils.getString(R.string.owner))
            } else {
                if (isAddAdministrator) {
                    tvOwnerCheck.isVisible = true
                    tvOwnerCheck.text = (StringUtils.getString(R.string.text_admin))
                } else tvOwnerCheck.isGone = true
            }
            getItem(position)?._itemNeContact?._checked = true
            itemMember._neContact?.let {
                checkClick.invoke(it, position, true)
            }
        }
    }

    /**
     * Marks every row whose contact id matches and calls checkClick for each one, as a tap would.
     * It only ever checks a row and never unchecks one.
     */
    fun checkItem(neUser: NeUser) {
        getData.forEachIndexed { index, subNeContact ->
            if (subNeContact._itemNeContact?._neContact?.id == neUser.id) {
                subNeContact._itemNeContact?._checked = true
                notifyItemChanged(index, subNeContact)
                subNeContact._itemNeContact?._neContact?.let {
                    checkClick.invoke(it, index, true)
                }
            }
        }
    }

    /**
     * Clears only the first matching row and does not call checkClick, so the caller must update
     * its own selection.
     */
    fun unCheckItem(neUser: NeUser) {
        val item = getData.firstOrNull { it._itemNeContact?._neContact?.id == neUser.id }
        item?._itemNeContact?._checked = false
        val position = getData.indexOf(item)
        notifyItemChanged(position)
    }

    /**
     * A contact matches when its display name contains the term, ignoring case and compared after
     * unAccentText on both sides, or when its phone contains the raw term ignoring case. For
     * example, "090" matches phone "0901234" whatever the name is. An empty term matches everyone.
     */
    fun filter(filterBy: String, lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            val termContact = synchronized(neContacts) { neContacts.filter {
                var result = it.getDisplayName.unAccentText().contains(filterBy.unAccentText(), true)
                if (!result) {
                    result = (it.phone?.contains(filterBy, true) == true)
                }
                Logger.d("_InviteFriendAdapter result = $result")
                return@filter result
            } }
            // The sort runs outside the lock because it works on the filtered copy.
            val newList = ContactUtils.sortContacts(listContacts = termContact)

            withContext(Dispatchers.Main) {
                // emptyCallBack is called before the new rows are shown.
                if (newList.isEmpty()) {
                    emptyCallBack?.invoke(true)
                } else {
                    emptyCallBack?.invoke(false)
                }
                display(newList)
            }
        }
    }

    /**
     * For each shown row, copies isOnline from the first status entry with the same id and redraws
     * that row. Rows with no matching entry are left unchanged.
     */
    fun updateStatus(listUserStatus: List<NeUser>) {
        getData.forEachIndexed { index, subNeContact ->
            listUserStatus.firstOrNull { it.id == subNeContact._itemNeContact?._neContact?.id }
                ?.let {
                    subNeContact._itemNeContact?._neContact?.isOnline = it.isOnline
                    notifyItemChanged(index, subNeContact)
                }
        }
    }

    /**
     * Identity is by kind only: any header matches any header and any body matches any body.
     * Contents then decide. Bodies count as unchanged when they hold the same contact with the
     * same phone, and headers never do, so headers are always rebound.
     */
    class NewGroupDiffUtil : ItemCallback<SubNeContact>() {
        override fun areItemsTheSame(oldItem: SubNeContact, newItem: SubNeContact) =
            if (oldItem.isHeader && newItem.isHeader) true else !oldItem.isHeader && !newItem.isHeader

        /**
         * The checked state and the online status are not compared, so rows that differ only in
         * these are not rebound by the diff.
         */
        override fun areContentsTheSame(oldItem: SubNeContact, newItem: SubNeContact) =
            if (!oldItem.isHeader && !newItem.isHeader)
                oldItem._itemNeContact?._neContact?.id == newItem._itemNeContact?._neContact?.id &&
                oldItem._itemNeContact?._neContact?.phone ==
                        (newItem._itemNeContact?._neContact?.phone)
            else false
    }

    /**
     * The caller passes the number of administrators already selected, which is compared against
     * 10 in the checkbox handler.
     */
    fun setSelectedCount(currentCount: Int) {
        this.maxSelected = currentCount
    }
}
