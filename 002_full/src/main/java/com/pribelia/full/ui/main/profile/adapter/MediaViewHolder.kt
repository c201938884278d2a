/*
 * Binds one list item as a document row showing name and size, or as a thumbnail for a photo, a
 * video with its duration, or a camera tile. A caller builds holders through create and then calls
 * bind with the item, the list's MediaType and a callback. bind stores the item and the callback
 * in fields, and the private doShow helpers read those fields to draw the item and to wire a
 * debounced click. setItemSelectUnSelect updates the selection badge from the item's index on its
 * own, so the badge can change without a full rebind.
 */
package com.pribelia.full.ui.main.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.android_utils.TimeUtils
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemPhotoBinding
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.ui.local.LocalFileModel

class MediaViewHolder(private val mediaItemHolder: ItemPhotoBinding) :
    BaseViewHolder<ItemPhotoBinding>(mediaItemHolder) {

    /**
     * Overwritten on every bind, even with null, and read by the doShow helpers and their click
     * lambdas.
     */
    private var localFileModel: LocalFileModel? = null
    private var mediaCallBackAction: SelectedMediaAction? = null

    companion object {
        /**
         * Inflates item_photo without attaching it to parent, because RecyclerView attaches item
         * views itself.
         */
        fun create(parent: ViewGroup): MediaViewHolder {
            return MediaViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_photo,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * For MediaType.FILE the document layout is used whatever the item's own fileType is; for any
     * other type, the item's fileType chooses between photo and video rendering.
     */
    fun bind(pathItem: LocalFileModel?, type: MediaType, callBack: SelectedMediaAction) {
        localFileModel = pathItem
        mediaCallBackAction = callBack
        if (type == MediaType.FILE) {
            mediaItemHolder.tvMediaDuration.isGone = true
            mediaItemHolder.imgPhoto.isGone = true
            mediaItemHolder.groupFile.isVisible = true
            doShowDocument()
        } else {
            //check selected file type
            mediaItemHolder.groupFile.isGone = true
            mediaItemHolder.imgPhoto.isVisible = true
            when (localFileModel?.fileType) {
                MediaType.PHOTO -> {
                    doShowPhoto()
                }
                MediaType.VIDEO -> {
                    doShowVideo()
                }
                else -> {
                    MediaType.PHOTO
                }
            }
        }
    }

    /**
     * Shows a fixed camera icon with the document group and the duration label hidden; no item or
     * callback is stored and no click handler is set here.
     */
    fun bindCamera() {
        mediaItemHolder.groupFile.isGone = true
        mediaItemHolder.imgPhoto.isVisible = true
        mediaItemHolder.tvMediaDuration.isGone = true
        mediaItemHolder.imgPhoto.setImageDrawable(
            ContextCompat.getDrawable(
                Utils.getApp(),
                R.drawable.ic_photo_camera_white
            )
        )
    }

    /**
     * A null model leaves the badge unchanged.
     */
    fun setItemSelectUnSelect(localFileModel: LocalFileModel?) {
        if (localFileModel != null) {
            // The badge appears only for a positive index, so index 3 shows "3". Index 0 hides the
            // badge, although its text is still set to "0".
            mediaItemHolder.imgCount.isVisible = localFileModel.index > 0
            mediaItemHolder.imgCount.text = localFileModel.index.toString()
        }
    }

    private fun doShowPhoto() {
        mediaItemHolder.imgPhoto.isVisible = true
        mediaItemHolder.tvMediaDuration.isGone = true
        localFileModel?.let { item ->
            mediaItemHolder.imgPhoto.loadImage(
                path = item.filePath,
                isRoundedCorner = true
            )
            // The first argument is true when index is 0, the same case in which the badge is
            // hidden. layoutPosition is read when the click happens, not when the item is bound.
            itemView.clickDebounce {
                mediaCallBackAction?.selectedMediaAction(
                    item.index == 0,
                    layoutPosition,
                    item
                )
            }
        }
    }

    private fun doShowVideo() {
        mediaItemHolder.imgPhoto.isVisible = true
        // Photos and videos both use imgPhoto for the thumbnail; only videos show the duration
        // label, which is visible even when no item is bound.
        mediaItemHolder.tvMediaDuration.isVisible = true
        localFileModel?.let { item ->
            mediaItemHolder.imgPhoto.loadImage(
                path = item.filePath,
                isRoundedCorner = true
            )
            mediaItemHolder.tvMediaDuration.text =
                TimeUtils.second2String(item.fileDuration)
            itemView.clickDebounce {
                mediaCallBackAction?.selectedMediaAction(
                    item.index == 0,
                    layoutPosition,
                    item
                )
            }
        }
    }

    private fun doShowDocument() {
        // The name and the extension fill the two arguments of format_file_name, and the size line
        // uses fileSizeText as given.
        localFileModel?.let { item ->
            mediaItemHolder.tvFileName.text = String.format(
                StringUtils.getString(R.string.format_file_name),
                item.fileName,
                item.fileExtension
            )
            mediaItemHolder.tvFileDescription.text = item.fileSizeText
            // Unlike photos and videos, a document click reports only the position and the item,
            // with no selection flag.
            itemView.clickDebounce { mediaCallBackAction?.selectedDocumentAction(layoutPosition, item) }
        }
    }
}
