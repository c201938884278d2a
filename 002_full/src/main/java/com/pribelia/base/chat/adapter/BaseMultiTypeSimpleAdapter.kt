package com.pribelia.base.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over the mutable list all with several row types: bindMultiType gives the view type of
 * a position, and subclasses create and fill the holders.
 */
abstract class BaseMultiTypeSimpleAdapter<T, DB : ViewDataBinding>(
    val itemClick: ((T, View, Int) -> Unit)? = null
) : RecyclerView.Adapter<BaseViewHolder<DB>>() {

    /** Items shown, in order. After changing it directly, notify the adapter. */
    val all: MutableList<T> = mutableListOf()

    abstract fun bindMultiType(position: Int): Int

    /** Same list as all. */
    @JvmName("allItems")
    fun getAll(): MutableList<T> = all

    /** Replaces the items with list (none for null) and redraws the rows. */
    fun display(list: List<T>?) {
        all.clear()
        list?.let { all.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = all.size

    override fun getItemViewType(position: Int): Int = bindMultiType(position)

    /** Inflates the data-binding layout layoutRes for a row of parent, not yet attached. */
    fun <B : ViewDataBinding> inflateView(parent: ViewGroup, @LayoutRes layoutRes: Int): B =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutRes, parent, false)

    @JvmName("inflateViewIn")
    fun <B : ViewDataBinding> ViewGroup.inflateView(@LayoutRes layoutRes: Int): B =
        inflateView(this, layoutRes)
}
