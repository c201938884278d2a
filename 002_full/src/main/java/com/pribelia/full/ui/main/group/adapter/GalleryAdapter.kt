/*
 * Renders media of one kind, chosen by viewType: 12 uses the file gallery layout, and any other
 * value uses the photo/video tile layout. Every holder is inflated from that one layout, and bind
 * draws an item only when its mediaType equals viewType. Type 2 loads an image, and type 4 loads a
 * video preview with a play icon. In a secret chat, both are looked up first as local files under
 * FileUtils.secretFolderPath/messId, falling back to a URL from getFileUrl. List diffing goes
 * through DiffCallBack.
 */
package com.pribelia.full.ui.main.group.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.pribelia.base.chat.adapter.BaseListSimpleAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemRcvFileGalleryBinding
import com.pribelia.full.databinding.ItemRcvPhotoVideoGalleryBinding
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.entity.ui.media.NeMedia
import com.pribelia.lite.util.FileUtils
import com.pribelia.lite.util.getFileUrl
import com.pribelia.base.chat.android_utils.FileUtils as AndroidFileUtils

class GalleryAdapter(
    itemClick: ((NeMedia, View, Int) -> Unit)?,
    var viewType: Int,
    private val themeHelperImpl: ThemeHelperImpl,
    private val isSecretChat: Boolean =false
) : BaseListSimpleAdapter<NeMedia, ViewDataBinding>(itemClick, DiffCallBack()) {

    /**
     * Matches onCreateViewHolder, which picks the same two layouts from the same viewType field.
     */
    override val layout: Int
        get() = when (viewType) {
            12 -> {
                R.layout.item_rcv_file_gallery
            }
            else -> {
                R.layout.item_rcv_photo_video_gallery
            }
        }

    private var layoutInflater: LayoutInflater? = null

    /**
     * Ignores the viewType argument from RecyclerView and uses the adapter's own viewType field,
     * so all holders share one layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ViewDataBinding> {
        val customLayout =
            if (this.viewType == 12) R.layout.item_rcv_file_gallery
            else R.layout.item_rcv_photo_video_gallery
        // The inflater is created once from the first parent's context and reused for every later
        // holder.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(layoutInflater!!, customLayout, parent, false)
        return BaseViewHolder(binding)
    }

    override fun bind(
        item: NeMedia,
        holder: BaseViewHolder<ViewDataBinding>,
        position: Int
    ) {
        // Items whose mediaType differs from viewType are skipped entirely, which also keeps the
        // casts below matched to the inflated layout.
        if (item.mediaType == viewType) {
            when (item.mediaType) {
                4, 2 -> {
                    val mediaItemBinding: ItemRcvPhotoVideoGalleryBinding =
                        holder.binding as ItemRcvPhotoVideoGalleryBinding

                    if (item.mediaType == 2) {
                        var itemMediaUid: String? = null
                        // Prefers a local copy under secretFolderPath/messId, named first by
                        // mediaUid and then by row position. For example, messId "m1" at position
                        // 3 gives ".../m1/3". Otherwise it falls back to the URL built from mediaUid.
                        if (isSecretChat) {
                            val plainImagePathIdHasUin =
                                FileUtils.secretFolderPath + "/${item.messId}/${item.mediaUid}"
                            val plainImagePathIdWithIndex =
                                FileUtils.secretFolderPath + "/${item.messId}/${position}"
                            itemMediaUid = when {
                                AndroidFileUtils.isFileExists(plainImagePathIdHasUin) -> plainImagePathIdHasUin
                                AndroidFileUtils.isFileExists(plainImagePathIdWithIndex) -> plainImagePathIdWithIndex
                                else -> getFileUrl(item.mediaUid)
                            }
                        } else {
                            // A uid that splits into more than two parts on "/" is used as is. For
                            // example, "/storage/x.jpg" gives three parts, while a bare id "abc"
                            // gives one and goes through getFileUrl. A null uid becomes "" and
                            // also takes the getFileUrl branch.
                            itemMediaUid =
                                if (item.mediaUid.orEmpty().split("/").size > 2) item.mediaUid
                                else getFileUrl(item.mediaUid)
                        }
                        mediaItemBinding.ivPhoto.loadImage(
                            itemMediaUid,
                            radius = 5f,
                            loadThumbnail = true
                        )
                    } else {
                        if (isSecretChat) {
                            val tempThumbnailUrl =
                                FileUtils.secretFolderPath + "/" + item.messId + "/" + "video_thumbnail"
                            val tempVideoUrl =
                                FileUtils.secretFolderPath + "/" + item.messId + "/" + "0"
                            // Prefers a saved video_thumbnail file, then the file stored as 0 in
                            // the message folder, and only then the remote URL. The local branches
                            // pass a File rather than a path string.
                            when {
                                AndroidFileUtils.isFileExists(tempThumbnailUrl) -> {
                                    mediaItemBinding.ivPhoto.loadImage(
                                        AndroidFileUtils.getFileByPath(tempThumbnailUrl),
                                        radius = 5f,
                                        loadThumbnail = true
                                    )
                                }
                                AndroidFileUtils.isFileExists(tempVideoUrl) -> {
                                    mediaItemBinding.ivPhoto.loadImage(
                                        AndroidFileUtils.getFileByPath(tempVideoUrl),
                                        radius = 5f,
                                        loadThumbnail = true
                                    )
                                }
                                else -> {
                                    mediaItemBinding.ivPhoto.loadImage(
                                        getFileUrl(item.mediaUid),
                                        radius = 5f,
                                        loadThumbnail = true
                                    )
                                }
                            }
                        } else {
                            // Outside secret chats, uses the attachment's thumbnailUrl when isNull
                            // reports it present, and otherwise the media uid. These loads use the
                            // loader's defaults, with no radius or thumbnail flag.
                            if (isNull(item.attachments?.video?.thumbnailUrl)) {
                                mediaItemBinding.ivPhoto.loadImage(getFileUrl(item.mediaUid))
                            } else {
                                mediaItemBinding.ivPhoto.loadImage(getFileUrl(item.attachments?.video?.thumbnailUrl))
                            }
                        }

                        mediaItemBinding.ivTakePhoto.isVisible = true
                        mediaItemBinding.ivTakePhoto.setImageResource(R.drawable.ic_video_play_btn)
                    }
                }
                12 -> {
                    val mediaItemBinding: ItemRcvFileGalleryBinding =
                        holder.binding as ItemRcvFileGalleryBinding
                    // File rows take their content from the binding's item variable, and only the
                    // icon tint is set here.
                    mediaItemBinding.item = item
                    themeHelperImpl.setThemeColorForViews(mediaItemBinding.ivItemFile)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Item identity rests on NeMedia's equals, so an item whose fields changed may be seen as a
     * new item. Contents are then compared on mediaType, msgCreateAt and attachments alone.
     */
    private class DiffCallBack : DiffUtil.ItemCallback<NeMedia>() {
        override fun areItemsTheSame(
            oldItem: NeMedia,
            newItem: NeMedia
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: NeMedia,
            newItem: NeMedia
        ): Boolean {
            return oldItem.mediaType == newItem.mediaType
                    && oldItem.msgCreateAt == newItem.msgCreateAt
                    && oldItem.attachments == newItem.attachments
        }
    }
}
