/*
 * Renders an outgoing voice-message row and drives playback through a shared AudioPlayer. bind
 * fills the binding, matches the row against the player's current message id, applies theme colors
 * and the delivery label, then installs the play tap handler. A tap flows from setupPlayAction,
 * which picks the audio source, into actionAudio, which pauses, switches or starts playback.
 * Because the player keeps a reference to one row view, each bind must either re-attach this row
 * or detach it from the player.
 */
package com.pribelia.full.ui.main.chat.viewholder

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding

import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.NetworkUtils
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.DateTimeUtils
import com.pribelia.base.chat.util.isLocalLink
import com.pribelia.base.chat.util.toast
import com.pribelia.full.R
import com.pribelia.full.databinding.RowMessageAudioSenderBinding
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AudioPlayer
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.FileUtils

class MessageAudioSenderViewHolder(
    val _binding: RowMessageAudioSenderBinding,
    val themeHelperImpl: ThemeHelperImpl,
    private val audioPlayer: AudioPlayer,
    private val groupType: Int,
    private val preferencesHelperImpl: PreferencesHelperImpl
) : BaseViewHolder<ViewDataBinding>(_binding) {

    /**
     * A null message leaves the row untouched, so whatever a previous bind set stays visible.
     */
    fun bind(
        message: NeMessage?,
        messagePosition: MessagePosition,
        userToken: String,
        isPinMessage: Boolean
    ) {
        message?.let {
            _binding.item = it
            _binding.messagePosition = messagePosition
            _binding.isPinMessage = isPinMessage
            _binding.privacySeenEnabled = preferencesHelperImpl.getPrivacySeenEnabled()
            // Stores the duration on the progress text view; a missing duration is stored as 0.
            AppUtils.setAudioTextViewTag(
                _binding.txtProgress,
                it.attachment?.audio?.duration ?: 0L
            )
            // The string id is parsed to Long for comparison; a non-numeric id becomes null. A
            // match means this message is the active one, so the player is pointed at this row and
            // the pause icon is shown.
            if (audioPlayer.messageId == it.id?.toLongOrNull()) {
                audioPlayer.setViewPlayer(_binding.root)
                _binding.imgPlay.setImageResource(R.drawable.ic_record_pause)
            } else {
                // Views are compared by their string form. A row that was the player's view but
                // now shows another message is detached, so progress updates stop landing on it.
                if (audioPlayer.audioView?.toString() == _binding.root.toString()) {
                    audioPlayer.audioView = null
                }
                _binding.imgPlay.setImageResource(R.drawable.ic_record_play)
                // An inactive row restarts at 0 progress and shows the full duration, e.g. a 0L
                // duration when none is present.
                _binding.seekbar.progress = 0
                it.attachment?.audio?.let { audio ->
                    _binding.txtProgress.text =
                        AppUtils.setAudioTextViewTime(audio.duration ?: 0L)
                }
            }
            _binding.tvSenderTime.text =
                DateTimeUtils.ParseDateTimeToString.parseJustTime(DateTimeUtils.getMillisFromNano(it.createAt))
            // 3: audio sender row
            themeHelperImpl.setThemeColorForMessage(
                _binding.ctlContainer,
                3,
                groupType
            )
            // group type 1: secret chat
            if (groupType == 1) {
                themeHelperImpl.setThemeColorForSecretChat(
                    _binding.imgPlay,
                    _binding.imgSend,
                    _binding.seekbar
                )
            } else {
                themeHelperImpl.setThemeColorForViews(_binding.imgPlay, _binding.seekbar)
                // status 5: seen
                if (message.status == 5L) {
                    themeHelperImpl.setThemeColorForViews(_binding.imgSend)
                } else {
                    _binding.imgSend.imageTintList = null
                }
            }

            if (preferencesHelperImpl.getPrivacySeenEnabled()) {
                _binding.tvSeen.isVisible = true
                // Status 1 and any unlisted code, such as 2 or 3, both show the sent label.
                _binding.tvSeen.text = when (it.status) {
                    1L -> StringUtils.getString(R.string.str_message_sent)
                    4L -> StringUtils.getString(R.string.str_message_received)
                    5L -> StringUtils.getString(R.string.str_message_seen)
                    else -> StringUtils.getString(R.string.str_message_sent)
                }
            } else {
                _binding.tvSeen.isGone = true
            }

            // Encryption handling applies only to group type 1.
            setupPlayAction(it, userToken, groupType == 1)

            themeHelperImpl.setThemeColorForViews(_binding.imgSortPinMessage)

        }
    }

    private fun setupPlayAction(
        item: NeMessage,
        userToken: String,
        isEncrypt: Boolean
    ) {
        _binding.imgPlay.clickDebounce {

            // Offline taps are refused only for non-local links without a saved secret copy, so
            // local files still play offline. A missing URL counts as non-local.
            if (!NetworkUtils.isConnected() && item.attachment?.audio?.url?.isLocalLink() != true &&
                !(isEncrypt && com.pribelia.base.chat.android_utils.FileUtils.isFileExists("${FileUtils.getSecretFolderPath()}/${item.id}/0"))
            ) {
                // Stops here so no playback is attempted while offline.
                Utils.getApp().toast(R.string.common_error_connect)
                return@clickDebounce
            }

            if (isEncrypt) {
                // A saved copy at <secret folder>/<id>/0 is preferred; for id 42 the path ends in
                // /42/0. Otherwise the remote URL is used.
                val patch = "${FileUtils.getSecretFolderPath()}/${item.id}/0"
                if (com.pribelia.base.chat.android_utils.FileUtils.isFileExists(patch)) {
                    actionAudio(item, userToken, patch)
                } else {
                    // A missing URL becomes an empty string, which actionAudio ignores.
                    actionAudio(item, userToken, item.attachment?.audio?.url ?: "")
                }
            } else {
                actionAudio(item, userToken, item.attachment?.audio?.url ?: "")
            }
        }
    }

    private fun actionAudio(
        item: NeMessage,
        userToken: String,
        url: String,
    ) {
        // Blank sources are dropped so the player is never started without a path.
        if (url.isBlank()) return

        // Tapping the message that is already playing or loading acts as a pause toggle.
        if (audioPlayer.messageId == item.id?.toLongOrNull() && (audioPlayer.status == "STATUS_PLAYING" || audioPlayer.status == "STATUS_LOADING")) {
            audioPlayer.pauseAudio()
        } else {
            // Another message is active, so it is stopped before this row takes over the player's
            // view and starts its own audio.
            if (audioPlayer.messageId != item.id?.toLongOrNull() && (audioPlayer.status == "STATUS_PLAYING" || audioPlayer.status == "STATUS_LOADING")) {
                audioPlayer.stopAudio()
                audioPlayer.setViewPlayer(_binding.root)
                audioPlayer.playAudio(
                    _binding.root.context,
                    item.id?.toLongOrNull(),
                    url,
                    userToken
                )
            } else {
                // Nothing is playing or loading, so this row is attached and playback is requested
                // for this message and source.
                audioPlayer.setViewPlayer(_binding.root)
                audioPlayer.playAudio(
                    _binding.root.context,
                    item.id?.toLongOrNull(),
                    url,
                    userToken
                )
            }
        }
    }


}
