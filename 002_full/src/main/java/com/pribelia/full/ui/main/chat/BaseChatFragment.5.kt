package com.pribelia.full.ui.main.chat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.R
import com.pribelia.full.databinding.setBackgroundColorTheme
import com.pribelia.full.firebase.LocationTrackerHelper
import com.pribelia.full.ui.main.chat.adapter.ListChatDiffUtilAdapter
import com.pribelia.full.utils.DialogUtil
import com.pribelia.full.widget.record.MediaRecordHelper
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.ui.user.NeUser
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.launch

@ObsoleteCoroutinesApi
@AndroidEntryPoint
open class BaseChatFragment : Hilt_BaseChatFragment() {
    private val TAG = this.javaClass.simpleName

    lateinit var listChatAdapter: ListChatDiffUtilAdapter

    var neUser: NeUser? = null

    private var mediaRecordHelper: MediaRecordHelper? = null

    companion object

    /**
     * Hiển thị hộp thoại xác nhận gửi tin nhắn SOS
     */
    @SuppressLint("MissingPermission")
    private fun showDialogNoticeSOS() {
        DialogUtil.showMessage(
            requireContext(),
            R.string.sos_notice_title, R.string.sos_notice_content,
            R.string.popup_confirm_logout_ok, R.string.popup_confirm_logout_no,
            {
                val lm = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // With location off, nothing is sent here; the enable dialog's result comes back
                // with request code 1002.
                if (LocationManagerCompat.isLocationEnabled(lm)) {
                    sentSosMessage()
                } else {
                    // Yêu cầu bật định vị, kết quả trả về với request code 1002
                    LocationTrackerHelper.getLocationEnableDialog(
                        requireActivity(),
                        1002
                    )
                }
            },
            { },
            themeHelperImpl = themeHelperImpl,
            cancelable = true
        )
    }


    private fun sentSosMessage() {
        val content = StringUtils.getString(R.string.sos_message)
        Logger.t(TAG)?.d("onSendMessage = $content")

        viewModel.createMessage(
            getContentMention(content),
            action = 0, haveMention = content.contains("@All"),
            callBackSuccessMessage = { neSubMessages, tempMessageId, neMessage ->
                callBackSuccessMessage(neSubMessages, tempMessageId, neMessage)
                viewModel.openSOS()
            },
            listener = { _, tempId ->
                createMessageCallbackFailed(tempId)
            }
        )
    }

