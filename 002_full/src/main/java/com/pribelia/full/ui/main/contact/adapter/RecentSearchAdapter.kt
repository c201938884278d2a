/*
 * Shows search results as a multi-type list of contacts, groups, section headers, invite rows,
 * add-contact rows and a "view more" row. setData saves the caller's full list in totalItem and
 * builds a trimmed copy for display: when the list opens with a contact header, it keeps at most
 * five contact results and adds a "more" row. Tapping that row redisplays totalItem. Each bind
 * method casts the holder's binding to the layout inflated for its view type and wires debounced
 * clicks to the constructor callbacks. Matched text is coloured by spanText using FILTER_SEARCH,
 * which lives in the companion and is shared by every adapter instance.
 */
package com.pribelia.full.ui.main.contact.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil.ItemCallback

import com.pribelia.base.chat.adapter.BaseMultiTypeListSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemAddContactLocalSearchBinding
import com.pribelia.full.databinding.ItemAddContactRegisterSearchBinding
import com.pribelia.full.databinding.ItemInviteSearchBinding
import com.pribelia.full.databinding.ItemMoreSearchBinding
import com.pribelia.full.databinding.ItemRcvUserGroupHeaderBinding
import com.pribelia.full.databinding.ItemResultSearchBinding
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.SearchUtil
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecentSearchAdapter(
    itemClick: ((RecentSearchAdapter.SubNeItem, View, Int) -> Unit)?,
    private val contactClick: (NeUser, Boolean) -> Unit,// true from a search result, false from a registered contact
    private val groupClick: (NeGroup) -> Unit,
    private val inviteFriendClick: (NeUser) -> Unit,
    private val saveRegisterContactClick: (NeUser) -> Unit,
    private val saveLocalContact: (NeUser) -> Unit,
    private val themeHelperImpl: ThemeHelperImpl
) : BaseMultiTypeListSimpleAdapter<RecentSearchAdapter.SubNeItem, ViewDataBinding>(itemClick, DiffCallBack()) {

    companion object {
        const val TYPE_RESULT_CONTACT_SEARCH = 1
        const val TYPE_RESULT_GROUP_SEARCH = 2
        const val TYPE_HEADER_SEARCH = 3
        const val TYPE_INVITE_FRIEND = 4
        const val TYPE_ADD_CONTACT_REGISTER = 5
        const val TYPE_ADD_CONTACT_LOCAL = 6
        const val TYPE_MORE_SEARCH_CONTACT = 7

        const val TYPE_HEADER_CONTACT = 100
        const val TYPE_HEADER_GROUP = 101

        /**
         * Written by setData from an IO coroutine and read by the bind methods, so a newer filter
         * set by any instance changes the highlighting of rows bound afterwards in all instances.
         */
        private var FILTER_SEARCH = ""
        private var COLOR_TEXT_HIGHLIGHT = Color.RED
        private var COLOR_TEXT_NORMAL = Color.BLACK

        /**
         * For each key, colours only the first case-insensitive occurrence in the content. For
         * example, key "an" in "Anna" lowercases to "anna", indexOf returns 0, and characters 0 to
         * 2 are coloured. Null content returns an empty spannable.
         */
        private fun spanText(filter: String, contentText: String?): Spannable {
            contentText?.let {
                val spannable = SpannableString(it)

                val contentBuilder = it.lowercase(Locale.getDefault())
                SearchUtil.getFilterKeysFromFilter(filter).forEach { key ->
                    if (key.isNotEmpty() && contentBuilder.contains(key.lowercase(Locale.getDefault()))) {
                        val strInsensitive: String = key
                        val strInsensitiveSize = strInsensitive.length
                        val start = contentBuilder.indexOf(key, ignoreCase = true)

                        // A new span object is made for each key because setting one span object
                        // again moves it rather than adding a second highlight.
                        val spanForegroundColor = ForegroundColorSpan(COLOR_TEXT_HIGHLIGHT)
                        spannable.setSpan(
                            spanForegroundColor,
                            start,
                            start + strInsensitiveSize,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }
                return spannable
            } ?: return SpannableString("")
        }
    }

    /**
     * The full list from the last setData call, without the extra "more" row. bindSearchMore shows
     * this list when that row is tapped.
     */
    internal val totalItem = mutableListOf<SubNeItem>()

    /**
     * A missing item gives type 0, which no branch names, so onCreateViewHolder inflates the
     * result layout for it and onBindViewHolder binds nothing.
     */
    override fun bindMultiType(position: Int) = getItem(position)?._type ?: 0

    fun setData(
        listSubNeItem: List<SubNeItem>,
        filter: String = "",
        lifecycleScope: LifecycleCoroutineScope
    ) {
        // totalItem is replaced on the main thread so bind and click code, which run there, never
        // see it half-filled.
        lifecycleScope.launch(Dispatchers.IO) {
            FILTER_SEARCH = filter

            withContext(Dispatchers.Main) {
                totalItem.clear()
                totalItem.addAll(listSubNeItem)
            }

            val listNew = mutableListOf<SubNeItem>()
            // Trimming applies only when the first item is a contact header. For example, a
            // header, eight contacts, a group header and two groups becomes the header, five
            // contacts, a "more" row, the group header and the two groups. The sixth contact
            // becomes the "more" row, the seventh and eighth are dropped, and non-contact items
            // keep their places. With exactly five contacts, no "more" row is added.
            if (listSubNeItem.isNotEmpty() && listSubNeItem[0]._type == TYPE_HEADER_SEARCH && listSubNeItem[0]._neHeader == TYPE_HEADER_CONTACT) {
                var sizeContact = 0
                listSubNeItem.forEach {
                    if (it._type != TYPE_RESULT_CONTACT_SEARCH) {
                        listNew.add(it)
                    } else {
                        if (sizeContact < 5) {
                            listNew.add(it)
                            sizeContact++
                        } else if (sizeContact == 5) {
                            listNew.add(SubNeItem(_type = TYPE_MORE_SEARCH_CONTACT))
                            sizeContact++
                        }
                    }
                }
            } else {
                listNew.addAll(listSubNeItem)
            }

            // The trimmed list goes to display, while totalItem keeps the untrimmed one.
            display(listNew)
        }
    }

    /**
     * Group results and unknown types reuse the contact result layout, so ItemResultSearchBinding
     * casts stay valid for them.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ViewDataBinding> = when (viewType) {
        TYPE_RESULT_CONTACT_SEARCH -> {
            BaseViewHolder(parent.inflateView<ItemResultSearchBinding>(R.layout.item_result_search))
        }
        TYPE_RESULT_GROUP_SEARCH -> {
            BaseViewHolder(parent.inflateView<ItemResultSearchBinding>(R.layout.item_result_search))
        }
        TYPE_HEADER_SEARCH -> {
            BaseViewHolder(parent.inflateView<ItemRcvUserGroupHeaderBinding>(R.layout.item_rcv_user_group_header))
        }
        TYPE_INVITE_FRIEND -> {
            BaseViewHolder(parent.inflateView<ItemInviteSearchBinding>(R.layout.item_invite_search))
        }
        TYPE_ADD_CONTACT_REGISTER -> {
            BaseViewHolder(parent.inflateView<ItemAddContactRegisterSearchBinding>(R.layout.item_add_contact_register_search))
        }
        TYPE_ADD_CONTACT_LOCAL -> {
            BaseViewHolder(parent.inflateView<ItemAddContactLocalSearchBinding>(R.layout.item_add_contact_local_search))
        }
        TYPE_MORE_SEARCH_CONTACT -> {
            BaseViewHolder(parent.inflateView<ItemMoreSearchBinding>(R.layout.item_more_search))
        }
        else -> {
            BaseViewHolder(parent.inflateView<ItemResultSearchBinding>(R.layout.item_result_search))
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ViewDataBinding>,
        position: Int
    ) {
        getItem(position)?.run {
            val itemHolder = holder

            // Each bind method casts to the binding class chosen in onCreateViewHolder for the
            // same type, so the two whens must stay in step or the cast throws ClassCastException.
            when (getItemViewType(position)) {
                TYPE_RESULT_CONTACT_SEARCH -> bindContactSearch(itemHolder, _neUser)
                TYPE_RESULT_GROUP_SEARCH -> bindGroupSearch(itemHolder, _neGroup)
                TYPE_HEADER_SEARCH -> bindHeaderSearch(itemHolder, _neHeader)
                TYPE_INVITE_FRIEND -> bindInviteFriend(itemHolder, _neUser)
                TYPE_ADD_CONTACT_REGISTER -> bindAddContactRegistered(itemHolder, _neUser)
                TYPE_ADD_CONTACT_LOCAL -> bindAddContactLocal(itemHolder, _neUser)
                TYPE_MORE_SEARCH_CONTACT -> bindSearchMore(itemHolder)
            }

            // Applies binding variables now instead of at the next frame, so a recycled row does
            // not briefly show the previous item's data.
            holder.binding.executePendingBindings()
        }
    }

    private fun bindContactSearch(
        holder: BaseViewHolder<ViewDataBinding>,
        neContact: NeUser?
    ) {
        val binding = holder.binding as ItemResultSearchBinding
        neContact?.let { contact ->
            binding.avatarUrl = contact.getDisplayAvatar
            binding.displayName = contact.getDisplayName
            binding.tvDisplayName.text = spanText(FILTER_SEARCH, contact.getDisplayName)
            binding.llMain.clickDebounce{
                // true marks a tap on a search result. The registered-contact row passes false for
                // the same callback.
                contactClick.invoke(contact, true)
            }
        }
    }

    private fun bindGroupSearch(
        holder: BaseViewHolder<ViewDataBinding>,
        neGroup: NeGroup?
    ) {
        val binding = holder.binding as ItemResultSearchBinding
        neGroup?.let { group ->
            binding.avatarUrl = group.getDisplayAvatar
            binding.displayName = group.getDisplayName
            binding.tvDisplayName.text = spanText(FILTER_SEARCH, group.getDisplayName)
            binding.llMain.clickDebounce{
                groupClick.invoke(group)
            }
        }
    }

    private fun bindHeaderSearch(
        holder: BaseViewHolder<ViewDataBinding>,
        neHeader: Int?
    ) {
        val binding = holder.binding as ItemRcvUserGroupHeaderBinding
        neHeader?.let {
            // Any header value other than TYPE_HEADER_CONTACT gets the conversation title.
            binding.header =
                if (it == TYPE_HEADER_CONTACT) holder.itemView.context.resources.getString(R.string.search_title_contact)
                else holder.itemView.context.resources.getString(R.string.search_title_conversation)
        }
    }

    private fun bindInviteFriend(
        holder: BaseViewHolder<ViewDataBinding>,
        neContact: NeUser?
    ) {
        val binding = holder.binding as ItemInviteSearchBinding
        neContact?.let { contact ->
            binding.displayName = contact.getDisplayName
            binding.tvDisplayName.text = spanText(FILTER_SEARCH, contact.getDisplayName)
            binding.tvInvite.clickDebounce{
                inviteFriendClick.invoke(contact)
            }
            // Theming runs only when a contact is present, since it sits inside the null check.
            themeHelperImpl.setButtonBackgroundAndText(binding.tvInvite)
            themeHelperImpl.setThemeColorForSubBackground(binding.tvInvite)
        }
    }

    private fun bindAddContactRegistered(
        holder: BaseViewHolder<ViewDataBinding>,
        neContact: NeUser?
    ) {
        val binding = holder.binding as ItemAddContactRegisterSearchBinding
        neContact?.let { contact ->
            binding.avatarUrl = if (contact.avatar.isNullOrEmpty()) {
                ""
            } else {
                contact.getDisplayAvatar
            }
            binding.displayName = contact.getDisplayName
            binding.llMain.clickDebounce{
                contactClick.invoke(contact, false)
            }
            // The save button has its own callback, separate from the row tap that opens the
            // contact.
            binding.tvSave.clickDebounce{
                saveRegisterContactClick(contact)
            }
            themeHelperImpl.setButtonBackgroundAndText(binding.tvSave)
            themeHelperImpl.setThemeColorForSubBackground(binding.tvSave)
        }
    }

    private fun bindAddContactLocal(
        holder: BaseViewHolder<ViewDataBinding>,
        neContact: NeUser?
    ) {
        val binding = holder.binding as ItemAddContactLocalSearchBinding
        neContact?.let { contact ->
            binding.displayName = holder.itemView.context.resources.getString(R.string.contact_search_save) + ' ' + contact.getDisplayName
            binding.llMain.clickDebounce{
                saveLocalContact.invoke(contact)
            }
        }
        // Unlike the other add rows, theming here sits outside the null check and runs even when
        // the contact is null.
        themeHelperImpl.setThemeColorForViews(
            binding.ivAddContact,
            binding.tvName
        )
    }

    private fun bindSearchMore(
        holder: BaseViewHolder<ViewDataBinding>
    ) {
        val binding = holder.binding as ItemMoreSearchBinding
        binding.tvViewMore.clickDebounce{
            // totalItem never gets a "more" row from setData, so the redisplayed list shows every
            // contact without a cap.
            display(totalItem)
        }
    }

    /**
     * A plain class without an equals override, so == on two items compares references.
     */
    class SubNeItem(
        val _neUser: NeUser? = null,
        val _neGroup: NeGroup? = null,
        val _neHeader: Int? = null,
        val _type: Int
    )

    override fun getItemCount() = super.getItemCount()

    private class DiffCallBack : ItemCallback<SubNeItem>() {
        /**
         * Items count as the same when type, header and the NeUser and NeGroup references match
         * under their own equals.
         */
        override fun areItemsTheSame(
            oldItem: SubNeItem,
            newItem: SubNeItem
        ) = (oldItem._type == newItem._type &&
                oldItem._neHeader == newItem._neHeader &&
                oldItem._neUser == newItem._neUser &&
                oldItem._neGroup == newItem._neGroup)

        /**
         * Relies on SubNeItem's reference equality, so only the same instance counts as unchanged
         * content.
         */
        override fun areContentsTheSame(
            oldItem: SubNeItem,
            newItem: SubNeItem
        ) = (oldItem == newItem)
    }
}
