/*
 * Shows a received chat message made of images: it rewrites remote image URLs, picks a single
 * image view or a grid, and for groupType 1 swaps each URL for a locally stored encrypted copy,
 * downloading any that are missing. bind stores the message and fills the binding, then
 * showImageMessageData cancels earlier download jobs, sets which views are visible and calls
 * loadSinglePhoto or loadListPhotos. Each finished download updates the image URL and calls the
 * same loader again on the main thread. currentItem and downloadJobs are kept across binds of this
 * recycled holder.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.NetworkUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ApiResponseError
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.base.chat.util.isLocalLink
import com.pribelia.base.chat.util.toast
import com.pribelia.full.R
import com.pribelia.full.databinding.RowMessageImageRecevierBinding
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.ui.main.chat.adapter.PhotoMessageAdapter
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AbstractItemClickListener
import com.pribelia.full.utils.ItemClickListener
import com.pribelia.lite.entity.ui.message.NeImage
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.repository.handlefile.DownloadRepository
import com.pribelia.lite.util.FileUtils
import com.pribelia.lite.util.getFileUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import com.pribelia.base.chat.android_utils.FileUtils as AndroidFileUtils

class MessageImageReceiverViewHolder(
    val _binding: RowMessageImageRecevierBinding,
    val context: Context,
    private val downloadRepository: DownloadRepository,
    private val contentClickListener: AbstractItemClickListener,
    private val themeHelperImpl: ThemeHelperImpl,
    private val groupType: Int,
) : BaseViewHolder<ViewDataBinding>(_binding) {

    /**
     * Stays null until setItemLongClickAction is called; while null, long presses on grid images
     * do nothing.
     */
    private var actionLongClick: ItemClickListener? = null
    /**
     * Message from the latest bind; the grid's long-press callback reads it at press time rather
     * than capturing it.
     */
    private var currentItem : NeMessage? = null
    /**
     * Width requested from the image loader in place of the real width when the image is wider
     * than 1440.
     */
    private val hdWidth = 1280
    /**
     * Jobs from the previous showImageMessageData call; each new call cancels and clears them
     * before starting others.
     */
    private val downloadJobs = mutableListOf<Job>()

    fun bind(
        message: NeMessage?,
        members: List<NeUser>,
        messagePosition: MessagePosition,
        isSingle: Boolean,
        isPinMessage: Boolean,
        avatarCallback: () -> Unit
    ) {
        // A null message returns at once, so the row keeps whatever the previous bind showed.
        message?.let {
            this.currentItem = it
            _binding.item = it
            _binding.messagePosition = messagePosition
            _binding.receiverColor = themeHelperImpl.mainColor
            _binding.isSingle = isSingle
            _binding.isPinMessage = isPinMessage
            // sub_index falls back to index. Only URLs whose isLocalLink() is false are passed
            // through getFileUrl; local links and null URLs are left as they are.
            it.attachment?.images?.forEach { img ->
                img.sub_index = img.sub_index ?: img.index
                if (img.url?.isLocalLink() == false) {
                    img.url = img.url?.let { url -> getFileUrl(url) }
                }
            }

            _binding.ivAvatarReceiver.clickDebounce {
                avatarCallback.invoke()
            }
            // A message with no attachment gives an empty list, which hides every image view.
            val lstImages = it.attachment?.images ?: emptyList()

            showImageMessageData(lstImages, it)

            themeHelperImpl.setThemeColorForViews(
                _binding.imgSortPinMessage
            )
        }
    }

    private fun showImageMessageData(lstData: List<NeImage>, neMessage: NeMessage) {
        // Cancelled first so that downloads started for an earlier message do not keep going for
        // this one.
        downloadJobs.forEach { it.cancel() }
        downloadJobs.clear()
        // Returning here with both image views and the progress bar hidden.
        if (lstData.isEmpty()) {
            _binding.recyclerView.visibility = View.GONE
            _binding.ivPhoto.visibility = View.GONE
            _binding.progressBar.visibility = View.GONE
            return
        }
        // The empty case has already returned, so true here means exactly one image. In that case
        // the progress bar is left for loadSinglePhoto to set.
        val isSingleFile = lstData.size <= 1
        if (isSingleFile) {
            _binding.recyclerView.visibility = View.GONE
            _binding.ivPhoto.visibility = View.VISIBLE
        } else {
            _binding.recyclerView.visibility = View.VISIBLE
            _binding.ivPhoto.visibility = View.GONE
            _binding.progressBar.visibility = View.GONE
        }
        // For groupType 1, images are read from a per-message secret folder rather than straight
        // from their URLs.
        if (groupType == 1) {
            // Images are kept encrypted in the secret folder; download and store them when missing
            for ((index, neImage) in lstData.withIndex()) {
                neImage.isLoading = true
                // uid is the last path segment of the URL, e.g. "files/x/abc.jpg" gives "abc.jpg",
                // and the local copy is expected at secretFolder/messageId/abc.jpg.
                val uid = neImage.url?.split("/")?.last()
                val secretFilePath = FileUtils.getSecretFolderPath() + "/" + neMessage.id + "/" + uid
                // A stored copy is used at once: the image is marked loaded and its URL is
                // replaced with the local path before the view is drawn.
                if (AndroidFileUtils.isFileExists(secretFilePath)) {
                    neImage.isLoading = false
                    lstData[index].url = secretFilePath
                    if (isSingleFile) {
                        loadSinglePhoto(lstData[0], neMessage)
                    } else {
                        loadListPhotos(lstData, neMessage)
                    }
                } else {
                    // The view is drawn first with isLoading still true, so a single image shows
                    // the progress bar while the download runs.
                    if (isSingleFile) {
                        loadSinglePhoto(lstData[0], neMessage)
                    } else {
                        loadListPhotos(lstData, neMessage)
                    }
                    // Runs on the IO dispatcher. On success the body is saved under the message's
                    // secret folder and the returned path becomes the image URL. ApiResponseError
                    // is ignored, so that image stays in its loading state.
                    downloadJobs += CoroutineScope(Dispatchers.IO).launch {
                        downloadRepository.downloadFiles(arrayListOf(neImage.url)).collect {
                            when (it) {
                                is ApiResponseSuccess -> {
                                    it.data?.let { response ->
                                        val responseBody = response as ResponseBody
                                        uid?.let { it1 ->
                                            val decryptFilePath = FileUtils.saveEncryptedFileToLocal(
                                                responseBody,
                                                FileUtils.getSecretFolderPath() + "/" + neMessage.id,
                                                it1
                                            )
                                            neImage.isLoading = false
                                            lstData[index].url = decryptFilePath
                                            // Switched to Main because the loaders change views.
                                            withContext(Dispatchers.Main) {
                                                if (isSingleFile) {
                                                    loadSinglePhoto(lstData[0], neMessage)
                                                } else {
                                                    loadListPhotos(lstData, neMessage)
                                                }
                                            }
                                        }
                                    }
                                }

                                is ApiResponseError -> {
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // All other group types use the URLs as they are, with isLoading left untouched.
            if (isSingleFile) {
                loadSinglePhoto(lstData[0], neMessage)
            } else {
                loadListPhotos(lstData, neMessage)
            }
        }
    }

    private fun loadSinglePhoto(neImage: NeImage, neMessage: NeMessage) {
        // A loading image shows the spinner and clears any bitmap left in the recycled view.
        if (neImage.isLoading == true) {
            _binding.progressBar.visibility = View.VISIBLE
            _binding.ivPhoto.setImageDrawable(null)
        } else {
            _binding.progressBar.visibility = View.GONE
            // A missing width counts as 720 and a missing height as 960. Width 2000 and height
            // 1500 gives loadImage(url, 1280, 1500); width 800 passes through unchanged.
            if ((neImage.width ?: 720) > 1440) {
                _binding.ivPhoto.loadImage(neImage.url, hdWidth, neImage.height ?: 960)
            } else {
                _binding.ivPhoto.loadImage(neImage.url, neImage.width ?: 720, neImage.height ?: 960)
            }
            _binding.ivPhoto.clickDebounce {
                Logger.d("ItemClicked: $position - UID: ${neImage.url}")
                neImage.url?.let {
                    // Offline, the viewer opens only for a local path; otherwise a
                    // connection-error toast is shown.
                    if (NetworkUtils.isConnected() || it.isLocalLink()) {
                        contentClickListener.onDisplayImage(
                            mutableListOf(it),
                            0, false, neMessage.id
                        )
                    } else {
                        context.toast(R.string.common_error_connect)
                    }
                }
            }
        }
    }

    private fun loadListPhotos(lstData: List<NeImage>, neMessage: NeMessage) {
        _binding.recyclerView.apply {
            // Three columns for more than two images, otherwise two; e.g. 2 images give 2 columns
            // and 5 give 3.
            val column = when (lstData.size > 2) {
                true -> 3
                else -> 2
            }
            // A new layout manager and adapter are created on every call, including after each
            // finished download.
            this.layoutManager = GridLayoutManager(context, column)
            this.adapter = PhotoMessageAdapter(
                context,
                neMessage,
                column,
                { pos, neImage ->
                    Logger.d("ItemClicked: pos = $pos, url = ${neImage.url}")
                    // URLs are read when the image is clicked, so local paths set by downloads
                    // that have finished are used.
                    val listUrl: List<String> = lstData.map { it.url }.filterNotNull()

                    // Offline, only the first URL decides whether the viewer may open.
                    if (NetworkUtils.isConnected() || listUrl[0].isLocalLink()) {
                        contentClickListener.onDisplayImage(
                            listUrl,
                            pos, false, neMessage.id
                        )
                    } else {
                        context.toast(R.string.common_error_connect)
                    }
                },
                {
                    // Reports the message currently bound, not the one bound when the adapter was
                    // built.
                    currentItem?.let {
                        actionLongClick?.onLongItemClick(it)
                    }
                }
            )
        }
        // Hands the image list to the adapter that was just created.
        updateListPhoto(lstData)
    }

    /**
     * The safe cast makes this a no-op when the adapter is not a PhotoMessageAdapter.
     */
    private fun updateListPhoto(lstData: List<NeImage>) {
        (_binding.recyclerView.adapter as? PhotoMessageAdapter)?.display(lstData)
    }

    fun setItemLongClickAction(clickListener: ItemClickListener) {
        this.actionLongClick = clickListener
    }
}
