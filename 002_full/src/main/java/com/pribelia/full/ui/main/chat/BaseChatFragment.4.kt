package com.pribelia.full.ui.main.chat

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.android_utils.KeyboardUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.isNull
import com.pribelia.base.chat.util.isValid
import com.pribelia.base.chat.util.unAccentText
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.FragmentBaseChatBinding
import com.pribelia.full.extensions.setAllEnabled
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.chat.adapter.ChatMentionAdapter
import com.pribelia.full.ui.main.chat.adapter.ListChatDiffUtilAdapter
import com.pribelia.full.utils.DialogUtil
import com.pribelia.full.utils.ItemClickListener
import com.pribelia.full.widget.chat_footer.ViewChatFooterCallBack
import com.pribelia.full.widget.chat_header.ViewChatHeaderCallBack
import com.pribelia.lite.define.SyncType
import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.database.attachment.NeDocument
import com.pribelia.lite.entity.database.attachment.NeLocation
import com.pribelia.lite.entity.database.attachment.NeVideo
import com.pribelia.lite.entity.mention.NeMentionPosition
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.socket.request.UpdateBackgroundRequest
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.launch

@AndroidEntryPoint
@ObsoleteCoroutinesApi
open class BaseChatFragment : Hilt_BaseChatFragment<FragmentBaseChatBinding, ChatViewModel>() {

    companion object

    /**
     * Uses the runtime class, so subclasses log under their own name.
     */
    private val TAG = this.javaClass.simpleName

    val mainSdkViewModel: MainSdkViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_base_chat

    override val bindingVariable: Int = BR.viewModel

    override val viewModel: ChatViewModel by viewModels()

    lateinit var listChatAdapter: ListChatDiffUtilAdapter

    lateinit var chatMentionAdapter: ChatMentionAdapter

    var neUser: NeUser? = null

    lateinit var neGroup: NeGroup

    /**
     * Reading this before any onDraftMessage call throws.
     */
    private lateinit var draftContent: String

    private var isShowInfo = false

    /**
     * Stays true unless setupBackground finds a local background that is not overridden by
     * message.value.
     */
    private var applyBackgroundForAll = true

    var isBlur = false

    var previewBackgroundUrl: String? = null

    private var isAddNew = false

