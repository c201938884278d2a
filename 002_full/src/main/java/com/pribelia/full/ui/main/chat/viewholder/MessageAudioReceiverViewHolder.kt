/*
 * Binds a received voice-message row in the chat list and sends taps on its play button to an
 * AudioPlayer shared by the list. bind fills the data-binding variables, shows whether this
 * message is the one the player currently tracks, and wires the avatar and play clicks. For secret
 * chats the audio is looked up at a per-message path in the secret folder, and if it is missing it
 * is downloaded, saved there and then played. Other chats play straight from the attachment URL.
 * Because the player is shared, each row takes or gives up the player's view when it is rebound,
 * and play, pause and stop choices depend on the player's messageId and status strings.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.NetworkUtils
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.base.chat.util.isLocalLink
import com.pribelia.base.chat.util.toast
import com.pribelia.full.R
import com.pribelia.full.databinding.RowMessageAudioReceiverBinding
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AudioPlayer
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.repository.handlefile.DownloadRepository
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.FileUtils
import com.pribelia.lite.util.getFileUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageAudioReceiverViewHolder(
    val _binding: RowMessageAudioReceiverBinding,
    private val themeHelperImpl: ThemeHelperImpl,
    private val audioPlayer: AudioPlayer,
    private val groupType: Int
) :
    BaseViewHolder<ViewDataBinding>(_binding) {

    fun bind(
        message: NeMessage?,
        userToken: String,
        messagePosition: MessagePosition,
        isSingle: Boolean,
        downloadRepository: DownloadRepository,
        avatarCallback: () -> Unit,
        isPinMessage: Boolean
    ) {
        message?.let { item ->
            _binding.messagePosition = messagePosition
            _binding.item = item
            _binding.receiverColor = themeHelperImpl.getMainColor()
            _binding.isPinMessage = isPinMessage

            // Rows are recycled, so the icon, seekbar and time label are set again on every bind.
            // The pause icon appears only when the player's messageId equals this message's id
            // parsed as a Long.
            if (audioPlayer.messageId == item.id?.toLongOrNull()) {
                audioPlayer.setViewPlayer(_binding.root)
                _binding.imgPlay.setImageResource(R.drawable.ic_record_pause)
            } else {
                // The player may still hold this recycled root view for an earlier message. That
                // reference is cleared so the player stops pointing at a row that now shows
                // something else. The views are compared through toString.
                if (audioPlayer.audioView?.toString() == _binding.root.toString()) {
                    audioPlayer.audioView = null
                }
                _binding.imgPlay.setImageResource(R.drawable.ic_record_play)
                _binding.seekbar.progress = 0
                // A null duration is shown as 0, and with no audio attachment the label keeps
                // whatever text it had.
                item.attachment?.audio?.let {
                    _binding.txtProgress.text =
                        AppUtils.setAudioTextViewTime(it.duration ?: 0L)
                }
            }

            _binding.ivAvatarReceiver.clickDebounce { avatarCallback() }

            // groupType 1 is a secret chat, whose audio is stored encrypted
            setupPlayAction(item, userToken, groupType == 1, downloadRepository)
            setupMessagePosition(messagePosition, isSingle)

            themeHelperImpl.setThemeColorForMessage(_binding.ctlContainer, 13, groupType)

            if(groupType == 1) themeHelperImpl.setThemeColorForSecretChat(_binding.imgPlay, _binding.seekbar)
            else themeHelperImpl.setThemeColorForViews(_binding.imgPlay, _binding.seekbar)

            themeHelperImpl.setThemeColorForViews(_binding.imgSortPinMessage)

        }
    }

    private fun setupPlayAction(
        message: NeMessage,
        userToken: String,
        isEncrypt: Boolean,
        downloadRepository: DownloadRepository
    ) {
        _binding.imgPlay.clickDebounce{
            // Offline playback is allowed only when the audio URL is a local link or a saved secret
            // copy exists.
            if (!NetworkUtils.isConnected() && message.attachment?.audio?.url?.isLocalLink() != true &&
                !(isEncrypt && com.pribelia.base.chat.android_utils.FileUtils.isFileExists("${FileUtils.getSecretFolderPath()}/${message.id}/0"))
            ) {
                Utils.getApp().toast(R.string.common_error_connect)
                return@clickDebounce
            }
            // Secret audio lives at "<secret folder>/<message id>/0". For example, message id 42
            // maps to ".../42/0", the same path the offline check above tests.
            if (isEncrypt) {
                val filePath =
                    "${FileUtils.getSecretFolderPath()}/${message.id}/0"
                if (com.pribelia.base.chat.android_utils.FileUtils.isFileExists(filePath)) {
                    actionAudio(message, userToken, filePath)
                } else {
                    _binding.audioLoading.isVisible = true

                    // The download runs in its own IO scope, and every view change is switched to
                    // Main first.
                    CoroutineScope(Dispatchers.IO).launch {
                        downloadRepository.downloadFiles(arrayListOf(message.attachment?.audio?.url.getFileUrl()))
                            .collect { res ->
                                when (res) {
                                    is ApiResponseSuccess -> {
                                        // A success with null data is skipped, and the spinner is
                                        // then hidden only by the block after collect.
                                        val encryptedData = res.data ?: return@collect
                                        val storePath = FileUtils.saveEncryptedFileToLocal(
                                            encryptedData,
                                            "${FileUtils.getSecretFolderPath()}/${message.id}",
                                            "0"
                                        )

                                        withContext(Dispatchers.Main) {
                                            // While the download ran, the holder may have been
                                            // rebound to another message. So the spinner and
                                            // playback only go ahead if the bound item still has
                                            // the same id.
                                            if (_binding.item?.id == message.id) {
                                                _binding.audioLoading.isVisible = false
                                                actionAudio(message, userToken, storePath)
                                            }
                                        }
                                    }

                                    else -> {}
                                }

                            }
                        // Once the flow finishes collecting, the spinner is hidden, covering
                        // non-success emissions, which are ignored. The same bound-id check stops
                        // a different message's spinner from being touched.
                        withContext(Dispatchers.Main) {
                            if (_binding.item?.id == message.id) _binding.audioLoading.isVisible = false
                        }
                    }


                }
            } else {
                // Non-secret messages pass the attachment URL. A missing URL becomes an empty
                // string, which actionAudio ignores.
                actionAudio(message, userToken, message.attachment?.audio?.url ?: "")
            }
        }
    }

    /**
     * timeAudio holds the audio source, either a local file path or the attachment URL. If this
     * message is playing or loading, it pauses. If another message is playing or loading, that one
     * is stopped first, then this row takes the player's view and plays. Otherwise (idle or
     * paused) it just takes the view and plays. Example: message 7 is playing and message 9 is
     * tapped, so 7 is stopped, then 9 starts.
     */
    private fun actionAudio(message: NeMessage, userToken: String, timeAudio: String) {
        if (timeAudio.isNotBlank()) {
            if (audioPlayer.messageId == message.id?.toLongOrNull() &&
                (audioPlayer.status == "STATUS_PLAYING" || audioPlayer.status == "STATUS_LOADING")
            ) {
                audioPlayer.pauseAudio()
            } else {
                if (audioPlayer.messageId != message.id?.toLongOrNull() &&
                    (audioPlayer.status == "STATUS_PLAYING" || audioPlayer.status == "STATUS_LOADING")
                ) {
                    audioPlayer.stopAudio()
                    audioPlayer.setViewPlayer(_binding.root)
                    audioPlayer.playAudio(
                        _binding.root.context,
                        message.id?.toLongOrNull(),
                        timeAudio,
                        userToken
                    )
                } else {
                    audioPlayer.setViewPlayer(_binding.root)
                    audioPlayer.playAudio(
                        _binding.root.context,
                        message.id?.toLongOrNull(),
                        timeAudio,
                        userToken
                    )
                }
            }
        }
    }

    /**
     * Lays out a bubble by its place in a run of consecutive messages. The name shows only for
     * SINGLE and TOP, and only outside one-to-one chats. The avatar and time show for SINGLE and
     * BOTTOM, and the separator for SINGLE and TOP.
     */
    private fun setupMessagePosition(msgPosition: MessagePosition, isOneToOne: Boolean) {
        when (msgPosition) {
            MessagePosition.SINGLE -> {
                _binding.isShowName = !isOneToOne
                _binding.ivAvatarReceiver.isVisible = true
                _binding.vSeparator.isVisible = true
                _binding.tvReceiverTime.isVisible = true
            }

            MessagePosition.TOP -> {
                _binding.isShowName = !isOneToOne
                // isInvisible hides the avatar but keeps its space, unlike isGone used for the
                // time.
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
                _binding.ivAvatarReceiver.isVisible = true
                _binding.vSeparator.isGone = true
                _binding.tvReceiverTime.isVisible = true
            }
        }
    }
}
