/*
 * Lists local files in item_photo rows, each bound by MediaViewHolder with the current media type
 * and a listener that forwards a picked file to the parent's onSelectedDocument. setType and
 * setParentCallback store values that are read at each later bind, so set them before rows are
 * bound. The file icon is tinted by the optional theme helper.
 */
package com.pribelia.full.ui.main.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.pribelia.base.chat.adapter.BaseListAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemPhotoBinding
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.ui.local.LocalFileModel

class SelectDocumentAdapter(
    private val themeHelperImpl: ThemeHelperImpl? = null,
) : BaseListAdapter<LocalFileModel, ItemPhotoBinding>(diff = SelectMediaDiff()) {

    private var callbackToParent: SelectDocumentAction? = null
    /**
     * Stays FILE until setType is called; rows already bound keep the old type until they are
     * rebound.
     */
    private var mediaType: MediaType = MediaType.FILE

    override fun getItemCount(): Int = getData.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemPhotoBinding> {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_photo, parent, false
        ) as ItemPhotoBinding
        return MediaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemPhotoBinding>, position: Int) {
        val item = getItem(position)
        // A null item, or one whose filePath fails isNotNull, is not bound and the row keeps its
        // earlier content, but it still gets the theme tint.
        if(item?.filePath.isNotNull()) {
            (holder as MediaViewHolder).bind(
                item!!,
                mediaType,
                object :
                    SelectedMediaAction {
                    override fun selectedDocumentAction(docIndex: Int, result: LocalFileModel) {
                        // docIndex is ignored; if no parent callback has been set, the pick is
                        // dropped.
                        callbackToParent?.onSelectedDocument(result)
                    }
                })
        }
        // switch color dark+light
        themeHelperImpl?.setThemeColorForViews(holder.binding.imgFile)
    }

    fun setItems(items: MutableList<LocalFileModel>) {
        display(items)
    }

    fun setType(type: MediaType) {
        mediaType = type
    }

    fun setParentCallback(callback: SelectDocumentAction) {
        callbackToParent = callback
    }

    private class SelectMediaDiff : DiffUtil.ItemCallback<LocalFileModel>() {
        /**
         * Identity uses ==, so a model that is not equal to the old one counts as a different item
         * rather than an update.
         */
        override fun areItemsTheSame(oldItem: LocalFileModel, newItem: LocalFileModel) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: LocalFileModel, newItem: LocalFileModel) =
            oldItem.filePath == newItem.filePath &&
                    oldItem.fileType == newItem.fileType &&
                    oldItem.fileName == newItem.fileName &&
                    oldItem.fileSize == newItem.fileSize
    }

}
