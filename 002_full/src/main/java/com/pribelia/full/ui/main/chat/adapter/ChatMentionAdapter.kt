/*
 * Lists the users who can be mentioned in a chat and tints each row with the theme's main color.
 * The entry whose id is 1 is the "mention all" choice: its label comes from a string resource, and
 * the last four characters are colored with the main color. Every other entry shows the user's
 * display name. For list updates, DiffUtilCallback treats two entries as the same item when their
 * ids match and as unchanged when their display names match.
 */
package com.pribelia.full.ui.main.chat.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.pribelia.base.chat.adapter.BaseListSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemRcvMentionBinding
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.entity.ui.user.NeUser

class ChatMentionAdapter(
    itemClick: ((NeUser, View?, Int?) -> Unit)?,
    private val themeHelperImpl: ThemeHelperImpl
) :
    BaseListSimpleAdapter<NeUser, ItemRcvMentionBinding>(
        itemClick,
        diffUtil = DiffUtilCallback()
    ) {
    override val layout = R.layout.item_rcv_mention

    override fun bind(
        item: NeUser,
        holder: BaseViewHolder<ItemRcvMentionBinding>,
        position: Int
    ) {
        val binding = holder.binding
        binding.item = item
        binding.themeColor = themeHelperImpl.getMainColor()
        // For a user with a null id, only item and themeColor are bound, and the name and avatar
        // views are left as they were.
        item.id?.let { id ->
            when (id) {
                // Id 1 is reserved for the "mention all" entry instead of a real user.
                1L -> {
                    // special handling for mention all
                    binding.isMentionAll = true
                    binding.ivAvatar.isVisible = true
                    val strMentionAll = StringUtils.getString(R.string.text_mention_all)
                    val span = SpannableString(strMentionAll)
                    // The span covers the last four characters. For example, a 12-character string
                    // gets indices 8 to 12 (end exclusive) colored.
                    span.setSpan(
                        ForegroundColorSpan(themeHelperImpl.getMainColor()),
                        strMentionAll.length - 4,
                        strMentionAll.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvMentionName.text = span
                }
                else -> {
                    // mention of a single person
                    binding.isMentionAll = false
                    binding.ivAvatar.isVisible = true
                    binding.tvMentionName.text = item.getDisplayName
                }
            }
        }
    }

    private class DiffUtilCallback : DiffUtil.ItemCallback<NeUser>() {
        override fun areItemsTheSame(oldItem: NeUser, newItem: NeUser): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NeUser, newItem: NeUser): Boolean {
            // Only the display name is compared, so a change in any other field does not rebind
            // the row.
            return oldItem.getDisplayName == newItem.getDisplayName
        }
    }
}
