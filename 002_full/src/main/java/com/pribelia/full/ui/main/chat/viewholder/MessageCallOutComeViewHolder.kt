/*
 * Binds one call-outcome chat row. It copies the call flags, message, position, pin state and
 * seen-privacy preference into the binding variables, then tints the container and icons through
 * the theme helper and fills the status label. Tinting depends on groupType. The status label
 * shows only while the privacy-seen preference is on. Tapping the container passes the message and
 * the voice flag to the optional click listener.
 */
package com.pribelia.full.ui.main.chat.viewholder

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.R
import com.pribelia.full.databinding.RowMessageCallOutcomeBinding
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AbstractItemClickListener
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.local.prefs.PreferencesHelperImpl

class MessageCallOutComeViewHolder(
    val _binding: RowMessageCallOutcomeBinding,
    private val abstractItemClickListener: AbstractItemClickListener?,
    private val themeHelperImpl: ThemeHelperImpl,
    private val groupType: Int,
    private val preferencesHelperImpl: PreferencesHelperImpl
) : BaseViewHolder<ViewDataBinding>(_binding) {
    fun bind(
        isGroupCall: Boolean,
        isVoice: Boolean,
        isCallSuccess: Boolean,
        item: NeMessage,
        messagePosition: MessagePosition,
        members: List<NeUser>?,
        isPinMessage: Boolean
    ) {
        _binding.isGroupCall = isGroupCall
        _binding.isVoice = isVoice
        _binding.isCallSuccess = isCallSuccess
        _binding.item = item
        _binding.messagePosition = messagePosition
        _binding.isPinMessage = isPinMessage
        _binding.privacySeenEnabled = preferencesHelperImpl.privacySeenEnabled

        /**
         * Set theme color
         * */
        themeHelperImpl.setThemeColorForMessage(
            _binding.ctlContainer,
            4,
            groupType
        )
        if (groupType == 1) {
            themeHelperImpl.setThemeColorForSecretChat(
                _binding.imgSend,
                _binding.imgCallAction
            )
        } else {
            themeHelperImpl.setThemeColorForViews(_binding.imgCallAction)
            // Outside groupType 1, the send icon is tinted only when status is 5. Otherwise its
            // tint list is cleared, so a reused row does not keep a tint from an earlier bind.
            if (item.status == 5L)
                themeHelperImpl.setThemeColorForViews(_binding.imgSend)
            else
                _binding.imgSend.imageTintList = null
        }
        // The label reads received for status 4 and seen for status 5. Any other status, including
        // unexpected values, reads sent.
        if (preferencesHelperImpl.privacySeenEnabled) {
            _binding.tvSeen.isVisible = true
            when (item.status) {
                4L -> _binding.tvSeen.text =
                    StringUtils.getString(R.string.str_message_received)

                5L -> _binding.tvSeen.text =
                    StringUtils.getString(R.string.str_message_seen)

                else -> _binding.tvSeen.text = StringUtils.getString(R.string.str_message_sent)
            }
        } else {
            // isGone also frees the label's layout space, not just hiding it.
            _binding.tvSeen.isGone = true
        }
        // The click handler is registered again on every bind, so it captures the current item and
        // isVoice. With a null listener a tap does nothing.
        _binding.ctlContainer.clickDebounce {
            abstractItemClickListener?.onCallClicked(item, isVoice)
        }
    }
}
