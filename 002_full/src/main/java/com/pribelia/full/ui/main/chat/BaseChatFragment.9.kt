package com.pribelia.full.ui.main.chat

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.work.WorkManager
import com.abangfadli.shotwatch.ShotWatch
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.imageloader.loadImageBackground
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.full.extensions.setAllEnabled
import com.pribelia.full.ui.main.chat.adapter.ChangeBackgroundAdapter
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.utils.DialogUtil
import com.pribelia.full.widget.record.MediaRecordHelper
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.network.model.response.ImageBackgroundResponse
import com.pribelia.lite.repository.secretChat.ChatSecretUtils
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import kotlinx.coroutines.ObsoleteCoroutinesApi

@AndroidEntryPoint
@ObsoleteCoroutinesApi
open class BaseChatFragment : ChatFragment() {

    private lateinit var neGroup: NeGroup
    private var mediaRecordHelper: MediaRecordHelper? = null
    private var backgroundChangeAdapter: ChangeBackgroundAdapter? = null
    private var applyBackgroundForAll = false
    private var isBlur = false
    private var previewBackgroundUrl: String? = null
    private var shotWatch: ShotWatch? = null
    private var currDownloadIds: List<String>? = null
    private var currDownloadMergeId: String? = null


    private fun unPinMessage() {
        try {
            // Any failure while hiding the pin bar is reported to Crashlytics instead of
            // propagating to the caller.
            binding.containPinMessage.rootPinMessageLayout.isVisible = false
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    override fun onResume() {
        super.onResume()
        NetAloSDK.setFragmentDisplay("BASE_CHAT_FRAGMENT")
        // neGroup is lateinit and must be assigned before the fragment resumes. Otherwise this
        // access throws UninitializedPropertyAccessException.
        NetAloSDK.setActiveGroup(neGroup.id)
        viewModel.setCalling(false)
        shotWatch?.register()
        // A group without an id is registered as the active secret group under an empty string.
        ChatSecretUtils.setActiveSecretGroupId(neGroup.id ?: "")
    }

    /**
     * This undoes everything onResume set, so screenshot watching and the active-group markers
     * exist only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        shotWatch?.unregister()
        NetAloSDK.setFragmentDisplay(null)
        NetAloSDK.setActiveGroup(null)
        ChatSecretUtils.clearActiveSecretGroupId()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is kept alive while a call is in progress. onResume sets calling back to
        // false, so the next teardown outside a call destroys it.
        if (viewModel.isCalling().not()) {
           viewModel.destroy()
        }
        try {
            // Player release failures are swallowed so that the recording and download cleanup
            // below still runs.
            playerExoHelper.stopExoPlayer()
            playerExoHelper.releaseExoPlayer()
            audioPlayer.stopAudio()
        } catch (ignored: Exception) {}
        // An unfinished voice recording is stopped through the normal stop path before the view
        // goes away.
        if(mediaRecordHelper?.isRecording == true) {
            Logger.d("ALO-1923 - recording")
            processForStopRecordVoice()
        }
        currDownloadIds?.forEach { id->
            try {
                // UUID.fromString throws IllegalArgumentException on a malformed id. Catching it
                // inside the loop lets one bad id be skipped while the remaining downloads are
                // still cancelled.
                WorkManager.getInstance(requireContext()).cancelWorkById(UUID.fromString(id))
            } catch (ignored: IllegalArgumentException){

            }

        }
        currDownloadMergeId?.let {
            try {
                // A malformed merge id is ignored the same way, so onDestroyView still finishes.
                WorkManager.getInstance(requireContext()).cancelWorkById(UUID.fromString(it))
            } catch (ignored: IllegalArgumentException){

            }
        }
    }

    private fun showBlockPopup(blockUser: NeUser) {
        val blockTitle =
            requireContext().resources.getString(R.string.block_alert_title, blockUser.getDisplayName)
        val blockMessage =
            requireContext().resources.getString(R.string.block_alert_message, blockUser.getDisplayName)
        DialogUtil.show(
            requireContext(),
            titleText = blockTitle,
            messageText = blockMessage,
            positiveButtonRes = R.string.block_alert_button,
            negativeButtonRes = R.string.str_cancel,
            singleButtonAction = {
                viewModel.blockUser(blockUser)
            },
            themeHelperImpl = themeHelperImpl
        )
    }

    private fun processSendForwardMessage() {
        if (viewModel.getForwardMedia() != null) {
            if (viewModel.isMergeSuccess()) {
                viewModel.getForwardMedia()?.let {
                    viewModel.processForUploadMediaMessage(
                        listFile = listOf(it),
                        fileType = viewModel.getForwardMediaType() ?: MediaType.FILE,
                        successAction = { neSubMessages, tempMessageId, message ->
                            callBackSuccessMessage(
                                neSubMessages,
                                tempMessageId,
                                message
                            )
                        },
                        failAction = { _, error, _ ->
                            Logger.d("Upload Forward Photo Fail")
                            if (error.isNull()) {
                                // A null upload error falls back to the generic failure text.
                                showSnackBar(R.string.common_failure)
                            } else {
                                showSnackBar(msg = error)
                            }
                        },
                        callBackCompressProgress = { messageId, compress, index, compressId, uploadId, mergeId ->
                            callBackCompressProgressMessage(
                                messageId,
                                compress,
                                index,
                                compressId,
                                uploadId,
                                mergeId
                            )
                        },
                        callBackUploadProgress = { messageId, progress, size, index, compressId, uploadId, mergeId ->
                            callBackUploadProgressMessage(
                                messageId,
                                progress,
                                size,
                                index,
                                compressId,
                                uploadId,
                                mergeId
                            )
                        }
                    )
                    // The forward state is cleared only after the upload is queued. If the merge
                    // has not succeeded yet, nothing here changes, and the pending media is kept
                    // for a later call.
                    viewModel.setForwardMessage(false)
                    viewModel.setForwardMedia(null)
                    viewModel.setForwardSelectedGroup(null)
                    viewModel.setForwardMediaType(null)
                }
            }
        } else {
            // The server attachments are copied onto the forward message before it is shown in the
            // footer or sent as audio.
            viewModel.getMessageForward()?.getServerAttachments()?.let {
                viewModel.getMessageForward()?.setAttachment(it)
            }

            // Type 3 is an audio message, which is sent again instead of shown in the footer
            if ((viewModel.getMessageForward()?.type ?: 0) != 3) {
                binding.viewChatFooter.showForwarding(
                    viewModel.getMessageForward(),
                    members = neGroup.members
                )
                viewModel.setForwardMessage(false)
            } else {
                // Returns without clearing the forward flag if the forwarded message is no longer
                // available.
                val forward = viewModel.getMessageForward() ?: return
                viewModel.sendForwardMessageAudio(
                    forward,
                    successAction = { neSubMessage, tempMessageId, message ->
                        callBackSuccessMessage(
                            neSubMessage,
                            tempMessageId,
                            message
                        )
                    }, failedMessageAction = { _, msgTempId ->
                        createMessageCallbackFailed(
                            msgTempId
                        )
                    }
                )
                viewModel.setForwardMessage(false)

            }
        }


    }
    private fun showChangeBackground() {
        viewModel.getBackgroundImages(onResult = object :
            CallbackResult<List<ImageBackgroundResponse.ImageBackground>> {
            override fun callBackSuccess(result: List<ImageBackgroundResponse.ImageBackground>) {

                binding.containChangeBackground.apply {
                    root.isVisible = true
                    backgroundChangeAdapter = ChangeBackgroundAdapter(
                        { backgroundUrl, _, _ ->
                            previewBackgroundUrl = backgroundUrl
                            // Uses the blur choice currently held by the fragment, not the
                            // parameter default of true.
                            applyBackgroundChat(backgroundUrl, isBlur)
                        },
                        previewBackgroundUrl,
                        themeHelperImpl
                    ).apply {
                        val listBackground = ArrayList<ImageBackgroundResponse.ImageBackground?>()
                        // The first entry is a placeholder with id -1 and a blank URL. Picking it
                        // sends a blank URL to applyBackgroundChat, which resets to the default
                        // background colour.
                        listBackground.add(ImageBackgroundResponse.ImageBackground(-1, ""))
                        listBackground.addAll(result)
                        display(listBackground)
                    }
                    binding.toolbar.showChangeBackground()
                    rcvChangeBackground.adapter = backgroundChangeAdapter
                    // The chat footer stays disabled while the background picker is open.
                    this@BaseChatFragment
                        .binding.viewChatFooter.setAllEnabled(false)
                }
            }

            override fun callBackError(error: String?) {
                // A null error falls back to the generic failure text.
                if (error.isNull()) {
                    showSnackBar(msg = StringUtils.getString(R.string.common_failure))
                } else {
                    showSnackBar(msg = error)
                }
            }
        })
    }

    /**
     * A blank URL, including one made only of whitespace, resets to the default colour instead of
     * loading an image.
     */
    private fun applyBackgroundChat(backgroundUrl: String, isBlur: Boolean = true) {
        Logger.d("apply local background url ==$backgroundUrl")
        if (backgroundUrl.isBlank()) {
            resetBackgroundDefault()
        } else {
            loadImageBackground(
                binding.llBackground,
                backgroundUrl = backgroundUrl,
                isBlur = isBlur
            )
            binding.toolbar.applyBackground(backgroundUrl)
            // The toolbar divider is hidden over an image background and shown again by
            // resetBackgroundDefault.
            binding.toolbar.showLineDevide(false)
        }
    }

    private fun applyLocalBackground(neGroup: NeGroup) {
        neGroup.localBackground?.let {
            it.background_url?.let { background ->
                if (background.isNotEmpty()) {
                    previewBackgroundUrl = background
                    applyBackgroundChat(background, it.is_blur)
                }
                // The blur check is applied even when the URL is empty. This only ever sets isBlur
                // to true and never resets it to false.
                if (it.is_blur) {
                    binding.containChangeBackground.ivCheckBlur.setImageResource(R.drawable.ic_single_check)
                    isBlur = true
                }
            }
        }
    }

    private fun applyServerBackground(neGroup: NeGroup) {
        neGroup.background?.let {
            it.background_url?.let { background ->
                if (background.isNotEmpty()) {
                    previewBackgroundUrl = background
                    applyBackgroundChat(background, it.is_blur)
                    // Only a server-side background marks the choice as applying for all, unlike
                    // the local background.
                    applyBackgroundForAll = true
                    binding.containChangeBackground.ivCheckForAll.setImageResource(R.drawable.ic_single_check)
                }
                if (it.is_blur) {
                    binding.containChangeBackground.ivCheckBlur.setImageResource(R.drawable.ic_single_check)
                    isBlur = true
                }
            }
        }
    }

    private fun resetBackgroundDefault() {
        binding.llBackground.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_background
            )
        )
        binding.toolbar.showLineDevide(true)
    }



}
