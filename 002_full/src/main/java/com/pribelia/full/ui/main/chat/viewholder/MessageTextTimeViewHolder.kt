/*
 * Shows a date-time divider row in the chat. The create function inflates the layout, and bind
 * formats a timestamp given in seconds or longer units into the text view.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.util.DateTimeUtils.ParseDateTimeToString
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemChatTimeBinding

class MessageTextTimeViewHolder(binding: ItemChatTimeBinding) :
    BaseViewHolder<ViewDataBinding>(binding) {

    /**
     * A value with more than 10 digits is cut to its first 10 digits and read as seconds. For
     * example, 1700000000123 becomes 1700000000 and then 1700000000000 ms, while a 10-digit value
     * is simply multiplied by 1000.
     */
    @SuppressLint("SimpleDateFormat")
    fun bind(time: Long) {
        (binding as ItemChatTimeBinding).txtTime.text = ParseDateTimeToString.parse(
            if (time.toString().length > 10) time.toString().substring(0, 10)
                .toLong() * 1000 else time * 1000,
            "EEEE, dd/MM/yyyy HH:mm"
        )
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): MessageTextTimeViewHolder {
            // The layout is inflated with attachToRoot set to false, so the parent only supplies
            // layout parameters.
            val binding: ItemChatTimeBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_chat_time, parent, false
            )
            return MessageTextTimeViewHolder(binding)
        }
    }
}