    /**
     * Requires neGroup, listChatAdapter and chatMentionAdapter to be initialized first, since
     * reading a lateinit property early throws. When the group type is null, nothing is registered
     * at all: no swipe, no result listener, no callbacks.
     */
    private fun syncDataEvent() {
        if (neGroup.type.isNull()) return
        swipeForReply()
        resultListener()

        this@BaseChatFragment.viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // stops. It is tied to viewLifecycleOwner, so it ends with the view rather than the
            // fragment.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectSyncDataEvent(this@BaseChatFragment)
            }
        }

        binding.toolbar.registerCallBack(object : ViewChatHeaderCallBack {

            override fun onBlockUserClicked() {
                // Only the first entry in blockers is consulted. If it is anyone other than the
                // current user, an unblock dialog is offered. If it is the current user, only a
                // notice is shown. Null or empty blockers lead to the block popup.
                neUser?.let { userInfo ->
                    if (neGroup.blockers.isNullOrEmpty().not()) {
                        neGroup.blockers?.let { blockerList ->
                            if (blockerList.isNotEmpty()) {
                                if (blockerList[0].id != viewModel.getUserId) {
                                    val titleUnblock =
                                        requireContext().resources.getString(R.string.unblock_alert_title,
                                            userInfo.getDisplayName)
                                    val messageUnblock =
                                        requireContext().resources.getString(R.string.unblock_alert_message,
                                            userInfo.getDisplayName)
                                    DialogUtil.show(
                                        requireContext(),
                                        null,
                                        null,
                                        R.string.unblock_alert_button,
                                        R.string.str_cancel,
                                        null,
                                        null,
                                        titleUnblock,
                                        null,
                                        messageUnblock,
                                        unblockConfirmFromBlock(userInfo, this@BaseChatFragment),
                                        themeHelperImpl = themeHelperImpl
                                    )
                                } else {
                                    DialogUtil.show(
                                        requireContext(),
                                        null,
                                        R.string.cannot_block_message,
                                        R.string.popup_confirm_logout_ok,
                                        themeHelperImpl = themeHelperImpl
                                    )
                                }
                            } else {
                                showBlockPopup(userInfo)
                            }
                        }

                    } else {
                        showBlockPopup(userInfo)
                    }
                }
            }

            override fun onMakeFriendClicked() {

            }

            override fun onVoiceCallClicked() {
                mainSdkViewModel.sendEventCall()
                // A group id that does not parse as a Long is sent as 0. Without a valid id, the
                // call goes through checkCall using the other user's id.
                if (neGroup.id.isValid()) {
                    if (neGroup.type != 2)
                        mainSdkViewModel.openCall(neGroup, false)
                    else {
                        // Written before every group call, so each call overrides the audio-only
                        // setting left by the previous one.
                        preferencesHelperImpl.setAudioOnlyJitsi(true)
                        mainSdkViewModel.makeGroupCall(
                            neGroup.id?.toLongOrNull() ?: 0L,
                            1
                        )
                    }
                } else {
                    neUser?.let {
                        this@BaseChatFragment.checkCall(
                            it.id,
                            false
                        )
                    }
                }
            }

            override fun onVideoCallClicked() {
                mainSdkViewModel.sendEventCall(false)
                if (neGroup.id.isValid()) {
                    if (neGroup.type != 2)
                        mainSdkViewModel.openCall(neGroup, true)
                    else {
                        preferencesHelperImpl.setAudioOnlyJitsi(false)
                        mainSdkViewModel.makeGroupCall(
                            neGroup.id?.toLongOrNull() ?: 0L,
                            2
                        )
                    }
                } else {
                    neUser?.let {
                        checkCall(it.id, true)
                    }
                }
            }

            override fun onSosCallClicked() {
                showDialogNoticeSOS()
            }

            override fun onSosStopClicked() {
                showDialogStopNoticeSOS()
            }

            override fun onMoreClicked() {
                // Type 5 never opens member or group info.
                if (neGroup.type != 5) {
                    isShowInfo = true
                    viewModel.showMemberOrGroupInfo(neGroup)
                }
            }

            override fun onBack() {
                // While the background panel is open, back only closes it and restores the saved
                // background. The screen is left only when the panel is closed.
                if (binding.toolbar.isBackgroundChangeVisible()) {
                    binding.toolbar.hideChangeBackground(neGroup.type == 2)
                    binding.containChangeBackground.root.visibility = View.GONE
                    binding.viewChatFooter.setAllEnabled(true)
                    setupBackground()
                } else {
                    KeyboardUtils.hideSoftInput(binding.toolbar)
                    viewModel.onBack(onBackCallback(this@BaseChatFragment))
                    if (isAddNew) {
                        // Contacts are synced again on leaving only when isAddNew is true.
                        mainSdkViewModel.syncContact(SyncType.LIST_SYNC_DB)
                    }
                }
            }

            override fun onGoneNewContact() {
                binding.toolbar.isNewContact(false)
            }

            override fun onChangeBackgroundClicked() {
                binding.toolbar.hideChangeBackground(
                    neGroup.type == 2 || neGroup.type == 4
                )
                binding.containChangeBackground.root.visibility = View.GONE
                binding.viewChatFooter.setAllEnabled(true)

                // With no preview URL, confirming only closes the panel and nothing is saved.
                previewBackgroundUrl?.let { backgroundUrl ->
                    val request = UpdateBackgroundRequest(is_blur = isBlur, background_url = backgroundUrl)
                    // When applying for everyone, the group background is updated on the server.
                    // Otherwise only the local background is stored for this group.
                    if (applyBackgroundForAll) {
                        viewModel.updateGroupBackground(neGroup, request, updateBackgroundCallback(this@BaseChatFragment))
                    } else {
                        // An empty local URL means the local background is being removed. The
                        // group's own server background, if any, is drawn again first.
                        if (backgroundUrl.isEmpty() && neGroup.background?.background_url?.isNotEmpty() == true)
                            neGroup.background?.background_url?.let { groupBackgroundUrl ->
                                applyBackgroundChat(groupBackgroundUrl, neGroup.background?.is_blur == true)
                            }
                        viewModel.updateGroupLocalBackground(neGroup, request)
                    }
                }

            }
        })

        binding.viewChatFooter.registerCallBack(object : ViewChatFooterCallBack {
            override fun onUnBlock() {
                if (neGroup.type == 3 || neGroup.type == 1) {
                    // Reassigns neUser to the first member other than the current user, for types
                    // 3 and 1 only. If no such member exists, neUser becomes null and no dialog is
                    // shown.
                    neUser = neGroup.members?.firstOrNull { it.id != viewModel.getUserId }
                    neUser?.let { userInfo ->
                        val titleUnblock =
                            requireContext().resources.getString(R.string.unblock_alert_title,
                                userInfo.getDisplayName
                                )
                        val messageUnblock =
                            requireContext().resources.getString(R.string.unblock_alert_message,
                                userInfo.getDisplayName
                            )
                        DialogUtil.show(
                            requireContext(),
                            null,
                            null,
                            R.string.unblock_alert_button,
                            R.string.str_cancel,
                            null,
                            null,
                            titleUnblock,
                            null,
                            messageUnblock,
                            unblockConfirmFromFooter(this@BaseChatFragment, userInfo),
                            themeHelperImpl = themeHelperImpl
                        )
                    }
                }
            }

            override fun onStartRecordVoice() {
                processForStartRecordVoice()
            }

            override fun onStopRecordVoice() {
                processForStopRecordVoice()
            }

            override fun processSendAudioMessage() {
                processSendVoiceMessage()
            }

            override fun isTyping(isFocus: Boolean) {
                Logger.d("__isTyping = $isFocus")
                viewModel.setTyping(isFocus)
            }

            override fun onSendMessage(text: String) {
                Logger.t(TAG)?.d("onSendMessage = $text")
                // Mentions are converted to member ids before sending. The @All flag is a
                // case-sensitive check on the raw text, so it is unaffected by that conversion.
                viewModel.createMessage(
                    getContentMention(text),
                    null,
                    0,
                    text.contains("@All"),
                    sendMessageSuccessCallback(this@BaseChatFragment),
                    sendMessageFailureCallback(this@BaseChatFragment)
                )
            }

            override fun onSendSticker(isForward: Boolean, forwardMessage: NeMessage?) {
                createMessageLikeSticker(forwardMessage, isForward)
            }

            override fun openStickerView() {
                showStickerView()
                activity?.currentFocus?.clearFocus()
                KeyboardUtils.hideSoftInput(
                    binding.viewChatFooter
                )
            }

            override fun closeStickerView() {
                hideStickerView()
            }

            override fun openTimer() {
                viewModel.timeOutSecretChat.value()?.let {
                    SetTimeDeleteDialog().show(childFragmentManager, it)
                }
            }

            override fun onPickMediaClicked() {
                checkPermissionStorage(pickMediaAction(this@BaseChatFragment), pickMediaCancelAction)
            }

            override fun onSendReplyMessage(text: String, replyMessage: NeMessage) {
                Logger.t(TAG)?.d("__onSendReplyMessage ********* $text")
                // Kinds 0, 8 and 9 are paired with the plain, reply and forward callbacks
                // respectively.
                viewModel.createMessage(
                    text,
                    replyMessage,
                    8,
                    text.contains("@All"),
                    sendReplySuccessCallback(this@BaseChatFragment),
                    sendReplyFailureCallback(this@BaseChatFragment)
                )
            }

            override fun onSendForwardMessage(text: String, forwardMessage: NeMessage) {
                Logger.d("__onSendForwardMessage ***********")
                viewModel.createMessage(
                    text,
                    forwardMessage,
                    9,
                    text.contains("@All"),
                    sendForwardSuccessCallback(this@BaseChatFragment),
                    sendForwardFailureCallback(this@BaseChatFragment)
                )

                // The pending forward is cleared only after createMessage has been called with it.
                viewModel.messageForward.let {
                    if (it != null) {
                        viewModel.messageForward = null
                    }
                }

            }

            override fun onDraftMessage(content: String) {
                // The draft keeps the id-tagged form produced by getContentMention, not the
                // displayed names.
                draftContent = getContentMention(content)
            }

            override fun openMention() {
                // Mentions open only for types 2 and 4. Any exception, including an uninitialized
                // adapter, is reported to Crashlytics rather than thrown.
                try {
                    if (neGroup.type == 2 || neGroup.type == 4){
                        chatMentionAdapter.display(viewModel.mentionMembers)
                        binding.rcvMention.visibility = View.VISIBLE
                        binding.vMention.visibility = View.VISIBLE
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            override fun openMentionFilter(filter: String) {
                if (neGroup.type != 2 && neGroup.type != 4) return
                chatMentionAdapter.display(
                    viewModel.mentionMembers.filter {
                        // Both sides go through unAccentText, and contains ignores case.
                        unAccentText(it.getDisplayName).contains(unAccentText(filter), true)
                    })
                binding.rcvMention.visibility = View.VISIBLE
                binding.vMention.visibility = View.VISIBLE
            }

            override fun closeMention() {
                if (neGroup.type != 2 && neGroup.type != 4) return
                binding.rcvMention.visibility = View.GONE
                binding.vMention.visibility = View.GONE
                // The adapter is emptied as well, so the next open does not show a stale list.
                chatMentionAdapter.display(listOf())
            }

            override fun onNotificationGroup() {
                mainSdkViewModel.groupActionNotification(neGroup, notificationGroupCallback(this@BaseChatFragment))
            }

            override fun onClearReplyOrForward() {
                viewModel.messageForward.let {
                    if (it != null) {
                        viewModel.messageForward = null
                    }
                }
            }

        })

        listChatAdapter.setItemClickListener(object : ItemClickListener {
            override fun onLongItemClick(neMessage: NeMessage) {
                viewModel.showAction(neMessage, neGroup)
            }

            override fun onDisplayImage(
                position: Int,
                images: List<String>?,
                messageId: String?,
                isLocalLinkOrForward: Boolean
            ) {
                Logger.d("display image : $images")
                images?.let {
                    try {
                        // A position outside the images list throws here and is only reported, not
                        // shown.
                        viewModel.displayMedia(it[position], neGroup, 2, messageId, isLocalLinkOrForward)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                }
            }

            override fun onViewVideo(position: Int, neVideo: NeVideo, isLocalLinkOrForward: Boolean) {
                Logger.d("display video : $neVideo")
                neVideo.url?.let {
                    try {
                        viewModel.displayMedia(it, neGroup, 4, isLocalLinkOrForward = isLocalLinkOrForward)
                    }catch (e: Exception){
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                }

            }

            override fun onDocumentAction(
                messageId: String?,
                docItem: NeDocument,
                itemClickedPos: Int,
                isDownload: Boolean
            ) {
                Logger.d("display document : $docItem")
                docItem.url?.let { url ->
                    try {
                        viewModel.displayMedia(
                            url, neGroup, 12,
                            isLocalLinkOrForward = false,
                            additionAttachment = NeAttachments().apply { file = docItem }
                        )
                    } catch (documentE: Exception) {
                        Logger.d("Document Action Exception = ${documentE.message}")
                    }
                }
            }

            override fun onAvatarClicked(member: NeUser?) {
                member?.let { viewModel.showSingleMember(it) }
            }

            override fun onRetryMessage(neMessage: NeMessage) {
                // Retries use the message stored in the view model under this id. If none is
                // found, nothing happens.
                viewModel.getMessageById(neMessage.id)?.let {
                    viewModel.retryMessage(
                        it,
                        requireContext(),
                        retryCallback1(this@BaseChatFragment),
                        retryCallback2(this@BaseChatFragment),
                        retryCallback3(this@BaseChatFragment),
                        retryCallback4(this@BaseChatFragment)
                    )
                }
            }

            override fun onCallVoiceOrVideo(messageInfo: NeMessage?, isVoice: Boolean) {
                neUser?.let {
                    // Calls from a message start only when the group has no blockers. A null group
                    // id falls back to checkCall. isVoice is inverted into the video flag.
                    if (neGroup.blockers.isNullOrEmpty()) {
                        if (neGroup.id == null) {
                            checkCall(it.id, !isVoice)
                        } else {
                            viewModel.openCall(neGroup, !isVoice)
                        }
                    }
                }
            }

            override fun onLocationClick(
                neLocation: NeLocation?,
                neMessage: NeMessage
            ) {
                viewModel.showPickPhoto(neMessage)
            }

            override fun onScrollToPosition(position: Int) {
                binding.rcvChat.smoothScrollToPosition(position)
                // Runs as soon as the smooth scroll is requested, not when it finishes. The
                // coroutine runs on MainScope, not the view's lifecycle scope.
                MainScope().launch {
                    afterScrollToPosition(this@BaseChatFragment, position)
                }
            }

            override fun onStickerClick(neMessage: NeMessage) {
                neMessage.attachment?.let {
                    it.stickerCategoryServerId?.let { stickerId ->
                        val categoryNeedDownload = viewModel.getDbManager.getStickerEntityById(stickerId)
                        categoryNeedDownload?.let {
                            if (it.isDefault) {
                                scrollToStickerCategory(neMessage)
                            } else {
                                if (viewModel.getPreferences.currentUserStickers?.contains(stickerId) == true
                                ) {
                                    scrollToStickerCategory(neMessage)
                                } else if (viewModel.getPreferences.currentUserStickers?.contains(stickerId)?.not() != true &&
                                    viewModel.getDbManager.checkStickerCategoryAvailable(stickerId)
                                ) {
                                    scrollToStickerCategory(neMessage)
                                } else {
                                    DialogUtil.show(
                                        requireContext(),
                                        R.string.btn_stickers_download,
                                        R.string.text_ask_download_sticker,
                                        R.string.btn_stickers_download,
                                        R.string.common_cancel,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        stickerDownloadConfirm(this@BaseChatFragment, neMessage),
                                        themeHelperImpl = themeHelperImpl
                                    )
                                }
                            }
                        }
                    }
                }
            }

            override fun onGoToWebsite(url: String) {
                viewModel.sendEventUrl(url)
            }

            override fun onMentionClick(neMentionPosition: NeMentionPosition) {
                neMentionPosition.mentionUser?.let { viewModel.showMentionFunction(it) }
            }

            override fun onItemClick(neMessage: NeMessage) {
                // Any type other than 2 offers a new call using the previous call's media type, or
                // 1 when that is missing. Type 2 offers a group call built from the message.
                if (neGroup.type != 2) DialogUtil.show(
                    requireContext(),
                    null,
                    null,
                    R.string.start_secret_chat_ok,
                    R.string.str_cancel,
                    null,
                    null,
                    getString(R.string.normal_call_alert_make_new_call),
                    null,
                    getString(
                        R.string.normal_call_make_new_call
                    ),
                    callTypeConfirm(
                        this@BaseChatFragment,
                        neMessage.attachment?.call?.mediaType ?: 1
                    ),
                    themeHelperImpl = themeHelperImpl
                ) else {
                    DialogUtil.show(
                        requireContext(),
                        null,
                        null,
                        R.string.start_secret_chat_ok,
                        R.string.str_cancel,
                        null,
                        null,
                        getString(R.string.group_call_alert_make_new_call),
                        null,
                        getString(
                            R.string.group_call_make_new_call
                        ),
                        groupCallConfirm(
                            this@BaseChatFragment,
                            neMessage
                        ),
                        themeHelperImpl = themeHelperImpl
                    )
                }
            }

        })

    }

    /**
     * The popup message is formatted with the user's display name. The remaining arguments are
     * positional and follow DialogUtil.show's order.
     */
    private fun showBlockPopup(userInfo: NeUser) {
        DialogUtil.show(
            requireContext(),
            null,
            null,
            R.string.popup_block_button_block,
            R.string.str_cancel,
            null,
            null,
            getString(R.string.popup_block_title),
            null,
            String.format(getString(R.string.popup_block_message), userInfo.getDisplayName),
            blockConfirm(userInfo, this@BaseChatFragment),
            null,
            null,
            true,
            themeHelperImpl
        )
    }

    private fun getContentMention(input: String): String {
        // Output is updated one mention at a time. If an exception is thrown, the replacements
        // made so far are returned, not the untouched input. With null or empty members the input
        // comes back unchanged.
        var output = input
        try {
            val regexMention = RegexMention()
            val mentions = regexMention.displayMention(input)
            mentions.map { mention ->
                if (neGroup.members.isNullOrEmpty().not()) {
                    neGroup.members?.find { mention.contains(it.getDisplayName) }?.let {
                        val tag = mention.replace("@", "").replace(
                            it.getDisplayName, it.id.toString(),
                            true
                        )
                        output = output.replace(mention, tag)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(e.message ?: "Something wrong input mention")
        }
        return output
    }

    private fun showStickerView() {
        binding.bottomStickerView.apply {
            visibility = View.VISIBLE
        }
    }

    private fun scrollToStickerCategory(neMessage: NeMessage) {
        viewModel.setStickerNeedDownload(neMessage.attachment?.stickerCategoryServerId)
        viewModel.scrollToStickerPage(true)
        binding.bottomStickerView.apply {
            visibility = View.VISIBLE
            onStickerScrollListener?.invoke(neMessage.attachment?.stickerCategoryServerId ?: "")
        }
    }

    private fun hideStickerView() {
        binding.bottomStickerView.apply {
            visibility = View.GONE
        }
    }

    /**
     * A right swipe starts a reply to that message. Left swipes and finished animations are
     * ignored.
     */
    private fun swipeForReply() {
        val swipeToReplyCallback = object : OnSwipeListener {
            override fun onSwipeRightTrigger(holder: RecyclerView.ViewHolder) {
                viewModel.swipeReplyMessage(holder)
            }

            override fun onSwipeLeftTrigger(holder: RecyclerView.ViewHolder) {

            }

            override fun onAnimationFinished(swipedDirection: Int) {

            }
        }
        // The helper is attached once per syncDataEvent call.
        ItemTouchHelper(SwipeForReplyCallBack(swipeToReplyCallback)).attachToRecyclerView(binding.rcvChat)
    }

    private fun resultListener() {
        childFragmentManager.setFragmentResultListener(
            SetTimeDeleteDialog.TIMER_RESULT, viewLifecycleOwner
        ) { _, bundle ->
            when (bundle[SetTimeDeleteDialog.VALUE_TIMER] as Long) {
                TIMER_OFF -> {
                    // Turning the timer off stores 0 and shows 0, and the footer timer flag is
                    // reset.
                    viewModel.setTimerSecretChat(0L)
                    binding.viewChatFooter.trueFalseTimer()
                    setTextTimer(0L)
                }
                TimerInSecond.TIMER_24_HOURS -> {
                    viewModel.setTimerSecretChat(DELETE_24_HOURS)
                    binding.viewChatFooter.trueFalseTimer(isTimer = true)
                    // The view model stores the DELETE_ constant, while the text shown uses the
                    // raw value from the dialog.
                    setTextTimer(bundle[SetTimeDeleteDialog.VALUE_TIMER] as Long)
                }
                TimerInSecond.TIMER_7_DAYS -> {
                    viewModel.setTimerSecretChat(DELETE_7_DAYS)
                    binding.viewChatFooter.trueFalseTimer(isTimer = true)
                    setTextTimer(bundle[SetTimeDeleteDialog.VALUE_TIMER] as Long)
                }
                TimerInSecond.TIMER_30_DAYS -> {
                    viewModel.setTimerSecretChat(DELETE_30_DAYS)
                    binding.viewChatFooter.trueFalseTimer(isTimer = true)
                    setTextTimer(bundle[SetTimeDeleteDialog.VALUE_TIMER] as Long)
                }
                TimerInSecond.TIMER_1_HOUR -> {
                    viewModel.setTimerSecretChat(DELETE_1_HOUR)
                    binding.viewChatFooter.trueFalseTimer(isTimer = true)
                    setTextTimer(bundle[SetTimeDeleteDialog.VALUE_TIMER] as Long)
                }
                TimerInSecond.TIMER_1_WEEK -> {
                    viewModel.setTimerSecretChat(DELETE_1_WEEK)
                    binding.viewChatFooter.trueFalseTimer(isTimer = true)
                    setTextTimer(bundle[SetTimeDeleteDialog.VALUE_TIMER] as Long)
                }
            }
        }

    }

    private fun processForStartRecordVoice() {
        // The flag is set to true on start. It goes back to false only when the layout reports it
        // was hidden with isListened true.
        viewModel.moveNormalLayoutRecordView.value = true
        binding.layoutRecordVoice.apply {
            setProgressView(binding.layoutProgress)
            moveBottomToTop(binding.viewChatFooter, binding.ivMessageActionIcon, binding.tvChatRecording)
            setReachingAudioLimitListener(object : IMoveViewTopBottomCoroutine.IStopTimer {
                override fun onReachingAudioLimit(isReaching: Boolean) {
                    // Reaching the audio limit takes the same stop path as the user ending the
                    // recording.
                    processForStopRecordVoice()
                }

            })
        }
    }

    private fun processForStopRecordVoice() {
        binding.layoutRecordVoice.apply {
            moveTopToBottom(binding.viewChatFooter, binding.ivMessageActionIcon, binding.tvChatRecording)
            setListenerForProgressAndTimerRecord(object : IMoveViewTopBottomCoroutine.IListenerForAction {
                override fun onHiddenLayout(isListened: Boolean) {
                    if (isListened) {
                        viewModel.moveNormalLayoutRecordView.value = false
                    }
                }

                override fun onResetTimer() {}

            })
        }
    }

    private fun processSendVoiceMessage() {
        binding.viewChatFooter.apply {
            // The voice message view is hidden only when isProcessSendVoice reports true.
            if (isProcessSendVoice()) isVisibleViewVoiceMessage(false)
        }
    }

    /**
     * Sticker-like messages always send the placeholder text "• • •". A null forwardMessage sends
     * kind 6. Otherwise isForward picks kind 9 over kind 8.
     */
    private fun createMessageLikeSticker(forwardMessage: NeMessage?, isForward: Boolean) {
        if (forwardMessage == null) {
            viewModel.createMessage(
                "• • •",
                null,
                6,
                false,
                sendMessageSuccessCallback(this@BaseChatFragment),
                sendMessageFailureCallback(this@BaseChatFragment)
            )
        } else {
            if (isForward) {
                viewModel.createMessage(
                    "• • •",
                    forwardMessage,
                    9,
                    false,
                    sendForwardSuccessCallback(this@BaseChatFragment),
                    sendForwardFailureCallback(this@BaseChatFragment)
                )
            } else {
                viewModel.createMessage(
                    "• • •",
                    forwardMessage,
                    8,
                    false,
                    sendReplySuccessCallback(this@BaseChatFragment),
                    sendReplyFailureCallback(this@BaseChatFragment)
                )
            }
        }
    }

    fun applyBackgroundChat(backgroundUrl: String, isBlur: Boolean) {
        // An empty URL shows the default drawable without calling Glide.
        if (backgroundUrl.isNotEmpty()) {
            // A radius of 0 is passed when blur is off. MultiTransformation still applies the crop
            // and blur transform in that case.
            val blurRadius = if (isBlur) Constants.SHADOW_RADIUS else 0
            Glide.with(requireContext())
                .load(backgroundUrl)
                .centerCrop()
                .error(R.drawable.bg_editchat_detail)
                .error(R.drawable.bg_editchat_detail)
                .transform(MultiTransformation(CenterCrop(), BlurTransformation(blurRadius, SHADOW_SAMPLING)))
                .into(object : CustomTarget<Drawable>() {
                    // Nothing is reset on clear, so the last drawn background stays on screen.
                    override fun onLoadCleared(placeholder: Drawable?) = Unit

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // The image is set as the view background, not its content, and the view
                        // is redrawn.
                        binding.backgroundImg.background = resource
                        binding.backgroundImg.invalidate()
                    }
                })
        } else {
            binding.backgroundImg.setBackgroundResource(R.drawable.bg_editchat_detail)
            binding.backgroundImg.invalidate()
        }
    }

    /**
     * Sources are checked in rising priority: group background, then local background, then a
     * non-empty message.value. Each later source overrides the URL and blur set before it.
     * applyBackgroundForAll ends up true only when message.value wins, or when neither of the last
     * two sources is present.
     */
    private fun setupBackground() {
        var backgroundUrl = ""
        var blur = false
        if (neGroup.background != null) {
            backgroundUrl = neGroup.background?.background_url.orEmpty()
            blur = neGroup.background?.is_blur ?: false
        }
        if (viewModel.getLocalBackgroundUrl().isNotBlank()) {
            previewBackgroundUrl = viewModel.getLocalBackgroundUrl()
            blur = viewModel.isBlurLocalBackground()
            applyBackgroundForAll = false
        }
        if (!TextUtils.isEmpty(message.value)) {
            previewBackgroundUrl = message.value
            blur = isBlurBackground.value == true
            applyBackgroundForAll = true
        }
        // A preview URL already set before this call takes priority over the group URL. When
        // type.value is 1, blur comes from comparing the isBlur field with the observed blur
        // values, not from the local blur variable.
        if (type.value == 1) applyBackgroundChat(previewBackgroundUrl ?: backgroundUrl,
            isBlurBackground.value != isBlur || (isBlurLocalBackground.value != isBlur && isBlurBackground.value != null)
        )
        else applyBackgroundChat(previewBackgroundUrl ?: backgroundUrl, blur)
        // The preview URL is cleared after it is applied, so it affects this call only.
        previewBackgroundUrl = null
    }

}


/**
 * Swipe events raised by SwipeForReplyCallBack, one method per direction, plus a notice when the
 * swipe animation ends.
 */
interface OnSwipeListener {
    fun onSwipeRightTrigger(holder: RecyclerView.ViewHolder)
    fun onSwipeLeftTrigger(holder: RecyclerView.ViewHolder)
    fun onAnimationFinished(swipedDirection: Int)
}
