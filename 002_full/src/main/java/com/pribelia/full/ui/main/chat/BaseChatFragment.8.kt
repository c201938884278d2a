package com.pribelia.full.ui.main.chat

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.android_utils.FileUtils
import com.pribelia.base.chat.android_utils.SpanUtils
import com.pribelia.base.chat.app.isShowLog
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.R
import com.pribelia.full.databinding.FragmentBaseChatBinding
import com.pribelia.full.ui.main.group.ChatInfoFragment
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.util.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ObsoleteCoroutinesApi

@AndroidEntryPoint
@ObsoleteCoroutinesApi
class BaseChatFragment : Hilt_BaseChatFragment() {

    /**
     * This must be assigned before any pin or group-info result arrives, because those listeners
     * read it.
     */
    lateinit var neGroup: NeGroup

    companion object

    // Registers the listeners that receive media, location, pin and group-change results.
    private fun resultListener() {
        setFragmentResultListener("SELECT_PHOTO_VIDEO") { _, bundle ->
            val items = bundle.getParcelableArrayList<LocalFileModel>("data")

            if (!items.isNullOrEmpty()) {
                // Items whose extension is contained in ".mp4" are treated as video and each one
                // is uploaded on its own. map is used here only for its side effects.
                items.filter {
                    ".mp4".contains(it.fileExtension)
                }.map {
                    val compressPath = AppUtils.checkVideoUploadFile(it.filePath)
                    // -1.0f is the value checkVideoUploadFile returns for a video over the size
                    // limit. That video is skipped with an error dialog, and the others in the
                    // batch still upload.
                    if (compressPath != -1.0f) {
                        viewModel.processForUploadMediaMessage(compressPath, listOf(it), MediaType.VIDEO, requireContext(),
                            { _, _, _ -> },
                            { _, _, _ -> },
                            { _, _, _, _, _, _ -> },
                            { _, _, _, _, _, _, _ -> }
                        )
                    }else {
                        DialogUtil.showError(requireContext(), R.string.popup_str_max_video_size_message,
                            R.string.popup_confirm, themeHelper = themeHelperImpl)
                    }
                }

                // All non-video items go out together as a single PHOTO upload, and only when at
                // least one exists.
                items.filterNot {
                    ".mp4".contains(it.fileExtension)
                }.also {
                    if (it.isNotEmpty()) {
                        viewModel.processForUploadMediaMessage(null, it, MediaType.PHOTO, requireContext(),
                            { _, _, _ -> },
                            { _, _, _ -> },
                            { _, _, _, _, _, _ -> },
                            { _, _, _, _, _, _, _ -> }
                        )
                    }
                }

            }
        }

        setFragmentResultListener("SELECT_FILE") { _, bundle ->
            bundle.getParcelable<LocalFileModel>("data")?.let {
                val size = FileUtils.getFileLength(it.filePath)
                // Files whose converted size is 250 or more are refused with a dialog instead of
                // being uploaded.
                if (AppUtils.convertSizeToMB(size) < 250) {
                    viewModel.processForUploadMediaMessage(null, listOf(it), MediaType.FILE,
                        null,
                        { _, _, _ -> },
                        { _, _, _ -> },
                        { _, _, _, _, _, _ -> },
                        { _, _, _, _, _, _, _ -> }
                    )
                } else {
                    DialogUtil.showError(requireContext(), R.string.popup_str_max_doc_size_message,
                        R.string.popup_confirm, themeHelper = themeHelperImpl)
                }
            }
        }

        setFragmentResultListener("SHARE_LOCATION") { _, bundle ->
            bundle.getParcelable<LocalFileModel>("data")?.let {
                viewModel.processForUploadMediaMessage(null, listOf(it), MediaType.MAP,
                    null,
                    { _, _, _ -> },
                    { _, _, _ -> },
                    { _, _, _, _, _, _ -> },
                    { _, _, _, _, _, _, _ -> }
                )
            }
        }

        setFragmentResultListener("SHARE_LIVE_LOCATION") { _, bundle ->
            bundle.getParcelable<LocalFileModel>("data")?.let {
                viewModel.processForUploadPhotoLiveLocation(listOf(it), null,
                    { _, _, _ -> },
                    { _, _ -> },
                    { _, _, _, _, _, _ -> },
                    { _, _, _, _, _, _, _ -> }
                )
            }
        }

        setFragmentResultListener("ACTION_PIN") { _, bundle ->
            bundle.getParcelable<NeGroup>("data")?.let {
                // Results that belong to another group are ignored.
                if (viewModel.isCurrentGroup(neGroup.id, it.id)) {
                    // neGroup is replaced before setPinMessage runs, because setPinMessage reads
                    // the member list from neGroup to build the pin text.
                    neGroup = it
                    it.pinListMessage?.last()?.let { message ->
                        setPinMessage(message)
                    }
                }
            }
        }

        setFragmentResultListener("ACTION_UPDATE_PIN") { _, bundle ->
            bundle.getParcelable<NeGroup>("data")?.let {
                initPinMessage(it)
            }
        }

        setFragmentResultListener("ACTION_UNPIN") { _, bundle ->
            bundle.getParcelable<NeGroup>("data")?.let {
                updatePin(it)
                showSnackBar(R.string.unpinned_message)
            }
        }

        setFragmentResultListener(ChatInfoFragment.UPDATE_FROM_GROUP_INFO) { _, bundle ->
            bundle.getParcelable<NeGroup>("data")?.let {
                neGroup = it
                // The new group is stored first so that any later use of neGroup sees the updated
                // data.
                initWidgetChat(neGroup)
            }

            // A flag missing from the bundle reads as false. Each true flag triggers its own
            // message reload.
            val isChangeGroupName = bundle.getBoolean("isChangeGroupName")
            if (isChangeGroupName) {
                viewModel.getListMessage()
            }

            val isChangeGroupAvatar = bundle.getBoolean("isChangeGroupAvatar")
            if (isChangeGroupAvatar) {
                viewModel.getListMessage()
            }

            val isChangeGroupDescription = bundle.getBoolean("isChangeGroupDescription")
            if (isChangeGroupDescription) {
                viewModel.getListMessage()
            }

            val isChangeBackground = bundle.getBoolean("isChangeBackground")
            if (isChangeBackground) {
                showChangeBackground()
            }
        }
    }

