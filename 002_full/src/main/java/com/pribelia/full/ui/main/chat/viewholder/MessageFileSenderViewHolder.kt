/*
 * Binds one sent file message to its row. The message and its display flags go into the data
 * binding. A debounced tap on the document box either shows a connection error or hands the file
 * to the click listener. The code then tints the icons by chat type and status, and sets the seen
 * label from the privacy preference.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.view.View
import androidx.databinding.ViewDataBinding
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.NetworkUtils
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.isLocalLink
import com.pribelia.base.chat.util.toast
import com.pribelia.full.R
import com.pribelia.full.databinding.RowMessageFileSenderBinding
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AbstractItemClickListener
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.local.prefs.PreferencesHelperImpl

class MessageFileSenderViewHolder(
        val _binding: RowMessageFileSenderBinding,
        private val contentClickListener: AbstractItemClickListener,
        private val themeHelperImpl: ThemeHelperImpl,
        private val groupType: Int,
        private val preferencesHelperImpl: PreferencesHelperImpl
) : BaseViewHolder<ViewDataBinding>(_binding) {

    /**
     * A null message returns without touching the views, so the row keeps whatever it showed
     * before.
     */
    fun bind(message: NeMessage?, messagePosition: MessagePosition, isPinMessage: Boolean) {
        if (message != null) {
            val item = message

            _binding.item = item
            _binding.messagePosition = messagePosition
            _binding.isPinMessage = isPinMessage
            _binding.privacySeenEnabled = preferencesHelperImpl.privacySeenEnabled

            _binding.rlDocumentContainer.setBackgroundResource(R.drawable.bg_media_sender)

            // Only messages with an attachment file get a tap handler on the document box.
            item.attachment?.file?.let { file ->
                _binding.rlDocumentContainer.clickDebounce {
                    // Offline, only locally stored documents can be opened
                    if (!NetworkUtils.isConnected() && file.url?.isLocalLink() != true) {
                        toast(Utils.getApp(), R.string.common_error_connect)
                    } else {
                        // layoutPosition is read when the tap happens, not at bind time, so it
                        // gives the row's current position in the list.
                        contentClickListener.onDocumentAction(
                                message.id,
                                file,
                                layoutPosition,
                                false
                        )
                    }
                }
            }

            when {
                // Group type 1 uses the secret chat tint for the send and document icons; the pin
                // icon is left as it is.
                groupType == 1 -> themeHelperImpl.setThemeColorForSecretChat(_binding.imgSend, _binding.ivDocument)
                else -> {
                    themeHelperImpl.setThemeColorForViews(_binding.ivDocument)
                    when {
                        // With status 5 the send and pin icons get the theme colour; with any
                        // other status their tint is cleared.
                        item.status == 5L -> themeHelperImpl.setThemeColorForViews(
                                _binding.imgSend,
                                _binding.imgSortPinMessage
                        )
                        else -> {
                            // Clearing the tint matters because a recycled row may still carry the
                            // theme tint from an earlier message with status 5.
                            _binding.imgSend.imageTintList = null
                            _binding.imgSortPinMessage.imageTintList = null
                        }
                    }
                }
            }

            //Seen
            when (preferencesHelperImpl.privacySeenEnabled) {
                true -> {
                    _binding.tvSeen.visibility = View.VISIBLE
                    // For example, status 4 shows received, 5 shows seen, and any other value,
                    // including 0, shows sent.
                    _binding.tvSeen.text = when (item.status) {
                        4L -> StringUtils.getString(R.string.str_message_received)
                        5L -> StringUtils.getString(R.string.str_message_seen)
                        else -> StringUtils.getString(R.string.str_message_sent)
                    }
                }
                else -> {
                    _binding.tvSeen.visibility = View.GONE
                }
            }

            // This runs after the sender background drawable is set, so the theme helper works on
            // the background assigned in this same bind call.
            themeHelperImpl.setThemeColorForMessage(
                    _binding.rlDocumentContainer,
                    8,
                    groupType
            )
        }
    }
}
