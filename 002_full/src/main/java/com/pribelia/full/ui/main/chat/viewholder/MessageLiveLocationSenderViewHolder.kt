/*
 * Renders a chat row for a live-location message the user sent. It picks a map preview image,
 * shows either an ended state or a running countdown, tints the send icon by chat type and status,
 * and shows a delivery label when the seen-privacy preference is on. All of the work happens in
 * bind, which must run each time the holder is given a message. Each branch sets visibility, text
 * and tint itself, so nothing is left over from an earlier bind.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.content.Context
import android.view.View

import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding

import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.SizeUtils
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.util.getThemeColor
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.full.databinding.RowMessageLiveLocationSenderBinding
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AbstractItemClickListener
import com.pribelia.full.widget.countdown.TickTockView
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.FileUtils
import com.pribelia.lite.util.getFileUrl

class MessageLiveLocationSenderViewHolder(
    private val context: Context,
    val _binding: RowMessageLiveLocationSenderBinding,
    private val contentClickListener: AbstractItemClickListener,
    private val themeHelperImpl: ThemeHelperImpl,
    private val groupType: Int,
    private val preferencesHelperImpl: PreferencesHelperImpl
) :
    BaseViewHolder<ViewDataBinding>(_binding) {

    /**
     * A null message returns without touching any view. The message, the pin flag and the
     * seen-privacy flag are also handed to the layout's data-binding variables.
     */
    fun bind(message: NeMessage?, messagePosition: MessagePosition, isPinMessage: Boolean) {
        message?.let { _message ->
            _binding.item = _message
            _binding.isPinMessage = isPinMessage
            _binding.privacySeenEnabled = preferencesHelperImpl.privacySeenEnabled

            // groupType 1 is the same value that selects setThemeColorForSecretChat below. It
            // prefers a local file at the secret folder path plus "/<message id>/0" and falls back
            // to location.image_url. Other types use liveLocation.imageUrl instead.
            val urlImage = when (groupType) {
                1 -> {
                    val localImageFile =
                        "${FileUtils.getSecretFolderPath()}/${_message.id}/0"
                    if (com.pribelia.base.chat.android_utils.FileUtils.isFileExists(localImageFile)) {
                        localImageFile
                    } else {
                        _message.attachment.let { att ->
                            att?.location?.image_url
                        }
                    }
                }

                else -> {
                    _message.attachment?.liveLocation?.imageUrl?.let { imageUrl ->
                        if (imageUrl.split("/").size > 2) {
                            imageUrl
                        } else {
                            imageUrl.getFileUrl()
                        }
                    }
                }
            }

            // The preview size is fixed at 300 by 130 dp, converted to pixels before the image is
            // loaded.
            _binding.ivPhoto.layoutParams.apply {
                width = SizeUtils.dp2px(300f)
                height = SizeUtils.dp2px(130f)
            }

            _binding.ivPhoto.loadImage(urlImage)

            // This clears the countdown text only when the start time is missing. The else branch
            // further down also clears it when the end time is missing.
            if (message.attachment?.liveLocation?.startTimeLocation.isNull()) {
                _binding.tvCountDown.text = ""
            }

            _binding.tvCountDown.setTextColor(themeHelperImpl.getMainColor().getThemeColor())
            _binding.timerCountdown.setNormalColor(
                themeHelperImpl.getMainColor().getThemeColor(),
                themeHelperImpl.getSubColor().getThemeColor()
            )
            themeHelperImpl.setThemeColorForViews(_binding.imgSortPinMessage)
            // Status 2 marks a live location that has ended
            val isEndLiveLocation =
                _message.attachment?.liveLocation?.statusLiveLocation == 2
            // The ended state hides the indicator, timer, countdown and SOS icon, and stops the
            // timer so it no longer ticks for this row.
            if (isEndLiveLocation) {
                _binding.ivIndicator.isVisible = false
                _binding.timerCountdown.isVisible = false
                _binding.tvCountDown.isVisible = false
                _binding.tvShareLiveLocationTitle.text =
                    StringUtils.getString(R.string.text_live_location)
                _binding.tvShareLiveLocationDescription.text =
                    StringUtils.getString(R.string.text_ended)
                _binding.ivSos.isVisible = false
                _binding.timerCountdown.stop()
            } else {
                // While the trip is live, the SOS icon is INVISIBLE rather than GONE, so it keeps
                // its layout space. The ended state collapses it.
                _binding.ivSos.visibility = View.INVISIBLE
                _binding.ivIndicator.isVisible = true
                _binding.timerCountdown.isVisible = true
                _binding.tvCountDown.isVisible = true
                _binding.tvShareLiveLocationTitle.text =
                    StringUtils.getString(R.string.str_live_trip_title)
                _binding.tvShareLiveLocationDescription.text =
                    StringUtils.getString(R.string.str_live_trip_description)

                val startTimeTrip =
                    message.attachment?.liveLocation?.startTimeLocation.isNotNull()
                val endTimeTrip = message.attachment?.liveLocation?.endTimeLocation.isNotNull()

                // The timer starts only when both times are present. The 0L fallbacks below only
                // cover a time that became null after this check.
                if (startTimeTrip && endTimeTrip) {
                    val startTimeLocation =
                        (message.attachment?.liveLocation?.startTimeLocation?.toLong()
                            ?: 0L).toLong()
                    val endTimeTrip =
                        (message.attachment?.liveLocation?.endTimeLocation?.toLong()
                            ?: 0L).toLong()

                    // Each tick writes the remaining time, formatted by AppUtils. Any exception
                    // from formatting leaves the previous text in place.
                    _binding.timerCountdown.setOnTickListener(object : TickTockView.OnTickListener {
                        override fun onTick(timeRemainingInMillis: Long) {
                            try {
                                _binding.tvCountDown.text =
                                    AppUtils.calculatorDurationForLiveLocation(
                                        timeRemainingInMillis
                                    )
                            } catch (ex: Exception) {

                            }
                        }

                        override fun onFinish() {

                        }
                    })
                    // The listener is set before start, so the first tick already has a receiver.
                    _binding.timerCountdown.start(
                        startTimeLocation,
                        endTimeTrip
                    )
                } else {
                    _binding.timerCountdown.stop()
                    _binding.tvCountDown.text = ""
                }
            }

            // A secret chat always gets its own send-icon theme. In other chats the icon is themed
            // only at status 5, which the label below shows as seen. Otherwise the tint is
            // cleared, so no earlier tint remains.
            if (groupType == 1) {
                themeHelperImpl.setThemeColorForSecretChat(
                    _binding.imgSend
                )
            } else {
                if (_message.status == 5L) {
                    themeHelperImpl.setThemeColorForViews(
                        _binding.imgSend
                    )
                } else {
                    _binding.imgSend.imageTintList = null
                }
            }

            _binding.tvSeen.isVisible = preferencesHelperImpl.privacySeenEnabled
            if (preferencesHelperImpl.privacySeenEnabled) {
                // Statuses 4, 1 and 5 map to received, sent and seen. Any other status also shows
                // sent.
                _binding.tvSeen.text = when (_message.status) {
                    4L -> StringUtils.getString(R.string.str_message_received)
                    1L -> StringUtils.getString(R.string.str_message_sent)
                    5L -> StringUtils.getString(R.string.str_message_seen)
                    else -> StringUtils.getString(R.string.str_message_sent)
                }
            }

            // A click passes attachment.location, not liveLocation. Nothing is sent when the
            // attachment is null.
            _binding.ivPhoto.clickDebounce {
                _message.attachment?.let {
                    contentClickListener.onLocationClick(it.location, neMessage = _message)
                }
            }
        }
    }

}
