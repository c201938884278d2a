/*
 * Binds a received sticker message to its row, wiring long-press and debounced click handlers on
 * the static sticker view, the animated sticker view and the avatar, then loading the sticker by
 * one of three paths. A message that already carries a sticker URL loads it directly. One with
 * only a sticker id loads from a server URL built from the SDK app id and that id. Otherwise the
 * sticker repository is asked to refresh the user's stickers, and if the sticker is still missing
 * from the local database, an IO coroutine waits on the repository's availability flow and loads
 * the stored file once it appears. The held job lets each new bind cancel the previous wait before
 * the views are reused. Last, the time label is set and the separator and time are shown or hidden
 * by the message's position.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.view.View

import androidx.databinding.ViewDataBinding

import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.DateTimeUtils
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.databinding.RowMessageStickerReceiverBinding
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

class MessageStickerReceiverViewHolder(
    val _binding: RowMessageStickerReceiverBinding,
    private val themeHelperImpl: ThemeHelperImpl,
    private val downloadRepository: DownloadRepository,
    private val stickerRepository: StickerRepository,
    private val dbManager: DbManager,
    private val contentClickListener: AbstractItemClickListener,
    private val preferencesHelperImpl: PreferencesHelperImpl
) : BaseViewHolder<ViewDataBinding>(_binding) {
    /**
     * Holds the coroutine waiting for sticker availability; it is the only handle to that
     * coroutine, since it runs in a scope nothing else owns.
     */
    private var stickerJob: Job? = null
    fun bind(
        item: NeMessage,
        messagePosition: MessagePosition,
        avatarCallback: () -> Unit,
        isSingle: Boolean,
        isPinMessage: Boolean
    ) {
        // Cancelling first keeps a recycled holder from later drawing the previous message's
        // sticker into these views.
        stickerJob?.cancel()
        stickerJob = null
        // The attachment stores the type as a number, so it is compared with the enum ordinal;
        // this picks the animated or static view in the direct-URL and server-URL paths.
        val isAnimationSticker = (item.attachment?.stickerType == StickerType.ANIMATION.ordinal)
        _binding.item = item
        _binding.messagePosition = messagePosition
        _binding.receiverColor = themeHelperImpl.getMainColor()
        _binding.isPinMessage = isPinMessage

        _binding.ivSticker.setOnLongClickListener {
            contentClickListener.onLongItemClick(item)
            // Returning false leaves the long press unconsumed.
            return@setOnLongClickListener false
        }

        _binding.ivSticker.clickDebounce {
            contentClickListener.onStickerClick(item)
        }

        _binding.lavSticker.setOnLongClickListener {
            // The animated view reports a long press only when the status is neither 0 nor -1,
            // unlike the static view, which always reports it.
            if (item.status != 0L && item.status != -1L)
                contentClickListener.onLongItemClick(item)
            return@setOnLongClickListener false
        }

        _binding.lavSticker.clickDebounce {
            contentClickListener.onStickerClick(item)
        }

        _binding.ivAvatarReceiver.clickDebounce {
            avatarCallback.invoke()
        }

        Logger.d("2513 - stickerId = ${item.attachment?.stickerId} / stickerServerId = ${item.attachment?.stickerCategoryServerId} / stickerCategoryName = ${item.attachment?.stickerCategoryName}")

        // Only a missing stored URL falls through to the id-based paths.
        if (isNull(item.attachment?.stickerUrl)) {
            if (item.attachment?.stickerId?.isNotBlank() == true) {
                val stickerServerUrl =
                    getStickerUrl("${preferencesHelperImpl.getSdkConfig()?.appId ?: 1}_${item.attachment?.stickerId}")
                Logger.d("2513 - stickerServerUrl = $stickerServerUrl")

                AnimationUtils().loadSticker(
                    isAnimationSticker, stickerServerUrl, loadType = StickerLoadType.URL,
                    ivSticker = _binding.ivSticker,
                    lavSticker = _binding.lavSticker);
            } else {
                // Reached when the sticker id is null or blank; after a successful refresh it
                // looks the sticker up locally and loads its file path.
                stickerRepository.getMoreStickersOfCurrentUserFromServer(downloadRepository,
                    onSuccess = {
                        item.attachment?.stickerId?.let {
                            dbManager.getStickerById(it)?.let { it1 ->
                                AnimationUtils().loadSticker(isAnimation = it1.stickerType == StickerType.ANIMATION.ordinal, stringData = it1.filePath, ivSticker = _binding.ivSticker, lavSticker = _binding.lavSticker)
                            }
                        }
                    }
                ) { }
                // Sticker not stored locally yet: load it once the sticker list becomes available
                item.attachment?.stickerId?.let {
                    // The waiting coroutine is started only when the local lookup fails now.
                    if (dbManager.getStickerById(it) == null) {
                        stickerJob = CoroutineScope(Dispatchers.IO).launch {
                            // Collection runs until the flow ends or the job is cancelled, and
                            // every true value retries the lookup.
                            stickerRepository.getStickerAvailable().state.collect { it ->
                                if (it) {
                                    item.attachment?.stickerId?.let { it1 ->
                                        dbManager.getStickerById(it1)?.let {
                                            // Writing the file path into the message means a later
                                            // bind of this item takes the direct-URL branch.
                                            item.attachment?.stickerUrl = it.filePath
                                            AnimationUtils().loadSticker(isAnimation = it.stickerType == StickerType.ANIMATION.ordinal, stringData = item.attachment?.stickerUrl, ivSticker = _binding.ivSticker, lavSticker = _binding.lavSticker);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            AnimationUtils().loadSticker(
                isAnimationSticker, item.attachment?.stickerUrl, ivSticker = _binding.ivSticker,
                lavSticker = _binding.lavSticker
            );
        }

        // The creation time is converted from nanoseconds to milliseconds before being formatted
        // as a time of day.
        _binding.tvReceiverTime.text = DateTimeUtils.ParseDateTimeToString.parseJustTime(DateTimeUtils.getMillisFromNano(item.createAt))

        _binding.isSingle = isSingle

        // The time label shows only for SINGLE and BOTTOM and the separator only for SINGLE and
        // TOP, so a grouped run shows one separator and one time.
        when (messagePosition) {

            MessagePosition.SINGLE -> {
                _binding.vSeparator.visibility = View.VISIBLE
                _binding.tvReceiverTime.visibility = View.VISIBLE
            }

            MessagePosition.TOP -> {
                _binding.vSeparator.visibility = View.VISIBLE
                _binding.tvReceiverTime.visibility = View.GONE
            }

            MessagePosition.MID -> {
                _binding.vSeparator.visibility = View.GONE
                _binding.tvReceiverTime.visibility = View.GONE
            }

            MessagePosition.BOTTOM -> {
                _binding.vSeparator.visibility = View.GONE
                _binding.tvReceiverTime.visibility = View.VISIBLE
            }
        }
    }
}
