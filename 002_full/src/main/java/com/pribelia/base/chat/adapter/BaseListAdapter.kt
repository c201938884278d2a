package com.pribelia.base.chat.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * Adapter whose list is replaced with display; the change to the previous list is computed with
 * diff off the main thread and animated. itemClick is for subclasses to call when a row is
 * tapped.
 */
abstract class BaseListAdapter<T, DB : ViewDataBinding>(
    val itemClick: ((T, View, Int) -> Unit)? = null,
    diff: DiffUtil.ItemCallback<T>
) : ListAdapter<T, BaseViewHolder<DB>>(diff) {

    /** The list shown now. */
    val getData: List<T>
        get() = currentList

    /** Shows list (an empty list for null). */
    fun display(list: List<T>?) {
        submitList(list?.toList())
    }
}