    /**
     * Hiển thị hộp thoại xác nhận dừng SOS
     */
    @SuppressLint("MissingPermission")
    private fun showDialogStopNoticeSOS() {
        DialogUtil.showMessage(
            requireContext(),
            R.string.sos_stop_notice_title, R.string.sos_stop_notice_content,
            R.string.popup_confirm_action_stop, R.string.popup_confirm_logout_no,
            {
                // Runs on the IO dispatcher in lifecycleScope, so it is cancelled when the
                // fragment's lifecycle is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    stopSosNoticeMessage()
                }
            },
            { },
            themeHelperImpl = themeHelperImpl,
            cancelable = true
        )
    }

    fun scrollToNewMessage(recyclerView: RecyclerView?, position: Int, isFore: Boolean = false) {
        // A missing view or a negative position is ignored.
        if (recyclerView == null || position < 0)
            return

        // Posting defers the scroll until the view's pending work is done, so a just-added item
        // can be reached. isFore jumps without animation.
        recyclerView.post {
            if (isFore) recyclerView.scrollToPosition(position) else recyclerView.smoothScrollToPosition(position)
        }
    }

    private fun scrollToLastMessage(recyclerView: RecyclerView?) {
        if (recyclerView == null) return
        recyclerView.smoothScrollToPosition(listChatAdapter.itemCount)
    }

    /**
     * Check Permision trước khi ghi âm
     */
    private fun processForStartRecordVoice() {

        // All three permissions must be granted to start at once. Otherwise recording starts only
        // from the request's success callback, and a denial does nothing.
        val hasPermissionStore =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED

        Logger.d("Alex - hasPermissionStore = $hasPermissionStore")

        if (hasPermissionStore) {
            startRecordVoiceMessage()
        } else {

            checkPermissionRecordAudio(onRecordPermissionAccess = {
                startRecordVoiceMessage()
            }, { })
        }
    }

    /**
     * Khi bắt đầu ghi âm thì disable các điều khiển
     */
    private fun disableMessageChat() {
        // These changes must stay mirrored in enableMessageChat.
        binding.dimToolbar.isVisible = true
        binding.dimChat.isVisible = true
        binding.dimInput.isVisible = true
        binding.containPinMessage.rootPinMessageLayout.isEnabled = false

        binding.containPinMessage.rootPinMessageLayout.setBackgroundColorTheme(R.color.dim_background)
        binding.chatLine.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dim_background))

    }

    /**
     * Khi dừng ghi âm thì enable các điều khiển
     */
    private fun enableMessageChat() {
        binding.dimToolbar.isVisible = false
        binding.dimChat.isVisible = false
        binding.dimInput.isVisible = false
        binding.containPinMessage.rootPinMessageLayout.isEnabled = true

        // The theme colour is applied again because disableMessageChat replaced it with the dim
        // colour.
        themeHelperImpl.setThemeColorForSubBackground(
            binding.containPinMessage.rootPinMessageLayout
        )

        binding.chatLine.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.color_line_view_list)
        )
    }

    /**
     * Bắt đầu ghi âm
     */
    private fun startRecordVoiceMessage() {
        // A new helper is made for every recording; stop and send always use the latest one.
        mediaRecordHelper = MediaRecordHelper()
        mediaRecordHelper?.startRecord()
        binding.viewChatFooter.startAudioRecord(true)
        disableMessageChat()
    }

    /**
     * Dừng ghi âm
     */
    private fun processForStopRecordVoice() {
        try {
            mediaRecordHelper?.stopRecord()
            binding.viewChatFooter.startAudioRecord(false)
            // Cập nhật lại giao diện trên main thread
            MainScope().launch {
                enableMessageChat()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Tiến hành gửi file voice
     */
    private fun processSendVoiceMessage() {
        // With no helper the duration is 0, so the alert is shown and nothing is sent.
        val durationTime = mediaRecordHelper?.recordDuration() ?: 0L
        val fileRecord = mediaRecordHelper?.recordFile()
        if (durationTime < 1 || fileRecord == null) {
            DialogUtil.show(
                requireContext(), R.string.common_notification, R.string.alert_voice_file,
                R.string.popup_confirm_logout_ok,
                themeHelperImpl = themeHelperImpl
            )
            return
        }
        sendVoiceMessage(durationTime, fileRecord)
    }

    /**
     * Upload file voice và gửi tin nhắn
     */
    private fun sendVoiceMessage(recordDuration: Long, fileRecord: File) {
        viewModel.processFileBeforeUpload(
            fileRecord = fileRecord, type = MediaType.AUDIO, recordDuration = recordDuration, context = requireContext(),
            callBackSuccessMessage = { neSubMessages, tempMessageId, neMessage ->
                Logger.d("Upload Audio Success")
                callBackSuccessMessage(neSubMessages, tempMessageId, neMessage)
            },
            listener = { _, _, _ -> },
            onProgress = { _, _, _, _, _, _ -> },
            onUploadResult = { _, _, _, _, _, _, _ -> }
        )
    }

    private fun getContentMention(content: String): String {
        var resultContent = content

        // Every occurrence of "@<display name>" is replaced by "@<id>", member by member in list
        // order. With id 42 for display name Ann, "hi @Ann" becomes "hi @42".
        viewModel.mentionMembers.forEach { userMention ->
            resultContent =
                resultContent.replace("@${userMention.getDisplayName}", "@${userMention.id}")
        }

        // Runs after the member loop, so any "@1 " left by it also becomes "@All ". Only "@1"
        // followed by a space matches; "@1" at the very end of the text is left as is.
        if (resultContent.contains("@1 ")) resultContent = resultContent.replace("@1 ", "@All ")

        return resultContent
    }

}
