package com.pribelia.base.chat.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder of a data-binding row; itemView is the binding's root.
 */
open class BaseViewHolder<out DB : ViewDataBinding>(val binding: DB) : RecyclerView.ViewHolder(binding.root)
