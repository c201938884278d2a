/*
 * Shows local media files in a selectable grid where the first row, or any item whose filePath
 * equals the CAMERA name, opens the camera instead. Other rows bind with a callback that records
 * the selection order in each item's index field, counting up from 1; an index of 0 means
 * unselected. Selecting is limited by maxSelections, or by 9 when it is 0. Unselecting renumbers
 * every later selection down by one. Counts, the limit being hit and auto-close requests go to the
 * parent through SelectPhotoAction, so setParentCallback must run before binding or those events
 * are lost.
 */
package com.pribelia.full.ui.main.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.pribelia.base.chat.adapter.BaseListAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemPhotoBinding
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.ui.local.LocalFileModel

/**
 * A positive maxSelections is an exact limit and closes the picker when it is reached, while 0
 * falls back to a limit of 9 with no auto-close.
 */
class SelectMediaAdapter(private val maxSelections: Long) :
    BaseListAdapter<LocalFileModel, ItemPhotoBinding>(diff = SelectMediaDiff()) {

    private var callbackToParent: SelectPhotoAction? = null
    /**
     * Running count of selections made through this adapter; setItems does not reset it.
     */
    private var selectedItemCount = 0;
    /**
     * Order number of the item most recently unselected, used to shift later selections down.
     */
    private var indexUnSelect = 0
    /**
     * Passed to every bind, so setType only affects rows bound after it is called.
     */
    private var mediaType: MediaType = MediaType.PHOTO;

    override fun getItemCount(): Int = getData.size

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<ItemPhotoBinding> {
        val binding = DataBindingUtil.inflate<ItemPhotoBinding>(
            LayoutInflater.from(parent.context), R.layout.item_photo, parent, false
        )
        return MediaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemPhotoBinding>, position: Int) {
        val itemModel = getItem(position)
        if (isNotNull(itemModel?.filePath)) {
            // The first position, or an item marked as camera, opens the camera
            if (position == 0 || itemModel?.filePath == MediaType.CAMERA.name) {
                (holder as MediaViewHolder).bindCamera()
                holder.itemView.clickDebounce {
                    callbackToParent?.onOpenCamera()
                }
            } else {
                (holder as MediaViewHolder).bind(
                    itemModel,
                    mediaType,
                    object : SelectedMediaAction {
                        override fun selectedMediaAction(
                            isSelected: Boolean,
                            position: Int,
                            item: LocalFileModel
                        ) {
                            if (isSelected) {
                                // For example, with maxSelections 3 and a count of 2, the item
                                // gets index 3 and autoClose fires; with maxSelections 0 and a
                                // count of 9, selectFull fires instead.
                                if ((selectedItemCount < 9 && maxSelections == 0L) || (maxSelections > 0L && selectedItemCount < maxSelections)) {
                                    selectedItemCount++
                                    item.index = selectedItemCount
                                    holder.setItemSelectUnSelect(item)
                                    if (maxSelections > 0L && selectedItemCount.toLong() == maxSelections) {
                                        callbackToParent?.autoClose();
                                    }
                                } else {
                                    callbackToParent?.selectFull()
                                }
                            } else {
                                // For example, with A=1, B=2 and C=3, unselecting B sets
                                // indexUnSelect to 2, the count to 2 and C to 2, while A keeps 1.
                                indexUnSelect = item.index
                                selectedItemCount--
                                item.index = 0
                                holder.setItemSelectUnSelect(item);

                                //đưa item về vi trí chưa chọn và cập nhật lại thứ tự các item khác đã chọn
                                getData.mapIndexed { index, localFileModel ->
                                    if (localFileModel.index > 0 && localFileModel.index > indexUnSelect) {
                                        // Only items ranked after the removed one move down, and
                                        // each is redrawn with its model passed as the payload.
                                        localFileModel.index--
                                        notifyItemChanged(index, localFileModel)
                                    }
                                }
                            }
                            // The parent hears the count after every attempt, including one
                            // refused because the limit was reached.
                            callbackToParent?.updateCount(selectedItemCount);
                        }
                    })
                (holder as MediaViewHolder).setItemSelectUnSelect(itemModel)
            }
        }
    }

    fun setItems(items: List<LocalFileModel>) {
        display(items)
    }

    fun setType(type: MediaType) {
        mediaType = type
    }

    private class SelectMediaDiff : DiffUtil.ItemCallback<LocalFileModel>() {
        override fun areItemsTheSame(oldItem: LocalFileModel, newItem: LocalFileModel): Boolean {
            // Items match by LocalFileModel equality, while the content check below compares only
            // path, type, name and size, not index.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: LocalFileModel, newItem: LocalFileModel): Boolean {
            return oldItem.filePath == newItem.filePath
                    && oldItem.fileType == newItem.fileType
                    && oldItem.fileName == newItem.fileName
                    && oldItem.fileSize == newItem.fileSize
        }
    }

    fun getListSelectedPhotos(): List<LocalFileModel> {
        // Returns the selected items in list order, not in selection order.
        return getData.filter {
            it.index > 0
        }
    }

    fun setParentCallback(callback: SelectPhotoAction) {
        this.callbackToParent = callback
    }

}
