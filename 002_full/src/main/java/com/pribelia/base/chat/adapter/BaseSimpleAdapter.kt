package com.pribelia.base.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pribelia.base.chat.binding.clickDebounce

/**
 * Adapter over the mutable list data, with one data-binding layout for all rows. A tap on a row
 * calls itemClick with the item, the row view and its position; subclasses fill rows in bind.
 */
abstract class BaseSimpleAdapter<T, DB : ViewDataBinding>(
    val itemClick: ((T, View, Int) -> Unit)? = null
) : RecyclerView.Adapter<BaseViewHolder<DB>>() {

    /** Items shown, in order. After changing it directly, notify the adapter. */
    val data: MutableList<T> = mutableListOf()

    /** A copy of the items shown. */
    val all: List<T>
        @JvmName("allItems") get() = data.toList()

    /** Layout of a row, whose root must be a data-binding layout. */
    @get:LayoutRes
    abstract val layout: Int

    abstract fun bind(item: T, holder: BaseViewHolder<DB>, position: Int)

    fun getAll(): MutableList<T> = all.toMutableList()

    /** Replaces the items with list (none for null) and redraws the rows. */
    fun display(list: List<T>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    /** Appends [item] as the last row. */
    fun add(item: T) {
        data.add(item)
        notifyItemInserted(data.size - 1)
    }

    /** Removes the row of [item], if it is shown. */
    fun remove(item: T) {
        val index = data.indexOf(item)
        if (index < 0) return
        data.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<DB> =
        BaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<DB>, position: Int) {
        val item = data[position]
        itemClick?.let { click ->
            holder.itemView.clickDebounce { click(item, holder.itemView, holder.adapterPosition) }
        }
        bind(item, holder, position)
        holder.binding.executePendingBindings()
    }
}
