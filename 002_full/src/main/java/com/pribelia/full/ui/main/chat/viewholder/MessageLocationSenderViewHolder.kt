/*
 * Binds a location message sent by the current user into its chat row. It fills the data-binding
 * variables, picks where the map preview image comes from, tints the send icon, shows a delivery
 * status label and sends taps on the preview to the click listener. bind is the only entry point
 * and sets each view it touches on every call, so a recycled row shows the new message.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.content.Context
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.full.R
import com.pribelia.full.databinding.RowMessageLocationSenderBinding
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AbstractItemClickListener
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.util.FileUtils
import com.pribelia.lite.util.getFileUrl

class MessageLocationSenderViewHolder(
    private val context: Context,
    val _binding: RowMessageLocationSenderBinding,
    private val contentClickListener: AbstractItemClickListener,
    private val groupRepository: GroupRepository,
    private val themeHelperImpl: ThemeHelperImpl,
    private val groupType: Int,
    private val preferencesHelperImpl: PreferencesHelperImpl
) :
    BaseViewHolder<ViewDataBinding>(_binding) {

    fun bind(message: NeMessage?, messagePosition: MessagePosition, isPinMessage: Boolean) {
        // A null message returns before any view is touched, so a recycled row keeps the previous
        // message's content.
        if (message == null) return

        with(_binding) {
            item = message
            this.isPinMessage = isPinMessage
            privacySeenEnabled = preferencesHelperImpl.privacySeenEnabled

            // Secret chats prefer the locally stored image if it exists
            val urlImage = if (groupType == 1) {
                // The local copy is looked up under the message id, e.g. id 42 gives
                // secretFolderPath + "/42/0"; if that file is missing, the remote rule below
                // applies.
                val localPath = FileUtils.secretFolderPath + "/" + message.id + "/0"
                if (com.pribelia.base.chat.android_utils.FileUtils.isFileExists(localPath)) localPath
                else message.attachment?.location?.image_url?.let { if (it.split("/").size > 2) it else it.getFileUrl() }
            } else
                message.attachment?.location?.image_url?.let { imageUrl ->
                    // Paths with more than two segments are used as they are
                    val isTempFilePath = imageUrl.split("/").size > 2
                    // For example "a/b/c" splits into three parts and is used as is, while
                    // "map.png" has one part and is turned into a URL by getFileUrl; a missing
                    // image_url leaves urlImage null.
                    if (isTempFilePath)
                        imageUrl
                    else
                        imageUrl.getFileUrl()
                }

            ivPhoto.loadImage(data = urlImage)

            if (groupType == 1) {
                themeHelperImpl.setThemeColorForSecretChat(imgSend)
            } else {
                // Any status except 5 clears the tint so the icon shows its own colours. Only
                // status 5 gets the theme colour, and the pin icon is themed only when groupType
                // is not 1.
                if (message.status != 5L)
                    imgSend.imageTintList = null
                else
                    themeHelperImpl.setThemeColorForViews(imgSend)
                themeHelperImpl.setThemeColorForViews(imgSortPinMessage)
            }

            if (preferencesHelperImpl.privacySeenEnabled) {
                tvSeen.isVisible = true

                // Status 1 and any status other than 4 or 5 both show the sent label.
                when (message.status) {
                    1L -> tvSeen.text =
                        StringUtils.getString(R.string.str_message_sent)
                    4L -> tvSeen.text =
                        StringUtils.getString(R.string.str_message_received)
                    5L -> tvSeen.text =
                        StringUtils.getString(R.string.str_message_seen)
                    else -> tvSeen.text = StringUtils.getString(R.string.str_message_sent)
                }
            } else tvSeen.isGone = true

            // The listener is set again on each bind, so it captures the current message. A tap on
            // a message without a location attachment does nothing.
            ivPhoto.clickDebounce {
                message.attachment?.location?.let { location ->
                    contentClickListener.onLocationClick(location, message)
                }
            }
        }
    }
}
