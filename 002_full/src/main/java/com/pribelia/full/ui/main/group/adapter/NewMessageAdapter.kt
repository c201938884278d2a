/*
 * Shows a contact list as header rows and contact rows in a RecyclerView, choosing the layout per
 * row from the item's isHeader flag. setData and filter both run on an IO coroutine: setData
 * replaces the shared neContacts list under a lock and sorts it through ContactUtils, while filter
 * narrows that list by name or phone. Each then hands the result to display on the main thread.
 * updateStatus changes the online flag inside rows already shown and refreshes only the rows it
 * touched.
 */
package com.pribelia.full.ui.main.group.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import com.pribelia.base.chat.adapter.BaseMultiTypeListSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.unAccentText
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemRcvUserGroupHeaderBinding
import com.pribelia.full.databinding.ItemRcvUserMessageBinding
import com.pribelia.full.ui.main.contact.ContactUtils
import com.pribelia.full.ui.main.contact.model.SubNeContact
import com.pribelia.lite.entity.ui.user.NeUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewMessageAdapter(
    itemClick: ((SubNeContact, View, Int) -> Unit)?,
    val emptyCallBack: ((Boolean) -> Unit)?,
) : BaseMultiTypeListSimpleAdapter<SubNeContact, ViewDataBinding>(
    itemClick = itemClick,
    diffCallback = NewMessageDiffUtil()
) {
    companion object {
        private const val CONTACT_HEADER = 0
        private const val CONTACT_BODY = 1
    }

    private class NewMessageDiffUtil : DiffUtil.ItemCallback<SubNeContact>() {
        /**
         * Any two headers, or any two contact rows, count as the same item, so identity rests only
         * on the row kind and areContentsTheSame decides whether a row is rebound.
         */
        override fun areItemsTheSame(oldItem: SubNeContact, newItem: SubNeContact): Boolean {
            return when {
                oldItem.isHeader && newItem.isHeader -> true
                !oldItem.isHeader && !newItem.isHeader -> true
                else -> false
            }
        }

        /**
         * A header row never compares equal, so headers are always rebound. A body row is rebound
         * only when the contact or its phone differs.
         */
        override fun areContentsTheSame(oldItem: SubNeContact, newItem: SubNeContact): Boolean {
            return when {
                !oldItem.isHeader && !newItem.isHeader -> {
                    // Both chains are null-safe, so two contact rows that both lack a contact
                    // compare equal, since null == null on both id and phone.
                    oldItem._itemNeContact?._neContact?.id == newItem._itemNeContact?._neContact?.id &&
                            oldItem._itemNeContact?._neContact?.phone == newItem._itemNeContact?._neContact?.phone
                }
                else -> false
            }
        }
    }

    /**
     * Holds every user from the last setData call and is guarded by synchronized because setData
     * and filter run on IO threads; filter only reads it, so filtering always starts from the full
     * list.
     */
    private val neContacts = mutableListOf<NeUser>()

    override fun bindMultiType(position: Int): Int {
        // A null item from getItem maps to the contact-row type.
        return if (getItem(position)?.isHeader == true) CONTACT_HEADER else CONTACT_BODY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        return when (viewType) {
            CONTACT_HEADER -> BaseViewHolder(
                inflateView(
                    parent,
                    R.layout.item_rcv_user_group_header
                ) as ItemRcvUserGroupHeaderBinding
            )
            // Any other viewType falls back to the contact-row layout.
            CONTACT_BODY -> BaseViewHolder(
                inflateView(
                    parent,
                    R.layout.item_rcv_user_message
                ) as ItemRcvUserMessageBinding
            )
            else -> BaseViewHolder(
                inflateView(
                    parent,
                    R.layout.item_rcv_user_message
                ) as ItemRcvUserMessageBinding
            )
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ViewDataBinding>,
        position: Int
    ) {
        val item = getItem(position)
        // When the item is null, nothing is bound and executePendingBindings is skipped.
        item?.let {
            when (getItemViewType(position)) {
                CONTACT_HEADER -> bindContactHeader(holder, it)

                // The last row has no divider
                CONTACT_BODY -> bindContactBody(
                    holder, it, holder.layoutPosition != itemCount - 1, position
                )
            }
            // Applies the bound variables at once, so the row is measured with its data in place
            // rather than on the next frame.
            holder.binding.executePendingBindings()
        }
    }

    private fun bindContactHeader(holder: BaseViewHolder<ViewDataBinding>, subNeContact: SubNeContact) {
        val contactBinding = holder.binding as ItemRcvUserGroupHeaderBinding
        // A header with no text shows "#".
        contactBinding.header = subNeContact._neHeader ?: "#"
    }

    private fun bindContactBody(
        holder: BaseViewHolder<ViewDataBinding>,
        subNeContact: SubNeContact,
        divider: Boolean,
        pos: Int
    ) {
        val viewBinding = holder.binding as ItemRcvUserMessageBinding
        val neContact = subNeContact._itemNeContact
        viewBinding.item = neContact?._neContact
        viewBinding.hasDivider = divider
        itemClick?.let {
            holder.itemView.clickDebounce {
                // The position given to the click callback is the one captured at bind time.
                it(subNeContact, holder.itemView, pos)
            }
        }
    }

    fun setData(contacts: List<NeUser>, lifecycleScope: LifecycleCoroutineScope){
        lifecycleScope.launch(Dispatchers.IO) {
            // The value of this block is the result of sortContacts, and that result becomes the
            // list handed to display.
            val newList = synchronized(neContacts) {
                neContacts.clear()
                neContacts.addAll(contacts)
                ContactUtils.sortContacts(listContacts = neContacts)
            }
            withContext(Dispatchers.Main){
                // display runs on the main thread because it updates the adapter's list.
                display(newList)
            }
        }
    }

    fun filter(filterBy: String, lifecycleScope: LifecycleCoroutineScope){
        lifecycleScope.launch(Dispatchers.IO) {
            // Match on the accent-free display name first, then on the phone number
            val termContact = synchronized(neContacts) { neContacts.filter {
                // The name test strips accents from both the name and the term and ignores case,
                // so "an" would match a name containing "Án". A null result counts as no match,
                // and the phone test then uses the raw term with no accent stripping.
                var result = it.getDisplayName.unAccentText()?.contains(filterBy.unAccentText(), ignoreCase = true) ?: false
                if (!result){
                    result = it.phone?.contains(filterBy, ignoreCase = true) ?: false
                }
                Logger.d("_InviteFriendAdapter result = $result")
                return@filter result
            } }
            // Sorting happens outside the lock because filter returns a new list.
            val newList = ContactUtils.sortContacts(
                listContacts = termContact
            )
            withContext(Dispatchers.Main){
                // Receives true when no contact matches, which is also the case when filter runs
                // before any setData.
                emptyCallBack?.invoke(newList.isEmpty())
                display(newList)
            }
        }
    }

    fun updateStatus(listUserStatus: List<NeUser>) {
        // Runs on the caller's thread over the list currently shown. For each row it takes the
        // first user whose id equals the row contact's id, writes that user's isOnline into the
        // existing object and refreshes the row with notifyItemChanged, passing the item as
        // payload.
        getData.forEachIndexed { index, subNeContact ->
            listUserStatus.firstOrNull { it.id == subNeContact._itemNeContact?._neContact?.id }?.let { subUser ->
                subNeContact._itemNeContact?._neContact?.apply {
                    isOnline = subUser.isOnline
                }
                notifyItemChanged(index, subNeContact)
            }
        }
    }
}
