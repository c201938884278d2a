/*
 * Shows reply image previews as a list of string items, each loaded into an image view. The row
 * layout depends on the list's total size, not on the position. One item uses the 3pic row, four
 * items use the 6pic row, and any other count uses the 9pic row, so all rows in one list share a
 * type. Binding sets the item and a divider flag, then loads the string into the row's first image
 * view. Items are compared by string equality for diffing.
 */
package com.pribelia.full.widget.chat_footer

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.pribelia.base.chat.adapter.BaseMultiTypeListSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.full.R
import com.pribelia.full.databinding.RowImageMessage3picBinding
import com.pribelia.full.databinding.RowImageMessage6picBinding
import com.pribelia.full.databinding.RowImageMessage9picBinding

class ReplyImageMessageAdapter :
    BaseMultiTypeListSimpleAdapter<String, ViewDataBinding>(null, FooterDiff()) {

    override fun bindMultiType(position: Int): Int {
        // Every valid position is below itemCount, so every row gets the type chosen by the count.
        return if (position <= itemCount) {
            when (itemCount) {
                1 -> {
                    1
                }
                4 -> {
                    2
                }
                else -> 3
            }
        } else {
            -1
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ViewDataBinding> {
        // Any type other than 1 or 2, including -1, falls back to the 9pic layout.
        return when (viewType) {
            1 -> {
                BaseViewHolder(inflateView<RowImageMessage3picBinding>(parent, R.layout.row_image_message_3pic))
            }
            2 -> {
                BaseViewHolder(inflateView<RowImageMessage6picBinding>(parent, R.layout.row_image_message_6pic))
            }
            else -> {
                BaseViewHolder(inflateView<RowImageMessage9picBinding>(parent, R.layout.row_image_message_9pic))
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        getItem(position)?.let { bean ->
            when (getItemViewType(position)) {
                1 -> {
                    (holder.binding as RowImageMessage3picBinding).apply {
                        item = bean
                        // Only the last row has no divider; with three items, rows 0 and 1 get
                        // one.
                        hasDivider = holder.layoutPosition != itemCount - 1
                        imgOneImage.loadImage(bean)
                    }
                }
                2 -> {
                    (holder.binding as RowImageMessage6picBinding).apply {
                        item = bean
                        hasDivider = holder.layoutPosition != itemCount - 1
                        imgTwoImage1.loadImage(bean)
                    }
                }
                else -> {
                    (holder.binding as RowImageMessage9picBinding).apply {
                        item = bean
                        hasDivider = holder.layoutPosition != itemCount - 1
                        imgTwoImage1.loadImage(bean)
                    }
                }
            }
            // Applies item and hasDivider right away, so the row is laid out with its data already
            // bound.
            holder.binding.executePendingBindings()
        }
    }

    /**
     * Equal strings count as both the same item and the same content, so duplicate entries cannot
     * be told apart.
     */
    private class FooterDiff : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem


        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem

    }
}
