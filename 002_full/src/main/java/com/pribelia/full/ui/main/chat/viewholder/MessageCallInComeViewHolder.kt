/*
 * Binds a call-record row in the chat list. bind copies the call flags, message and position into
 * the binding and hides the sender name. It then colors the container and call icon by group type,
 * with group type 1 using the secret-chat styling. Finally it wires debounced taps on the row to
 * the click listener and taps on the avatar to the given callback.
 */
package com.pribelia.full.ui.main.chat.viewholder

import androidx.databinding.ViewDataBinding

import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.databinding.RowMessageCallIncomeBinding
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AbstractItemClickListener
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser

class MessageCallInComeViewHolder(
    val _binding: RowMessageCallIncomeBinding,
    private val contentClickListener: AbstractItemClickListener,
    private val themeHelperImpl: ThemeHelperImpl,
    private val groupType: Int
) :
    BaseViewHolder<ViewDataBinding>(_binding) {
    /**
     * isGroupCall defaults to false, so one-to-one callers may omit it; members is accepted but
     * not read here.
     */
    fun bind(
        isGroupCall: Boolean = false,
        isVoice: Boolean,
        isCallSuccess: Boolean,
        item: NeMessage,
        messagePosition: MessagePosition,
        members: List<NeUser>?,
        isPinMessage: Boolean,
        avatarCallback: () -> Unit
    ) {

        _binding.isGroupCall = isGroupCall
        _binding.isVoice = isVoice
        _binding.isCallSuccess = isCallSuccess
        _binding.item = item
        _binding.messagePosition = messagePosition
        // The sender name is always hidden on this row, whatever the position.
        _binding.isShowName = false
        // The receiver color is taken from the theme's main color on each bind.
        _binding.receiverColor = themeHelperImpl.getMainColor()
        _binding.isPinMessage = isPinMessage

        // 14: incoming call row
        themeHelperImpl.setThemeColorForMessage(
            _binding.ctlContainer,
            14,
            groupType
        )

        // group type 1: secret chat
        if (groupType == 1) {
            themeHelperImpl.setThemeColorForSecretChat(
                _binding.imgCallAction
            )
        } else {
            themeHelperImpl.setThemeColorForViews(_binding.imgCallAction)
        }

        _binding.ctlContainer.clickDebounce {
            // Forwards the same isVoice flag that the row was bound with, so the listener sees the
            // call type shown.
            contentClickListener.onCallClicked(item, isVoice)
        }

        _binding.ivAvatarReceiver.clickDebounce {
            // The callback is supplied per bind, so a recycled row calls the one from its latest
            // bind.
            avatarCallback.invoke()
        }

    }
}
