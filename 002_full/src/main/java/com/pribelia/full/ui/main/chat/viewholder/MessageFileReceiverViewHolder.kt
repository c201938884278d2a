/*
 * Binds a received file message in a chat. For a non-null message it sets the binding item, pin
 * state and receiver color, wires the avatar and document clicks, and fills the time, file name
 * and size. It then lays the row out by its place in a run of messages and applies theme tints. A
 * null message leaves every view as a previous bind left it. The document click checks
 * connectivity: offline, only files whose url is a local link reach onDocumentAction, and the rest
 * show a connection-error toast.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.annotation.SuppressLint
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.NetworkUtils
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.DateTimeUtils
import com.pribelia.base.chat.util.isLocalLink
import com.pribelia.base.chat.util.toast
import com.pribelia.full.R
import com.pribelia.full.databinding.RowMessageFileReceiverBinding
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AbstractItemClickListener
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser

class MessageFileReceiverViewHolder(
    val _binding: RowMessageFileReceiverBinding,
    private val contentClickListener: AbstractItemClickListener,
    private val themeHelperImpl: ThemeHelperImpl,
    private val groupType: Int
) : BaseViewHolder<ViewDataBinding>(_binding) {

    @SuppressLint("SetTextI18n")
    fun bind(
        message: NeMessage?,
        messagePosition: MessagePosition,
        members: List<NeUser>?,
        isSingle: Boolean,
        isPinMessage: Boolean,
        avatarCallback: () -> Unit
    ) {
        message?.let { item ->
            _binding.item = item
            _binding.isPinMessage = isPinMessage

            // region [setup receiver color]
            _binding.receiverColor = themeHelperImpl.getMainColor()
            // endregion

            // region [setup click]
            _binding.ivAvatarReceiver.clickDebounce {
                avatarCallback.invoke()
            }
            // endregion


            // region [setup style]
            _binding.rlDocumentContainer.setBackgroundResource(R.drawable.bg_media_receiver)

            // createAt is treated as nanoseconds and converted to milliseconds before only the
            // time of day is formatted.
            _binding.tvReceiverTime.text = DateTimeUtils.ParseDateTimeToString.parseJustTime(
                DateTimeUtils.getMillisFromNano(item.createAt)
            )
            // endregion

            // region [setup data]
            Logger.d("2692 - groupID = ${item.groupId} / messId = ${item.id} / attachment = ${item.attachment}")
            // With no attachment or no file, the name, size and click handler are not set here, so
            // a reused holder keeps those from its previous message.
            item.attachment?.file?.let { file ->
                _binding.tvFileName.text = "${file.name}.${file.extension}"
                _binding.tvFileSize.text = file.sizeText
                _binding.rlDocumentContainer.clickDebounce {
                    // Offline, only local files can be opened
                    if (!NetworkUtils.isConnected()
                        && file.url?.isLocalLink() != true
                    ) {
                        Utils.getApp().toast(R.string.common_error_connect)
                    } else {
                        // layoutPosition is read when the click happens, not at bind time, so it
                        // matches the row's position at that moment.
                        contentClickListener.onDocumentAction(
                            item.id,
                            file,
                            layoutPosition,
                            false
                        )
                    }
                }
            }

            // endregion
            setupMessagePosition(messagePosition, isSingle)

            // groupType 1 tints only the document icon, with the secret-chat colors. Other types
            // tint both the document icon and the pin-sort icon.
            if (groupType == 1) {
                themeHelperImpl.setThemeColorForSecretChat(_binding.ivDocument)
            } else {
                themeHelperImpl.setThemeColorForViews(
                    _binding.ivDocument,
                    _binding.imgSortPinMessage
                )
            }
            themeHelperImpl.setThemeColorForMessage(
                _binding.rlDocumentContainer,
                18, groupType
            )
        }
    }

    /**
     * Each branch sets all four of name, avatar, separator and time, so a reused row never keeps
     * settings from its previous position.
     */
    private fun setupMessagePosition(
        messagePosition: MessagePosition,
        isSingle: Boolean
    ) {
        when (messagePosition) {
            MessagePosition.TOP -> {
                // TOP and SINGLE show the name only when isSingle is false, and they are the only
                // positions that show the separator.
                _binding.isShowName = !isSingle
                // isInvisible keeps the avatar's space, so rows without an avatar stay aligned
                // with the BOTTOM row that shows it.
                _binding.ivAvatarReceiver.isInvisible = true
                _binding.vSeparator.isVisible = true
                _binding.tvReceiverTime.isGone = true
            }
            MessagePosition.MID -> {
                _binding.isShowName = false
                _binding.ivAvatarReceiver.isInvisible = true
                _binding.vSeparator.isGone = true
                _binding.tvReceiverTime.isGone = true
            }
            MessagePosition.BOTTOM -> {
                _binding.isShowName = false
                // Only BOTTOM and SINGLE show the avatar and time, so a run of messages shows them
                // once, on its last row.
                _binding.ivAvatarReceiver.isVisible = true
                _binding.vSeparator.isGone = true
                _binding.tvReceiverTime.isVisible = true
            }
            MessagePosition.SINGLE -> {
                _binding.isShowName = !isSingle
                _binding.ivAvatarReceiver.isVisible = true
                _binding.vSeparator.isVisible = true
                _binding.tvReceiverTime.isVisible = true
            }
        }
    }

}
