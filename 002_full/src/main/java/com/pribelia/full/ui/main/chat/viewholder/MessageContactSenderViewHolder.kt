/*
 * Holds a sender-side contact message row and has no bind logic of its own. The create factory is
 * the way to build it, inflating row_message_contact_sender through DataBindingUtil.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.full.R
import com.pribelia.full.databinding.RowMessageContactSenderBinding

class MessageContactSenderViewHolder(
    binding: RowMessageContactSenderBinding
) : BaseViewHolder<ViewDataBinding>(binding) {

    companion object {
        fun create(parent: ViewGroup): MessageContactSenderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return MessageContactSenderViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.row_message_contact_sender,
                    parent,
                    false
                )
            )
        }
    }

}
