package com.pribelia.base.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

/**
 * BaseListAdapter with several row types: bindMultiType gives the view type of a position, and
 * subclasses create and fill the holders. inflateView inflates a row layout for them.
 */
abstract class BaseMultiTypeListSimpleAdapter<T, DB : ViewDataBinding>(
    itemClick: ((T, View, Int) -> Unit)? = null,
    diffCallback: DiffUtil.ItemCallback<T>
) : BaseListAdapter<T, DB>(itemClick, diffCallback) {

    abstract fun bindMultiType(position: Int): Int

    override fun getItemViewType(position: Int): Int = bindMultiType(position)

    /** Inflates the data-binding layout layoutRes for a row of parent, not yet attached. */
    fun <B : ViewDataBinding> inflateView(parent: ViewGroup, @LayoutRes layoutRes: Int): B =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutRes, parent, false)

    @JvmName("inflateViewIn")
    fun <B : ViewDataBinding> ViewGroup.inflateView(@LayoutRes layoutRes: Int): B =
        inflateView(this, layoutRes)
}
