package com.pribelia.base.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.pribelia.base.chat.binding.clickDebounce

/**
 * BaseListAdapter with one data-binding layout for all rows. A tap on a row calls itemClick;
 * subclasses fill rows in bind.
 */
abstract class BaseListSimpleAdapter<T, DB : ViewDataBinding>(
    itemClick: ((T, View, Int) -> Unit)? = null,
    diffUtil: DiffUtil.ItemCallback<T>
) : BaseListAdapter<T, DB>(itemClick, diffUtil) {

    /** Layout of a row, whose root must be a data-binding layout. */
    @get:LayoutRes
    abstract val layout: Int

    abstract fun bind(item: T, holder: BaseViewHolder<DB>, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<DB> =
        BaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<DB>, position: Int) {
        val item = getItem(position)
        itemClick?.let { click ->
            holder.itemView.clickDebounce { click(item, holder.itemView, holder.bindingAdapterPosition) }
        }
        bind(item, holder, position)
        holder.binding.executePendingBindings()
    }
}