    private fun updatePin(neGroup: NeGroup) {
        try {
            if (viewModel.isCurrentGroup(this.neGroup.id, neGroup.id)) {
                this.neGroup = neGroup
                val listMessages = neGroup.pinListMessage
                if (!listMessages.isNullOrEmpty()) {
                    // The pin bar shows the pin with the latest createdAt. A null or empty pin
                    // list hides it instead.
                    listMessages.sortedBy { it.createdAt }.last().let {
                        setPinMessage(it)
                    }
                } else {
                    unPinMessage()
                }
            }
        } catch (e: Exception) {
            // Failures are always sent to Crashlytics but are only written to the log when
            // isShowLog is set.
            if (isShowLog) {
                Logger.e(message = e.message)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun setPinMessage(neMessage: NeMessage) {
        // This assumes the binding is a FragmentBaseChatBinding. Any other binding type makes the
        // cast throw.
        with((binding as FragmentBaseChatBinding).containPinMessage) {
            rootPinMessageLayout.isVisible = true
            tvPinMessage.text = AppUtils.getContentPinMessage(neGroup.members, neMessage)
            tvAuthor.text = String.format(requireContext().resources.getString(R.string.str_message_by,
                SpanUtils()
                    .setBold()
                    .setQuoteColor(ContextCompat.getColor(requireContext(), R.color.color_text))
                    .append(neMessage.owner?.getDisplayName.toString()).create()))
        }
    }

}
