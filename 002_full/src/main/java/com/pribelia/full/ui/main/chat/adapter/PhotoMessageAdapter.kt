/*
 * Shows the images of one chat message as a grid of square thumbnails whose size follows the
 * column count passed in. Each bind gives the row the whole message and its position, then either
 * shows a progress bar or loads the image URL without the cache. Taps forward the position and
 * image to imageClick, and long presses call imageLongClick. A private diff callback decides which
 * rows change when a new image list is submitted.
 */
package com.pribelia.full.ui.main.chat.adapter

import android.content.Context
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.pribelia.base.chat.adapter.BaseListSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.util.getDimension
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemPhotoInChatRowBinding
import com.pribelia.lite.entity.ui.message.NeImage
import com.pribelia.lite.entity.ui.message.NeMessage

class PhotoMessageAdapter(
    private val context: Context,
    private val message: NeMessage,
    private val column: Int,
    private val imageClick: (Int, NeImage) -> Unit,
    private val imageLongClick: () -> Unit
) :
    BaseListSimpleAdapter<NeImage, ItemPhotoInChatRowBinding>(diffUtil = NeImageDiffUtilCallback() as NeImageDiffUtilCallback) {

    private val layoutRes = R.layout.item_photo_in_chat_row

    override val layout: Int get() {
        return layoutRes
    }

    override fun bind(
        item: NeImage,
        holder: BaseViewHolder<ItemPhotoInChatRowBinding>,
        position: Int
    ) {
        holder.binding.neMessage = message
        holder.binding.index = position

        holder.binding.ivPhotoItem.requestLayout()
        // Two columns give 120dp squares and three give 90dp. Any other count leaves whatever size
        // the layout or an earlier bind set.
        when {
            column == 2 -> {
                holder.binding.ivPhotoItem.layoutParams.width = getDimension(
                    context,
                    R.dimen.dp_120
                ).toInt()
                holder.binding.ivPhotoItem.layoutParams.height = getDimension(
                    context,
                    R.dimen.dp_120
                ).toInt()
            }
            column == 3 -> {
                holder.binding.ivPhotoItem.layoutParams.width = getDimension(
                    context,
                    R.dimen.dp_90
                ).toInt()
                holder.binding.ivPhotoItem.layoutParams.height = getDimension(
                    context,
                    R.dimen.dp_90
                ).toInt()
            }
        }

        // Only an encrypted message's image that is still marked loading shows the spinner and
        // skips loading. A null isLoading counts as not loading, and unencrypted messages always
        // load at once.
        if (message.isEncrypted()) {
            if (item.isLoading == true) {
                holder.binding.progressBar.isVisible = true
            } else {
                holder.binding.progressBar.isGone = true
                holder.binding.ivPhotoItem.loadImage(item.url, skipCache = true)
            }
        } else {
            holder.binding.progressBar.isGone = true
            holder.binding.ivPhotoItem.loadImage(item.url, skipCache = true)
        }
        holder.binding.ivPhotoItem.clickDebounce {
            imageClick.invoke(position, item)
        }

        // Returning false leaves the long press unconsumed.
        holder.binding.ivPhotoItem.setOnLongClickListener {
            imageLongClick.invoke()
            false
        }
    }

    /**
     * Rows count as the same image only when the images are equal. Their content is unchanged when
     * url and index both match, so any other field change triggers no rebind.
     */
    private class NeImageDiffUtilCallback : DiffUtil.ItemCallback<NeImage>() {
        override fun areItemsTheSame(oldItem: NeImage, newItem: NeImage): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: NeImage, newItem: NeImage): Boolean {
            return oldItem.url == newItem.url && oldItem.index == newItem.index
        }
    }
}
