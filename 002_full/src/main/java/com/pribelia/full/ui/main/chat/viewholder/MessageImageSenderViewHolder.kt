/*
 * Binds one outgoing image message row. bind stores the message as currentItem, fills the
 * data-binding variables and adjusts each image's sub_index, loading flag and url.
 * showImageMessageData then shows either a single ImageView or a grid RecyclerView. In secret
 * chats (groupType 1), local file paths are worked out on an IO coroutine and applied on the main
 * thread only if the holder still shows the same message. Taps open the image viewer through
 * contentClickListener, and long presses on grid images go to the listener given to
 * setItemLongClickAction.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.NetworkUtils
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.isLocalLink
import com.pribelia.base.chat.util.isNull
import com.pribelia.base.chat.util.toast
import com.pribelia.full.R
import com.pribelia.full.databinding.RowMessageImageSenderBinding
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.ui.main.chat.adapter.PhotoMessageAdapter
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AbstractItemClickListener
import com.pribelia.full.utils.ItemClickListener
import com.pribelia.lite.entity.ui.message.NeImage
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.util.FileUtils
import com.pribelia.lite.util.getFileUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.pribelia.base.chat.android_utils.FileUtils as AndroidFileUtils

class MessageImageSenderViewHolder(
    val _binding: RowMessageImageSenderBinding,
    private val contentClickListener: AbstractItemClickListener,
    private val themeHelperImpl: ThemeHelperImpl,
    private val groupType: Int,
    private val preferencesHelperImpl: PreferencesHelperImpl
) : BaseViewHolder<ViewDataBinding>(_binding) {


    /**
     * A null message leaves every view as it was from the previous bind.
     */
    fun bind(message: NeMessage?,messagePosition: MessagePosition,isPinMessage:Boolean) {
        message?.let { item ->
            currentItem = item
            _binding.item = item
            _binding.messagePosition = messagePosition
            _binding.isPinMessage = isPinMessage
            _binding.privacySeenEnabled = preferencesHelperImpl.getPrivacySeenEnabled()
            item.attachment?.images?.forEach { image ->
                image.sub_index = image.sub_index ?: image.index
                // Status 0 marks every image as still loading.
                image.isLoading = item.status == 0L
                image.url?.let { url ->
                    if (!url.isLocalLink()) {
                        // Remote links are rewritten in place on the shared NeImage, while local
                        // links keep their path.
                        image.url = url.getFileUrl()
                    }
                }
            }
            showImageMessageData(item)
            // The secret chat tint takes priority over the status 5 tint. Clearing the tint in the
            // last branch stops a recycled row from keeping an earlier tint.
            if (groupType == 1) {
                themeHelperImpl.setThemeColorForSecretChat(
                    _binding.imgSend
                )
            } else if (item.status == 5L) {
                themeHelperImpl.setThemeColorForViews(
                    _binding.imgSend,
                )
            } else {
                _binding.imgSend.imageTintList = null
            }


            if (preferencesHelperImpl.getPrivacySeenEnabled()){
                _binding.tvSeen.visibility = View.VISIBLE
                // Status 1 shows sent, 4 shows received and 5 shows seen. Any other status, 0
                // included, falls back to the sent text.
                _binding.tvSeen.text = when (item.status) {
                    1L -> {
                        StringUtils.getString(R.string.str_message_sent)
                    }
                    4L -> {
                        StringUtils.getString(R.string.str_message_received)
                    }
                    5L -> {
                        StringUtils.getString(R.string.str_message_seen)
                    }
                    else -> StringUtils.getString(R.string.str_message_sent)
                }
            }else{
                _binding.tvSeen.visibility = View.GONE
            }

            // The pin icon is themed on every bind, whatever the message status.
            themeHelperImpl.setThemeColorForViews(_binding.imgSortPinMessage)
        }
    }


    private fun showImageMessageData(neMessage: NeMessage) {
        // A missing attachment or a missing image list becomes an empty list.
        val lstData = neMessage.attachment?.images ?: emptyList()
        if (lstData.isNull()) {
            _binding.recyclerView.visibility = View.GONE
            _binding.ivPhoto.visibility = View.GONE
            return
        }
        // One image uses ivPhoto, and two or more use the grid.
        val isSingleFile = lstData.size <= 1
        if (isSingleFile) {
            _binding.recyclerView.visibility = View.GONE
            _binding.ivPhoto.visibility = View.VISIBLE
        } else {
            _binding.recyclerView.visibility = View.VISIBLE
            _binding.ivPhoto.visibility = View.GONE
        }

        if (groupType == 1) {
            // Secret chat images are kept in the local secret folder; point each image at its local file
            CoroutineScope(Dispatchers.IO).launch {
                val localUrls = mutableMapOf<Int, String>()
                lstData.forEach {

                    val uid = if (it.url?.contains("https://",true) == true ) it.url?.split("/")?.last() else null
                    val localImageSecretPath =
                        "${FileUtils.getSecretFolderPath()}/${neMessage.id}"

                    if (uid != null) {
                        // A file saved under the image index is renamed to the uid. The url is
                        // then pointed at the uid path whether or not that file exists.
                        if (AndroidFileUtils.isFileExists("${localImageSecretPath}/${it.index}")) {
                            AndroidFileUtils.rename("${localImageSecretPath}/${it.index}", uid)
                        }

                        localUrls[it.index ?: 0] =
                            "${localImageSecretPath}/${uid}"
                    } else if (AndroidFileUtils.isFileExists("${localImageSecretPath}/${it.index}")) {
                        // Without a uid, the index-named file is used only if it exists. Otherwise
                        // the image keeps its url.
                        localUrls[it.index ?: 0] = "${localImageSecretPath}/${it.index}"
                    }

                }
                withContext(Dispatchers.Main) {
                    // The holder may have been rebound while the IO work ran, so results for an
                    // older message are dropped by identity.
                    if (currentItem !== neMessage) return@withContext
                    // Map keys are image indexes, with 0 used when the index is null. They are
                    // used as positions in lstData.
                    localUrls.forEach { (index, url) -> lstData[index].url = url }
                    if (isSingleFile) {
                        loadSinglePhoto(lstData[0],neMessage)
                    } else {
                        loadListPhotos(lstData,neMessage)
                    }
                }
            }
        } else {
            if (isSingleFile) {
                loadSinglePhoto(lstData[0],neMessage)
            } else {
                loadListPhotos(lstData,neMessage)
            }
        }
    }

    private fun loadSinglePhoto(neImage: NeImage,neMessage: NeMessage) {
        with(_binding.ivPhoto) {
            // When width or height is missing, the image is requested at 720 by 960.
            loadImage(neImage.url,neImage.width ?: 720,neImage.height ?: 960)
        }
        _binding.ivPhoto.clickDebounce {
            Logger.d("ItemClicked: $position - UID: ${neImage.url}")
            neImage.url?.let {
                // Being offline blocks only remote urls, so local files still open.
                if (!NetworkUtils.isConnected() && !it.isLocalLink()) {
                    Utils.getApp().toast(R.string.common_error_connect)
                } else {
                    // The viewer gets a one-element list that starts at position 0.
                    contentClickListener.onDisplayImage(mutableListOf(it),0,messageId = neMessage.id)
                }
            }
        }
    }

    private fun loadListPhotos(lstData: List<NeImage>,neMessage: NeMessage) {
        Logger.e("loadListPhotos==$lstData")
        with(_binding.recyclerView) {
            // Two images give 2 columns, and three or more give 3. For example, 4 images fill one
            // row of 3 and start a second row.
            val column = if (lstData.size > 2) 3 else 2
            layoutManager = GridLayoutManager(context, column)
            // A new adapter is built on every bind with this message's images.
            adapter = PhotoMessageAdapter(
                context = context,
                neMessage,
                column = column,
                imageClick = { pos, neImage ->
                    Logger.d("ItemClicked: pos = $pos, url = ${neImage.url}")
                    val listUrl = lstData.mapNotNull { it.url }
                    if (!NetworkUtils.isConnected() && !listUrl[0].isLocalLink()) {
                        // Connectivity is judged only by the first non-null url in the list.
                        context.toast(R.string.common_error_connect)
                    } else {
                        contentClickListener.onDisplayImage(listUrl, pos,messageId = neMessage.id)
                    }
                },
                imageLongClick = {
                    with(currentItem) {
                        // Long presses are ignored for status 0 and -1, and also when no listener
                        // has been set.
                        if (this != null && this.status != 0L && this.status != -1L) {
                            actionLongClick?.onLongItemClick(this)
                        }
                    }
                }
            )
            (adapter as? PhotoMessageAdapter)?.display(lstData)
        }
    }

    /**
     * The message most recently bound here. The secret-chat coroutine and the long-press handler
     * read it.
     */
    private var currentItem: NeMessage? = null
    private var actionLongClick: ItemClickListener? = null

    /**
     * Replaces any earlier listener. Only grid image long presses use it.
     */
    fun setItemLongClickAction(clickListener: ItemClickListener) {
        this.actionLongClick = clickListener
    }
}
