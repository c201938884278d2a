/*
 * Binds a received location message into a chat row: it sets the data-binding item and pin flag,
 * shows the location's map image, and wires clicks on the image and the avatar. For groups with
 * type 1, the image is looked up in a per-message local folder. If it is absent, it is downloaded
 * on an IO coroutine, stored through FileUtils.saveEncryptedFileToLocal, and then loaded on the
 * main thread. Other groups load the image straight from its URL. The holder keeps one download
 * job and its target path across binds, so rebinding the same row does not start a duplicate
 * download.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.network.ApiResponseError
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.full.databinding.RowMessageLocationReceiverBinding
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AbstractItemClickListener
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

class MessageLocationReceiverViewHolder(
    val _binding: RowMessageLocationReceiverBinding,
    val context: Context,
    private val contentClickListener: AbstractItemClickListener,
    private val themeHelperImpl: ThemeHelperImpl,
    private val groupType: Int,
    private val downloadRepository: DownloadRepository
) : BaseViewHolder<ViewDataBinding>(binding = _binding) {
    /**
     * The running download, if any; it is cancelled when the row is rebound to a different file.
     */
    private var downloadJob: Job? = null
    /**
     * The local path the current download writes to; it is compared on each bind to decide whether
     * a new download is needed.
     */
    private var downloadPath: String? = null
    fun bind(
        message: NeMessage?,
        members: List<NeUser>,
        messagePosition: MessagePosition,
        isSingle: Boolean,
        isPinMessage: Boolean,
        avatarCallback: () -> Unit
    ) {
        // A null message returns early and leaves the row showing whatever it was last bound to.
        message ?: return
        _binding.item = message
        _binding.isPinMessage = isPinMessage

        message.attachment?.location?.image_url?.let { url ->
            if (groupType == 1) { //group type secret
                // The last path segment of the URL becomes the local file name, so "a/b/c" is
                // stored as "c".
                val uid = url.split("/").last()
                val localImageSecretPath = FileUtils.secretFolderPath + "/${message.id}/" + uid
                val isExists = com.pribelia.base.chat.android_utils.FileUtils.isFileExists(localImageSecretPath)
                if (isExists)
                    _binding.ivPhoto.loadImage(localImageSecretPath)
                else if (downloadJob?.isActive != true || downloadPath != localImageSecretPath) {
                    downloadJob?.cancel()
                    downloadPath = localImageSecretPath
                    downloadJob = CoroutineScope(Dispatchers.IO).launch {
                        downloadRepository.downloadFiles(arrayListOf(url.getFileUrl()))
                            .collect {
                                when(it) {
                                    is ApiResponseSuccess -> {
                                        it.data ?: return@collect
                                        val epFile = FileUtils.saveEncryptedFileToLocal(
                                            body = it.data!!,
                                            folderName = FileUtils.secretFolderPath + "/${message.id}",
                                            fileName = "${uid}"
                                        )

                                        withContext(Dispatchers.Main) {
                                            // The holder may have been recycled for another
                                            // message while downloading, so the image is only
                                            // applied if the row still shows this message.
                                            if (_binding.item?.id == message.id)
                                                _binding.ivPhoto.loadImage(epFile)
                                        }
                                    }
                                    is ApiResponseError -> {}
                                }
                            }
                    }
                }
            } else {
                // For example, "a/b/c" splits into three parts and is used as it is, while a bare
                // "c" is resolved through getFileUrl.
                val isTemp = url.split("/").size > 2
                val urlImage = if (isTemp) url else url.getFileUrl()
                _binding.ivPhoto.loadImage(urlImage)
            }
        }

        _binding.ivPhoto.clickDebounce {
            // A click does nothing when the message has no location.
            message.attachment?.location?.let {
                contentClickListener.onLocationClick(it, message)
            }
        }

        _binding.ivAvatarReceiver.clickDebounce {
            avatarCallback.invoke()
        }

        themeHelperImpl.setThemeColorForViews(_binding.imgSortPinMessage)
    }
}
