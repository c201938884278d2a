/*
 * Binds an outgoing sticker message into its chat row. It wires click and long-click on both the
 * static and the animated sticker views, picks where the sticker image comes from, shows or hides
 * the time and separator by the message's place in a run, and draws the delivery status. The
 * sticker comes from the attachment's stored URL, or a server URL built from the sticker id, or a
 * server refresh plus a wait on the repository's availability flow. A job field holds that wait,
 * and each bind cancels it first.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.DateTimeUtils
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.full.databinding.RowMessageStickerSenderBinding
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AbstractItemClickListener
import com.pribelia.full.utils.AnimationUtils
import com.pribelia.lite.define.StickerLoadType
import com.pribelia.lite.define.StickerType
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.local.db.DbManager
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.repository.StickerRepository
import com.pribelia.lite.repository.handlefile.DownloadRepository
import com.pribelia.lite.util.getStickerUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MessageStickerSenderViewHolder(
    val _binding: RowMessageStickerSenderBinding,
    val themeHelperImpl: ThemeHelperImpl,
    val groupType: Int,
    private val downloadRepository: DownloadRepository,
    private val stickerRepository: StickerRepository,
    internal val dbManager: DbManager,
    private val preferencesHelperImpl: PreferencesHelperImpl,
    private val contentClickListener: AbstractItemClickListener,
) : BaseViewHolder<ViewDataBinding>(_binding) {

    /**
     * Coroutine that collects the repository's sticker-availability state for the message last
     * bound; it is null until a bind has to wait for a local sticker.
     */
    private var stickerAvailableJob: Job? = null

    fun bind(item: NeMessage, messagePosition: MessagePosition, isPinMessage: Boolean) {
        // Holders are recycled, so a wait started for an earlier message is stopped here;
        // otherwise its sticker could later load into this row.
        stickerAvailableJob?.cancel()
        // The attachment stores the sticker type as an Int, so it is compared with the enum's
        // ordinal.
        val isAnimationSticker = item.attachment?.stickerType == StickerType.ANIMATION.ordinal

        _binding.item = item
        _binding.messagePosition = messagePosition
        _binding.isPinMessage = isPinMessage
        _binding.privacySeenEnabled = preferencesHelperImpl.privacySeenEnabled
        _binding.ivSticker.setOnLongClickListener {
            // Long-press is forwarded only when the status is neither 0 nor -1, which
            // showMessageStatus draws as loading and failed. Returning false leaves the long click
            // unconsumed.
            if (item.status != 0L && item.status != -1L) {
                contentClickListener.onLongItemClick(item)
            }; false
        }
        _binding.ivSticker.clickDebounce {
            contentClickListener.onStickerClick(item)
        }

        _binding.lavSticker.setOnLongClickListener {
            if (item.status != 0L && item.status != -1L) {
                contentClickListener.onLongItemClick(item)
            }; false
        }
        _binding.lavSticker.clickDebounce {
            contentClickListener.onStickerClick(item)
        }

        if (isNull(item.attachment?.stickerUrl)) {
            if (!item.attachment?.stickerId.isNullOrBlank()) {
                val stickerServerUrl =
                    getStickerUrl("${preferencesHelperImpl.sdkConfig?.appId ?: 1}_${item.attachment?.stickerId}")
                Logger.d("2513 - stickerServerUrl = $stickerServerUrl")
                AnimationUtils().loadSticker(
                    isAnimationSticker,
                    stickerServerUrl,
                    StickerLoadType.URL,
                    _binding.ivSticker,
                    _binding.lavSticker)
            } else {
                // Reached when stickerId is null or blank. On success the sticker is read from the
                // local database and loaded from its file path; errors are ignored.
                stickerRepository.getMoreStickersOfCurrentUserFromServer(
                    downloadRepository,
                    onSuccess = {
                        item.attachment?.stickerId?.let {
                            val sticker = dbManager.getStickerById(it)
                            if (sticker != null) {
                                AnimationUtils().loadSticker(isAnimation = sticker.stickerType == StickerType.ANIMATION.ordinal, stringData = sticker.filePath, ivSticker = _binding.ivSticker, lavSticker = _binding.lavSticker)
                            }
                        }
                    },
                    onError = {}
                )

                item.attachment?.stickerId?.let {
                    val sticker = dbManager.getStickerById(it)
                    // If the sticker is not yet stored locally, a coroutine on the IO dispatcher
                    // collects stickerAvailable. Each true value re-reads the database and copies
                    // the file path into the attachment's stickerUrl, so a later bind of the same
                    // item takes the direct branch at the bottom. Collection runs until the next
                    // bind cancels the job.
                    if (sticker == null) {
                        // Wait until the sticker is available locally, then load it from its file path
                        stickerAvailableJob = CoroutineScope(Dispatchers.IO).launch {
                            stickerRepository.stickerAvailable.state.collect {
                                if (it) {
                                    item.attachment?.stickerId?.let {
                                        val sticker = dbManager.getStickerById(it)
                                        if (sticker != null) {
                                            item.attachment?.stickerUrl = sticker.filePath
                                            AnimationUtils().loadSticker(
                                                isAnimationSticker,
                                                item.attachment?.stickerUrl,
                                                ivSticker = _binding.ivSticker,
                                                lavSticker = _binding.lavSticker)
                                        }
                                    }

                                }
                            }
                        }
                    }
                }


            }
        } else {
            // A URL is already known, so it is handed to loadSticker together with both views and
            // the animation flag.
            AnimationUtils().loadSticker(
                isAnimationSticker, item.attachment?.stickerUrl,
                ivSticker = _binding.ivSticker,
                lavSticker = _binding.lavSticker
)
        }

        // createAt is converted from nanoseconds to milliseconds before it is formatted as a time
        // of day.
        _binding.tvSenderTime.setText(
            DateTimeUtils.ParseDateTimeToString.parseJustTime(
                DateTimeUtils.getMillisFromNano(
                    item.createAt
                )
            )
        )
        // Within a run of consecutive messages, the separator shows only at the start of a run
        // (SINGLE, TOP) and the time only at its end (SINGLE, BOTTOM), so MID rows show neither.
        when (messagePosition) {
            MessagePosition.SINGLE -> {
                _binding.vSeparator.visibility = View.VISIBLE
                _binding.tvSenderTime.visibility = View.VISIBLE
            }

            MessagePosition.TOP -> {
                _binding.vSeparator.visibility = View.VISIBLE
                _binding.tvSenderTime.visibility = View.GONE
            }

            MessagePosition.MID -> {
                _binding.vSeparator.visibility = View.GONE
                _binding.tvSenderTime.visibility = View.GONE
            }

            MessagePosition.BOTTOM -> {
                _binding.vSeparator.visibility = View.GONE
                _binding.tvSenderTime.visibility = View.VISIBLE
            }
        }

        showMessageStatus(item, _binding)
    }

    private fun showMessageStatus(item: NeMessage, _binding: RowMessageStickerSenderBinding) {
        // Statuses 4 and 5 share the double check. Any status other than 0, 1, 4, 5 or -1 leaves
        // the icon as it was before this bind.
        when (item.status) {

            0L -> _binding.imgSend.setImageResource(R.drawable.ic_vector_loading)
            1L -> _binding.imgSend.setImageResource(R.drawable.ic_single_check)
            4L -> _binding.imgSend.setImageResource(R.drawable.ic_double_check)
            5L -> _binding.imgSend.setImageResource(R.drawable.ic_double_check)
            -1L -> _binding.imgSend.setImageResource(R.drawable.ic_sent_fail)
        }

        // For groupType 1 both icons always get the secret-chat colour. Otherwise only status 5 is
        // themed, and every other status clears the tint to null, so a recycled row drops an
        // earlier tint.
        if (groupType == 1) {
            themeHelperImpl.setThemeColorForSecretChat(
                _binding.imgSend, _binding.imgSortPinMessage
            )
        } else {
            if (item.status != 5L) {
                _binding.imgSend.imageTintList = null
                _binding.imgSortPinMessage.imageTintList = null
            } else {
                themeHelperImpl.setThemeColorForViews(
                    _binding.imgSend, _binding.imgSortPinMessage
                )
            }
        }
        // With the privacy setting on, status 4 reads as received and 5 as seen. Every other
        // status, including 0 and -1, shows the sent string.
        if (preferencesHelperImpl.privacySeenEnabled) {
            _binding.tvSeen.isVisible = true
            _binding.tvSeen.setText(
                when (item.status) {
                    4L -> StringUtils.getString(R.string.str_message_received)
                    5L -> StringUtils.getString(R.string.str_message_seen)
                    else -> StringUtils.getString(R.string.str_message_sent)
                }
            )
        } else {
            _binding.tvSeen.isGone = true
        }
    }
}
