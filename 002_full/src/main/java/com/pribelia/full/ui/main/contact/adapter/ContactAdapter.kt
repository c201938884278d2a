/*
 * Shows a contact list in a RecyclerView that mixes section header rows with user rows, and picks
 * the user-row layout from a contactType string fixed at construction. swapData stores the flat
 * user list that filter later searches, then hands the full item list to display. filter narrows
 * that stored list on a background coroutine, sorts the result through ContactUtils and shows it
 * on the main thread. updateUsersStatus changes online flags in place. ContactDiff tells the base
 * adapter's list diffing which rows changed.
 */
package com.pribelia.full.ui.main.contact.adapter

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
import com.pribelia.full.databinding.ItemContactBinding
import com.pribelia.full.databinding.ItemRcvMemberBinding
import com.pribelia.full.databinding.ItemRcvUserGroupBinding
import com.pribelia.full.databinding.ItemRcvUserGroupHeaderBinding
import com.pribelia.full.databinding.ItemRcvUserMessageBinding
import com.pribelia.full.ui.main.contact.ContactUtils
import com.pribelia.full.ui.main.contact.model.SubNeContact
import com.pribelia.lite.entity.ui.user.NeUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ContactAdapter(
    itemClick: ((SubNeContact, View, Int) -> Unit)?,
    private val voiceCall: ((NeUser) -> Unit),
    private val videoCall: ((NeUser) -> Unit),
    private val removeAction: ((NeUser, Int) -> Unit)? = null,
    private val contactType: String,
    val emptyCallBack: ((Boolean) -> Unit)?
) : BaseMultiTypeListSimpleAdapter<SubNeContact, ViewDataBinding>(itemClick, ContactDiff()) {

    /**
     * Holds only the users from the last swapData call, with header rows dropped. filter always
     * searches this list, and showing filtered results does not change it, so every search runs
     * against the full set.
     */
    private val neContacts = mutableListOf<NeUser>()

    /**
     * The empty-adapter case returns 0, which is the same value as CONTACT_HEADER.
     */
    override fun bindMultiType(position: Int) =
        if (itemCount == 0) 0 else if (getItem(position)?.isHeader == true) CONTACT_HEADER else CONTACT_BODY

    fun swapData(listData: List<SubNeContact>) {
        neContacts.clear()
        // Headers carry no user, so mapNotNull leaves them out.
        neContacts.addAll(listData.mapNotNull { it._itemNeContact?._neContact })
        display(listData)
    }

    /**
     * Matches rows by user id and uses the first matching user from listUser. It sets the flag on
     * the shared NeUser object, so a later diff of the same object will not see a change; the
     * explicit notifyItemChanged with a payload redraws the row instead. A missing isOnline counts
     * as offline.
     */
    fun updateUsersStatus(listUser: List<NeUser>) {
        getData.forEachIndexed { index, subNeContact ->
            listUser.firstOrNull { it.id == subNeContact._itemNeContact?._neContact?.id }?.let {
                subNeContact._itemNeContact?._neContact?.isOnline = it.isOnline ?: false
                notifyItemChanged(index, subNeContact)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            BaseViewHolder<ViewDataBinding> {
        return when (viewType) {
            CONTACT_HEADER -> BaseViewHolder(
                parent.inflateView(R.layout.item_rcv_user_group_header)
                        as ItemRcvUserGroupHeaderBinding
            )

            // contactType selects the body layout. An unknown value falls back to item_contact,
            // but onBindViewHolder has no branch for it, so those rows are inflated and left
            // unbound.
            CONTACT_BODY -> when (contactType) {
                CONTACT_TYPE_NEW_MESSAGE -> BaseViewHolder(
                    parent.inflateView(R.layout.item_rcv_user_message)
                            as ItemRcvUserMessageBinding
                )

                CONTACT_TYPE_NEW_GROUP -> {
                    BaseViewHolder(
                        parent.inflateView(R.layout.item_rcv_user_group)
                                as ItemRcvUserGroupBinding
                    )
                }

                CONTACT_TYPE_MAIN -> BaseViewHolder(
                    parent.inflateView(R.layout.item_contact) as ItemContactBinding
                )

                CONTACT_TYPE_MEMBERS -> BaseViewHolder(
                    parent.inflateView(R.layout.item_rcv_member) as ItemRcvMemberBinding
                )

                else -> BaseViewHolder(
                    parent.inflateView(R.layout.item_contact) as ItemContactBinding
                )
            }

            else -> BaseViewHolder(
                parent.inflateView(R.layout.item_contact) as ItemContactBinding
            )
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ViewDataBinding>,
        position: Int
    ) {
        getItem(position)?.let {
            // The view type of the next row decides the divider. It is null past the end of the
            // list.
            val nextItem =
                if (position + 1 < getData.size) getItemViewType(position + 1) else null
            when (getItemViewType(position)) {
                CONTACT_HEADER -> bindContactHeader(holder, it)
                CONTACT_BODY -> {
                    when (contactType) {
                        // The divider shows only when the row is neither last nor followed by a
                        // header. For example, with [header A, Anna, Alex, header B, Bob], Anna
                        // gets a divider, Alex does not because a header comes next, and Bob does
                        // not because he is last.
                        CONTACT_TYPE_NEW_MESSAGE -> bindContactNewMessage(
                            holder,
                            it._itemNeContact?._neContact,
                            holder.layoutPosition != itemCount - 1 &&
                                    (nextItem == null || nextItem != CONTACT_HEADER),
                            position
                        )

                        CONTACT_TYPE_NEW_GROUP -> bindContactNewGroup(
                            holder,
                            it._itemNeContact?._neContact,
                            holder.layoutPosition != itemCount - 1 &&
                                    (nextItem == null || nextItem != CONTACT_HEADER),
                            position
                        )

                        CONTACT_TYPE_MAIN -> bindContactMain(
                            holder,
                            it._itemNeContact?._neContact,
                            holder.layoutPosition != itemCount - 1 &&
                                    (nextItem == null || nextItem != CONTACT_HEADER),
                            position
                        )

                        CONTACT_TYPE_MEMBERS -> bindMembers(
                            holder,
                            it._itemNeContact?._neContact,
                            holder.layoutPosition != itemCount - 1 &&
                                    (nextItem == null || nextItem != CONTACT_HEADER),
                            position
                        )
                    }
                }
            }
            // Applies the data-binding changes at once, so a recycled row does not briefly show
            // the previous values.
            holder.binding.executePendingBindings()
        }

    }

    private fun bindContactHeader(
        holder: BaseViewHolder<ViewDataBinding>,
        subNeContact: SubNeContact
    ) {
        val binding = holder.binding as ItemRcvUserGroupHeaderBinding
        // Falls back to "#" when the header has no label.
        binding.header = subNeContact._neHeader ?: "#"
    }

    private fun bindContactMain(
        holder: BaseViewHolder<ViewDataBinding>,
        neContact: NeUser?,
        isDivider: Boolean,
        position: Int
    ) {
        getItem(position)?.let { item ->
            val binding = holder.binding as ItemContactBinding
            // Clears any avatar left over from a recycled view before the new item is bound.
            binding.imgAvatar.setImageDrawable(null)
            binding.item = neContact
            binding.hasDivider = isDivider
            // Blocked users get no voice or video call buttons. Both visibilities are set on every
            // bind because the view may be reused from an unblocked row.
            binding.imgVoiceCall.visibility = if (neContact?.isBlocked == true) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.imgVideoCall.visibility = if (neContact?.isBlocked == true) {
                View.GONE
            } else {
                View.VISIBLE
            }

            binding.imgVoiceCall.clickDebounce {
                neContact?.let { it1 -> voiceCall.invoke(it1) }
            }
            binding.imgVideoCall.clickDebounce {
                neContact?.let { it1 ->
                    videoCall.invoke(it1)
                }
            }
            holder.itemView.clickDebounce {
                // position is captured when the row is bound, so the callbacks get the index from
                // that bind.
                itemClick?.invoke(item, holder.itemView, position)
            }
            binding.ivRemoveContact.clickDebounce {
                // removeAction is optional. When it is null, tapping the remove icon does nothing.
                neContact?.let { it1 ->
                    removeAction?.invoke(it1, position)
                }
            }
        }
    }

    private fun bindContactNewMessage(
        holder: BaseViewHolder<ViewDataBinding>,
        neContact: NeUser?,
        isDivider: Boolean,
        position: Int
    ) {
        getItem(position)?.let { item ->
            val binding = holder.binding as ItemRcvUserMessageBinding
            binding.imgAvatar.setImageDrawable(null)
            binding.item = neContact
            binding.hasDivider = isDivider
            holder.itemView.clickDebounce {
                itemClick?.invoke(item, holder.itemView, position)
            }
        }
    }

    /**
     * Does nothing in this class. NEW_GROUP rows get content only when a subclass overrides this
     * method.
     */
    open fun bindContactNewGroup(
        holder: BaseViewHolder<ViewDataBinding>,
        neContact: NeUser?,
        isDivider: Boolean,
        position: Int
    ) {
    }

    private fun bindMembers(
        holder: BaseViewHolder<ViewDataBinding>,
        neContact: NeUser?,
        isDivider: Boolean,
        position: Int
    ) {
        getItem(position)?.let { item ->
            val binding = holder.binding as ItemRcvMemberBinding
            binding.item = neContact
            binding.hasDivider = isDivider
            holder.itemView.clickDebounce {
                itemClick?.invoke(item, holder.itemView, position)

            }
        }
    }

    fun filter(filterBy: String, lifecycleScope: LifecycleCoroutineScope) {
        // Copies the list before the coroutine starts, so a swapData call during filtering cannot
        // change the list while the IO thread reads it.
        val contacts = neContacts.toList()
        lifecycleScope.launch(Dispatchers.IO) {
            val termContact = contacts.filter {
                // Compares display names with accents removed and case ignored on both sides. If
                // the name does not match, it checks the phone number as raw text, ignoring case.
                // An empty filterBy matches every contact.
                var result = it.getDisplayName.unAccentText().contains(filterBy.unAccentText(), true)
                if (result.not()) {
                    result = it.phone?.contains(filterBy, true) ?: false
                }
                Logger.d("_InviteFriendAdapter result = $result")
                result
            }
            val newList = ContactUtils.sortContacts(listContacts = termContact)
            // The empty callback and display run on the main thread. The callback fires before the
            // new list is shown.
            withContext(Dispatchers.Main) {
                if (newList.isEmpty()) {
                    emptyCallBack?.invoke(true)
                } else {
                    emptyCallBack?.invoke(false)
                }
                display(newList)
            }
        }
    }


    private class ContactDiff : DiffUtil.ItemCallback<SubNeContact>() {
        /**
         * Any two headers, or any two user rows, count as the same item, so identity rests on row
         * kind alone and the content check decides which rows redraw.
         */
        override fun areItemsTheSame(oldItem: SubNeContact, newItem: SubNeContact) =
            (oldItem.isHeader && newItem.isHeader) || (!oldItem.isHeader && !newItem.isHeader)

        override fun areContentsTheSame(oldItem: SubNeContact, newItem: SubNeContact): Boolean {
            // Two headers with different labels fail here, and they also fail the user-row branch,
            // so they end in false.
            return if (oldItem.isHeader && newItem.isHeader &&
                oldItem._neHeader == newItem._neHeader
            ) {
                true
            } else if (!oldItem.isHeader && !newItem.isHeader) {
                val oldUser = oldItem._itemNeContact?._neContact
                val newUser = newItem._itemNeContact?._neContact
                // Compares only the fields the rows show. Other NeUser changes do not trigger a
                // redraw.
                return oldUser?.id == newUser?.id &&
                        oldUser?.phone == newUser?.phone &&
                        oldUser?.isOnline == newUser?.isOnline &&
                        oldUser?.getDisplayName == newUser?.getDisplayName &&
                        oldUser?.getDisplayAvatar == newUser?.getDisplayAvatar &&
                        oldUser?.lastSeenAt == newUser?.lastSeenAt &&
                        oldUser?.isBlocked == newUser?.isBlocked
            } else {
                false
            }
        }
    }

    companion object {
        /**
         * These view-type ids are returned by bindMultiType and read in onCreateViewHolder and
         * onBindViewHolder.
         */
        private const val CONTACT_HEADER = 0
        private const val CONTACT_BODY = 1
        /**
         * contactType is compared to these strings by equality, so callers should pass these
         * constants and not literal strings.
         */
        const val CONTACT_TYPE_MAIN = "MAIN"
        const val CONTACT_TYPE_NEW_MESSAGE = "NEW_MESSAAGE"
        const val CONTACT_TYPE_NEW_GROUP = "NEW_GROUP"
        const val CONTACT_TYPE_MEMBERS = "MEMBERS"
    }
}
