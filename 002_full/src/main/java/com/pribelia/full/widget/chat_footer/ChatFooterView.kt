/*
 * Provides the chat screen's input footer, which moves between text entry, a sticker panel, voice
 * recording, a reply or forward preview, and block or channel banners, and reports each user
 * action to the ViewChatFooterCallBack that the host registers. Reply and forward state lives in
 * isReplying, isForwarding and replyOrForwardMessage. showReplying or showForwarding sets that
 * state, and sending or tapping the clear button resets it. The two block flags stop those
 * previews from opening. The voice timer ticks on a java.util.Timer thread, guarded by the view's
 * monitor, and posts its label changes to the main thread. Until registerCallBack runs, every
 * action changes only the view.
 */
package com.pribelia.full.widget.chat_footer

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribelia.base.chat.android_utils.KeyboardUtils
import com.pribelia.base.chat.android_utils.SizeUtils
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.android_utils.TimeUtils
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.library.mention.common.MentionSpan
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.R
import com.pribelia.full.databinding.ViewChatFooterBinding
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AnimationUtils
import com.pribelia.lite.define.StickerLoadType
import com.pribelia.lite.define.StickerType
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.FileUtils
import com.pribelia.lite.util.getFileUrl
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.WithFragmentBindings
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

@WithFragmentBindings
@AndroidEntryPoint
class ChatFooterView : Hilt_ChatFooterView {

    /**
     * Assigned exactly once, in init, before any listener can fire. Every public method assumes
     * one of the constructors has run.
     */
    internal lateinit var mBinding: ViewChatFooterBinding
    @set:Inject
    internal lateinit var themeHelperImpl: ThemeHelperImpl
    @set:Inject
    internal lateinit var preferencesHelperImpl: PreferencesHelperImpl
    /**
     * Stays null until registerCallBack. Every call goes through ?., so actions taken before then
     * are silently dropped.
     */
    internal var mCallback: ViewChatFooterCallBack? = null
    /**
     * isReplying and isForwarding are set as a pair so that at most one is true.
     * replyOrForwardMessage holds the message they refer to.
     */
    private var isReplying = false
    /**
     * isBlockShow is set by showOwnerBlocked, isWasBlocked by showUserWasBlocked, and both are
     * cleared by showInputChat. While either is true, showReplying and showForwarding do nothing.
     */
    private var isBlockShow = false
    internal var isForwarding = false
    private var isWasBlocked = false
    /**
     * Voice button toggle. closeRecordView also clears it, so after the photo or sticker button
     * cancels a recording, the next voice tap starts a new one.
     */
    private var isClickVoice = false
    /**
     * Raised only while addMention rewrites the input. Code that runs during the resulting
     * text-change callbacks can read it to tell a programmatic edit from typing.
     */
    internal var isChangeMention = false

    private var replyOrForwardMessage: NeMessage? = null
    /**
     * The recording timer that is currently active. Its identity is compared inside each tick, so
     * a task from a timer that has been replaced or cleared does nothing.
     */
    private var countTimerToggle: Timer? = null
    /**
     * Elapsed recording time in milliseconds, one second added per tick. Only the stop branch of
     * startAudioRecord resets it to zero.
     */
    private var timeToggle = 0L
    /**
     * Cast from ivTyping's background once in init, so the layer list must stay an animation-list
     * drawable.
     */
    private var typingAnimation: AnimationDrawable? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init(context: Context) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes this view's child and mBinding.root
        // is added under it.
        mBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.view_chat_footer,
            this,
            true
        )

        // Setting the background first makes the following cast return the same AnimationDrawable
        // that setTyping later starts and stops.
        mBinding.ivTyping.setBackgroundResource(R.drawable.ic_typing_animation)
        typingAnimation = (mBinding.ivTyping.background as AnimationDrawable)

        // The send button's tag, set outside this file, picks the action: "message" sends the
        // typed text and "sticker" asks the host to send a sticker. Any other tag does nothing.
        mBinding.buttonSend.clickDebounce {
            if (mBinding.buttonSend.tag == "message") {
                val data: String = mBinding.revInput.text.toString()
                // Empty text is ignored unless a forward is pending, so a forward can go out with
                // no comment of its own.
                if (data.isNotEmpty() || isForwarding) {
                    // Literal "@1 " is rewritten as "@All ", matching the user id 1 that
                    // addMention renders as "@All". For example, "hi @1 there" is sent as "hi @All
                    // there".
                    val value = data.replace("@1 ", "@All ")

                    // With a pending message, the reply or forward callback receives the text. The
                    // preview flag, the input and the message are then cleared so the next send is
                    // a plain message.
                    if (replyOrForwardMessage != null) {
                        if (isReplying) {
                            mCallback?.onSendReplyMessage(
                                value,
                                replyOrForwardMessage as NeMessage
                            )
                            isReplying = false
                        } else if (isForwarding) {
                            mCallback?.onSendForwardMessage(
                                value,
                                replyOrForwardMessage as NeMessage
                            )
                            isForwarding = false
                        }
                        mBinding.isReplyOrForward = false
                        mBinding.revInput.setText("")
                        replyOrForwardMessage = null
                    } else {
                        mCallback?.onSendMessage(value)
                        isReplying = false
                        mBinding.isReplyOrForward = false
                        mBinding.revInput.setText("")
                    }
                }
            } else if (mBinding.buttonSend.tag == "sticker") {
                // In sticker mode, the Boolean tells the host whether the pending message is being
                // forwarded (true) or replied to (false). Both flags and the preview are reset
                // after either call.
                if (replyOrForwardMessage != null) {
                    if (isReplying) {
                        mCallback?.onSendSticker(false, replyOrForwardMessage as NeMessage)
                    } else if (isForwarding) {
                        mCallback?.onSendSticker(true, replyOrForwardMessage as NeMessage)
                    }
                    isReplying = false
                    isForwarding = false
                    mBinding.isReplyOrForward = false
                    mBinding.revInput.setText("")
                    replyOrForwardMessage = null
                } else {
                    mCallback?.onSendSticker()
                }
            }
        }

        mBinding.revInput.addTextChangedListener(ChatFooterTextWatcher(this, mBinding))
        // Gaining focus returns the sticker button to its emoji state without forcing the
        // keyboard, since focus alone is enough to raise the keyboard.
        mBinding.revInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                closeSticker(mBinding.buttonSticker, false)
            }
        }

        // The tag alternates between "sticker" and "keyboard": openSticker sets "keyboard" and
        // closeSticker sets "sticker". A tap therefore switches between the sticker panel and the
        // keyboard.
        mBinding.buttonSticker.clickDebounce {
            val tag = it.tag
            if (tag == "sticker") {
                openSticker(mBinding.buttonSticker)
            } else {
                closeSticker(mBinding.buttonSticker, true)
            }
        }

        // Any recording in progress is stopped and the record UI closed before the media picker is
        // requested.
        mBinding.buttonPhoto.clickDebounce {
            closeRecordView()
            mCallback?.onStopRecordVoice()
            mCallback?.onPickMediaClicked()
        }

        mBinding.buttonVoice.clickDebounce {
            // The first tap shows the record panel, hides the keyboard and the sticker panel, and
            // asks the host to start recording. The next tap closes it and stops recording.
            isClickVoice = !isClickVoice
            if (isClickVoice) {
                mBinding.isShowRecord = true
                KeyboardUtils.hideSoftInput(mBinding.revInput)
                closeSticker()
                // While recording, only the stop button is shown. The close and send buttons
                // appear once it is tapped or the one-minute cap is reached.
                mBinding.btnRecording.isVisible = true
                mBinding.btnCloseRecord.isGone = true
                mBinding.btnSendRecord.isGone = true
                mCallback?.onStartRecordVoice()
            } else {
                closeRecordView()
                mCallback?.onStopRecordVoice()
            }
        }

        mBinding.btnUnBlock.clickDebounce {
            mCallback?.onUnBlock()
        }

        // Clears local reply or forward state after notifying the host. The input text is left as
        // typed.
        mBinding.containReplyOrForward.imgClear.clickDebounce {
            mCallback?.onClearReplyOrForward()
            isReplying = false
            isForwarding = false
            mBinding.isReplyOrForward = false
            replyOrForwardMessage = null
        }

        // Stopping swaps the stop button for the close and send buttons. The recording remains
        // available to either of them.
        mBinding.btnRecording.clickDebounce {
            mCallback?.onStopRecordVoice()
            it.isGone = true
            mBinding.btnCloseRecord.isVisible = true
            mBinding.btnSendRecord.isVisible = true
        }
        // Close asks the host to reset the recording. Send asks the host to send it. Both hide the
        // record panel first.
        mBinding.btnCloseRecord.clickDebounce {
            closeRecordView()
            mCallback?.onResetRecordVoice()
        }
        mBinding.btnSendRecord.clickDebounce {
            closeRecordView()
            mCallback?.processSendAudioMessage()
        }
        mBinding.btnUnBlock.clickDebounce {
            mCallback?.onUnBlock()
        }
        mBinding.flTimer.clickDebounce {
            mCallback?.openTimer()
        }

        setupTheme()
    }

    /**
     * The frame animation only runs while typing is shown. The binding flag drives the indicator's
     * visibility.
     */
    fun setTyping(isTyping: Boolean) {
        if (isTyping) {
            typingAnimation?.start()
        } else {
            typingAnimation?.stop()
        }
        mBinding.isTyping = isTyping
    }

    @SuppressLint("SimpleDateFormat")
    fun startAudioRecord(isStart: Boolean) {
        val chronometer = mBinding.chronometer
        // Computed up front so the chronometer shows the starting value immediately, before the
        // first tick one second later.
        var date = TimeUtils.millis2String(timeToggle)
        if (isStart) {
            chronometer.text = date
            val timer = Timer()
            countTimerToggle = timer
            // Ticks run on the Timer's own thread after a 1000 ms delay and then every 1000 ms.
            // Each tick locks the same monitor as the stop branch, so a stop call and a tick never
            // interleave.
            countTimerToggle?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    synchronized(this@ChatFooterView) {
                        // A stop or restart replaces or clears countTimerToggle. A tick that was
                        // already queued for the old timer then returns here instead of advancing
                        // the new count.
                        if (countTimerToggle !== timer) return
                        timeToggle += 1000
                        date = TimeUtils.millis2String(timeToggle)
                        // Recording is capped at one minute
                        if (timeToggle >= 60000) {
                            countTimerToggle?.cancel()
                            countTimerToggle = null
                            mCallback?.onStopRecordVoice()
                            MainScope().launch { showRecordControls(chronometer, Ref.ObjectRef<String>().apply { element = date }, this@ChatFooterView) }
                        } else {
                            // View updates are launched on MainScope, which uses the main
                            // dispatcher, because this code runs on the Timer thread.
                            MainScope().launch {
                                chronometer.text = date
                            }
                        }
                    }
                }
            }, 1000, 1000)
        } else {
            // The label is taken before timeToggle is reset, so the chronometer keeps the elapsed
            // time rather than showing zero. For example, after 12 ticks it keeps the label for
            // 12000 ms.
            synchronized(this) {
                date = TimeUtils.millis2String(timeToggle)
                countTimerToggle?.cancel()
                countTimerToggle = null
                timeToggle = 0
            }
            MainScope().launch {
                chronometer.text = date
            }
        }
    }

    fun addMention(neUser: NeUser) {
        isChangeMention = true
        val editText = mBinding.revInput
        // A null editable returns at once, before the flag is lowered at the end of the method.
        val editableText = editText.text ?: return
        val cursor = editText.selectionStart
        var firstIndex: Int? = null
        // Walk back from the cursor to the "@" that started the mention, stopping at a space
        for (i in cursor downTo 1) {
            if (editableText.subSequence(i - 1, i).toString() == " ") {
                break
            }
            if (editableText.subSequence(i - 1, i).toString() == "@") {
                firstIndex = i - 1
                break
            }
        }
        // If no "@" is found before a space or the start of the text, the input is left as it is.
        if (firstIndex != null) {
            val mentionText = MentionSpan.build(
                if (neUser.id == 1L) "@All" else "@${neUser.getDisplayName}",
                themeHelperImpl.getMainColor()
            )
            // Example: "hi @jo" with mention span "@John" (length 5) replaces indexes 3–6, adds a
            // space at 8 and puts the cursor at 9, after "hi @John ".
            val content = editableText
                .replace(firstIndex, cursor, mentionText)
                .insert(firstIndex + mentionText.length, " ")
            editText.setText(content)
            editText.setSelection(firstIndex + mentionText.length + 1)
        }
        isChangeMention = false
    }

    /**
     * Sets isBlockShow, so reply and forward previews stay closed until showInputChat. Swaps the
     * input row for the block panel, showing the title, description and unblock buttons but not
     * the was-blocked text.
     */
    fun showOwnerBlocked(neUser: NeUser) {
        isBlockShow = true
        mBinding.apply {
            layoutBlock.isVisible = true
            tvWasBlocked.isVisible = false
            tvTitleBlock.isVisible = true
            tvDescriptionBlock.isVisible = true
            llBtnBlock.isVisible = true
            // str_blocked is used as a format string with the user's display name as its argument.
            tvTitleBlock.text =
                String.format(context.resources.getString(R.string.str_blocked), neUser.getDisplayName)
            llInput.isGone = true
            tvTitleBlock.isVisible = true
            tvDescriptionBlock.isVisible = true
            llBtnBlock.isVisible = true
            tvWasBlocked.isVisible = false
        }
    }

    /**
     * Replaces the input with a single tappable line for toggling group notifications. It sets
     * neither block flag, so showReplying and showForwarding still work after it.
     */
    fun showMemberOfChannel(neGroup: NeGroup) {
        mBinding.apply {
            layoutBlock.isVisible = true
            tvWasBlocked.isVisible = true

            // A muted group is offered the turn-on label. Otherwise the turn-off label is shown.
            tvWasBlocked.text = if (neGroup.isMute) {
                StringUtils.getString(R.string.turn_on_notification)
            } else {
                StringUtils.getString(R.string.turn_off_notification)
            }
            themeHelperImpl.setThemeColorForViews(tvWasBlocked)
            // The listener is registered again on every call. Each tap simply asks the host to
            // toggle notifications.
            tvWasBlocked.clickDebounce {
                mCallback?.onNotificationGroup()
            }
            llInput.isGone = true
        }
    }

    /**
     * Sets isWasBlocked and shows only the was-blocked text in the block panel. The title,
     * description and unblock buttons are hidden.
     */
    fun showUserWasBlocked() {
        isWasBlocked = true
        mBinding.apply {
            layoutBlock.isVisible = true
            tvWasBlocked.isVisible = true
            llInput.isGone = true
            tvTitleBlock.isGone = true
            tvDescriptionBlock.isGone = true
            llBtnBlock.isGone = true
        }
    }

    /**
     * Clears both block flags and shows the input row again, which allows reply and forward
     * previews once more.
     */
    fun showInputChat() {
        isBlockShow = false
        isWasBlocked = false
        mBinding.apply {
            layoutBlock.isVisible = false
            llInput.isVisible = true
        }
    }

    /**
     * Opens the reply preview for message unless a block panel is showing. isEncrypt picks how
     * media paths are resolved. members is used to render mentions in text messages.
     */
    fun showReplying(
        isEncrypt: Boolean,
        message: NeMessage,
        members: MutableList<NeUser>
    ) {
        if (!(isBlockShow || isWasBlocked)) {
            isReplying = true
            isForwarding = false
            mBinding.isReplyOrForward = true

            // The receiver name falls back from the owner's display name to senderName, then to
            // the unknown-user string.
            mBinding.containReplyOrForward.txtNameReceiver.text =
                message.owner?.getDisplayName
                    ?: message.senderName ?: context.resources.getString(R.string.unknown_user)
            // replyOrForwardMessage refers to the caller's own NeMessage, so copying
            // serverAttachments into attachment below changes that same object.
            this.replyOrForwardMessage = message
            message.serverAttachments?.let {
                this.replyOrForwardMessage?.attachment = it
            }

            // The message type code picks the preview. Any type not listed here sets only the name
            // and the flags, and txtMessage keeps whatever it showed before.
            when (this.replyOrForwardMessage?.type) {
                0, 8, 9 -> {
                    mBinding.containReplyOrForward.txtMessage.text =
                        AppUtils.getMentionContent(
                            this.replyOrForwardMessage?.content ?: "", members
                        )
                    mBinding.containReplyOrForward.flReplyFW.isGone = true
                    mBinding.containReplyOrForward.rcvPhotoReply.isGone = true
                    mBinding.containReplyOrForward.ivStickerReply.isGone = true
                }
                2 -> {
                    mBinding.containReplyOrForward.txtMessage.text =
                        context.resources.getString(R.string.str_photo)
                    this.replyOrForwardMessage?.let {
                        // Encrypted chats pass image urls as they are. Other chats map them
                        // through getFileUrl. A null url becomes an empty string, and a missing
                        // list becomes empty.
                        val images = it.attachment?.images?.map { v ->
                            if (isEncrypt) v.url ?: "" else (v.url?.getFileUrl() ?: "")
                        } ?: listOf()
                        setupReplyImage(images)
                        mBinding.containReplyOrForward.flReplyFW.isVisible = true
                        mBinding.containReplyOrForward.rcvPhotoReply.isVisible = true
                        mBinding.containReplyOrForward.ivStickerReply.isGone = true
                    }
                }
                // Audio shows only a label and hides both the frame and the image list.
                // ivStickerReply is left in its current state.
                3 -> {
                    mBinding.containReplyOrForward.txtMessage.text =
                        context.resources.getString(R.string.str_audio)
                    mBinding.containReplyOrForward.flReplyFW.isGone = true
                    mBinding.containReplyOrForward.rcvPhotoReply.isGone = true
                }
                4 -> {
                    mBinding.containReplyOrForward.txtMessage.text =
                        context.resources.getString(R.string.str_video)
                    this.replyOrForwardMessage?.let {
                        setupReplyVideo(isEncrypt, it)
                        mBinding.containReplyOrForward.flReplyFW.isVisible = true
                        mBinding.containReplyOrForward.rcvPhotoReply.isVisible = true
                    }
                }
                14 -> {
                    mBinding.containReplyOrForward.txtMessage.text =
                        context.resources.getString(R.string.str_location)
                    this.replyOrForwardMessage?.let {
                        val images =
                            listOf(it.attachment?.location?.image_url?.getFileUrl() ?: "")
                        setupReplyImage(images)
                        mBinding.containReplyOrForward.flReplyFW.isVisible = true
                        mBinding.containReplyOrForward.rcvPhotoReply.isVisible = true
                        mBinding.containReplyOrForward.ivStickerReply.isGone = true
                    }
                }
                15 -> {
                    mBinding.containReplyOrForward.txtMessage.text = context.resources.getString(R.string.text_live_location)
                    this.replyOrForwardMessage?.let {
                        val images =
                            listOf(it.attachment?.liveLocation?.imageUrl?.getFileUrl() ?: "")
                        setupReplyImage(images)
                        mBinding.containReplyOrForward.flReplyFW.isVisible = true
                        mBinding.containReplyOrForward.rcvPhotoReply.isVisible = true
                        mBinding.containReplyOrForward.ivStickerReply.isGone = true
                    }
                }
                10 -> {
                    mBinding.containReplyOrForward.txtMessage.text =
                        StringUtils.getString(R.string.str_sticker)
                    this.replyOrForwardMessage?.let {
                        AnimationUtils().loadSticker(
                            it.attachment?.stickerType == StickerType.ANIMATION.ordinal,
                            it.attachment?.stickerUrl,
                            StickerLoadType.PATH,
                            mBinding.containReplyOrForward.ivStickerReply,
                            mBinding.containReplyOrForward.lavStickerReplyOrFW,
                            false,
                            false
                        )

                        mBinding.containReplyOrForward.flReplyFW.isVisible = true
                        mBinding.containReplyOrForward.rcvPhotoReply.isGone = true
                    }
                }
                // File messages show name and extension joined by a dot. For example, "report" and
                // "pdf" give "report.pdf". With no name, txtMessage keeps its previous text.
                12 -> {
                    mBinding.containReplyOrForward.flReplyFW.isGone = true
                    mBinding.containReplyOrForward.rcvPhotoReply.isGone = true
                    mBinding.containReplyOrForward.ivStickerReply.isGone = true
                    this.replyOrForwardMessage?.attachment?.file?.name?.let {
                        val format = this.replyOrForwardMessage?.attachment?.file?.extension
                        mBinding.containReplyOrForward.txtMessage.text = "$it.$format"
                    }
                }
            }
        }
    }

    /**
     * Fills the preview list with one video thumbnail. For encrypted chats it first looks for
     * <secret folder>/<message id>/video_thumbnail on disk and falls back to the attachment's
     * thumbnailUrl.
     */
    private fun setupReplyVideo(isEncrypt: Boolean, message: NeMessage) {
        val thumbnailImg = if (isEncrypt) {
            val path = "${FileUtils.getSecretFolderPath()}/${message.id}/video_thumbnail"
            if (com.pribelia.base.chat.android_utils.FileUtils.isFileExists(path)) {
                path
            } else {
                message.attachment?.video?.thumbnailUrl ?: ""
            }
        } else {
            message.attachment?.video?.thumbnailUrl ?: ""
        }

        // A fresh adapter and a vertical linear layout are set each time, so no thumbnail from an
        // earlier preview stays. The chosen path is passed through getFileUrl before display.
        if (thumbnailImg.isNotNull()) {
            mBinding.containReplyOrForward.rcvPhotoReply.apply {
                setHasFixedSize(true)
                adapter = ReplyImageMessageAdapter()
                layoutManager = LinearLayoutManager(
                    mBinding.containReplyOrForward.rcvPhotoReply.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                (adapter as? ReplyImageMessageAdapter)?.display(mutableListOf(thumbnailImg.getFileUrl()?: ""))
            }
        }
    }

    /**
     * Layout follows the image count: zero or one image uses a linear list, two use a 2-column
     * grid, and three or more use a 3-column grid. A new adapter is set on every call.
     */
    private fun setupReplyImage(images: List<String>) {
        mBinding.containReplyOrForward.rcvPhotoReply.apply {
            setHasFixedSize(true)
            adapter = ReplyImageMessageAdapter()
            layoutManager = when {
                images.size < 2 -> LinearLayoutManager(mBinding.containReplyOrForward.rcvPhotoReply.context)
                images.size == 2 -> GridLayoutManager(mBinding.containReplyOrForward.rcvPhotoReply.context, 2)
                else -> GridLayoutManager(mBinding.containReplyOrForward.rcvPhotoReply.context, 3)
            }
            (adapter as? ReplyImageMessageAdapter)?.display(images)
        }
    }

    /**
     * Replaces the whole input with the draft. As with any setText, the text watcher sees the
     * change.
     */
    fun setDraftMessage(draftContent: String) {
        mBinding.revInput.setText(draftContent)
    }

    fun registerCallBack(callback: ViewChatFooterCallBack) {
        mCallback = callback
    }

    /**
     * Opening the sticker panel cancels any recording and switches the button to a keyboard icon
     * with tag "keyboard". The send handler and the sticker button's click logic both read that
     * tag.
     */
    private fun openSticker(view: AppCompatImageView) {
        closeRecordView()
        mCallback?.onStopRecordVoice()
        view.tag = "keyboard"
        view.setImageResource(R.drawable.ic_keyboard_default_blue)
        mCallback?.openStickerView()
    }

    /**
     * Restores the emoji icon and the "sticker" tag. The keyboard is raised only when openKeyboard
     * is true, and the host is always asked to close the panel.
     */
    private fun closeSticker(view: AppCompatImageView, openKeyboard: Boolean) {
        view.tag = "sticker"
        view.setImageResource(R.drawable.ic_emoij_default_blue)
        if (openKeyboard) {
            mBinding.revInput.requestFocus()
            KeyboardUtils.showSoftInput(mBinding.revInput)
        }
        mCallback?.closeStickerView()
    }

    fun openStickerView() {
        openSticker(mBinding.buttonSticker)
    }

    /**
     * Public form used by the voice button. It never raises the keyboard.
     */
    fun closeSticker() {
        closeSticker(mBinding.buttonSticker, false)
    }

    fun initForNormalChat() {
        // Left padding becomes 12 dp. Top, right and bottom padding are set to zero.
        mBinding.revInput.setPadding(SizeUtils.dp2px(12f), 0, 0, 0)
    }

    /**
     * Secret-chat styling: shows the timer control and swaps in the secret icons. The theme helper
     * then colours the listed views, after the black sticker tint and the icons are applied.
     */
    fun initForSecret() = mBinding.run {
        flTimer.isVisible = true
        ImageViewCompat.setImageTintList(
            buttonSticker,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    Utils.getApp(),
                    android.R.color.black
                )
            )
        )
        buttonPhoto.imageTintList = null
        buttonPhoto.setImageResource(R.drawable.ic_secret_chat_more)
        buttonVoice.setImageResource(R.drawable.ic_vector_voice_chat_secret)
        ivSentSticker.setImageResource(R.drawable.ic_sticker_secret)
        ivSentMessage.setBackgroundResource(R.drawable.all_style_circle_chat_sercet)
        buttonSticker.setImageResource(R.drawable.ic_emoji_secret)

        themeHelperImpl.setThemeColorForSecretChat(
            buttonVoice,
            buttonSticker,
            ivSentSticker,
            containReplyOrForward.divider,
            containReplyOrForward.txtNameReceiver,
            btnSendRecord,
            btnUnBlock,
            ivTimer,
            tvTimer
        )
        themeHelperImpl.setThemeColorForSecretBackground(
            ivSentMessage
        )
    }

    @SuppressLint("SetTextI18n")
    fun setTimer(timer: Int) {
        if (timer == 0) {
            mBinding.apply {
                ivTimer.isVisible = true
                tvTimer.isGone = true
            }
        } else {
            mBinding.apply {
                ivTimer.isGone = true
                tvTimer.text = "${timer}s"
                tvTimer.isVisible = true
            }
        }
    }

    /**
     * Called at the end of init for the default colours. initForSecret applies its own colouring
     * on top.
     */
    fun setupTheme() = mBinding.run {
        themeHelperImpl.setThemeColorForViews(
            buttonPhoto,
            buttonVoice,
            buttonSticker,
            ivSentSticker,
            containReplyOrForward.divider,
            containReplyOrForward.txtNameReceiver,
            btnSendRecord,
            btnUnBlock
        )
        themeHelperImpl.setThemeColorForBackground(
            ivSentMessage
        )
    }

    /**
     * Opens the forward preview. It returns at once if the message or members list is null, and
     * does nothing while a block panel is showing.
     */
    fun showForwarding(message: NeMessage?, members: MutableList<NeUser>?) {
        if (message == null || members == null) return
        if (!(isBlockShow || isWasBlocked)) {
            isForwarding = true
            isReplying = false
            mBinding.isReplyOrForward = true
            mBinding.containReplyOrForward.txtNameReceiver.text =
                (message.owner?.getDisplayName ?: message.senderName) ?: context.resources.getString(R.string.unknown_user)
            this.replyOrForwardMessage = message

            // Unlike showReplying, this keeps the message's own attachment and does not copy
            // serverAttachments. Image urls always go through getFileUrl. Video uses the
            // non-encrypted path. Types 3 and 15 get no preview text, and files show the name
            // only.
            when (this.replyOrForwardMessage?.type) {
                0, 8, 9 -> {
                    mBinding.containReplyOrForward.txtMessage.text =
                        AppUtils.getMentionContent(this.replyOrForwardMessage?.content ?: "", members)
                    mBinding.containReplyOrForward.flReplyFW.isGone = true
                    mBinding.containReplyOrForward.ivStickerReply.isGone = true
                }
                2 -> {
                    mBinding.containReplyOrForward.txtMessage.text =
                        context.resources.getString(R.string.str_photo)
                    this.replyOrForwardMessage?.let {
                        val images = it.attachment?.images?.map { v ->
                            v.url?.getFileUrl() ?: ""
                        } ?: listOf()
                        setupReplyImage(images)
                        mBinding.containReplyOrForward.flReplyFW.isVisible = true
                        mBinding.containReplyOrForward.cvReplyPhoto.isVisible = true
                        mBinding.containReplyOrForward.rcvPhotoReply.isVisible = true
                        mBinding.containReplyOrForward.ivStickerReply.isGone = true
                    }
                }
                4 -> {
                    mBinding.containReplyOrForward.txtMessage.text =
                        context.resources.getString(R.string.str_video)
                    this.replyOrForwardMessage?.let {
                        setupReplyVideo(false, it)
                        mBinding.containReplyOrForward.flReplyFW.isVisible = true
                        mBinding.containReplyOrForward.rcvPhotoReply.isVisible = true
                    }
                }
                14 -> {
                    mBinding.containReplyOrForward.txtMessage.text =
                        context.resources.getString(R.string.str_location)
                    this.replyOrForwardMessage?.let {
                        val images =
                            listOf(it.attachment?.location?.image_url?.getFileUrl() ?: "")
                        setupReplyImage(images)
                        mBinding.containReplyOrForward.flReplyFW.isVisible = true
                        mBinding.containReplyOrForward.rcvPhotoReply.isVisible = true
                        mBinding.containReplyOrForward.ivStickerReply.isGone = true
                    }
                }
                10 -> {
                    mBinding.containReplyOrForward.txtMessage.text =
                        StringUtils.getString(R.string.str_sticker)
                    this.replyOrForwardMessage?.let {
                        AnimationUtils().loadSticker(
                            it.attachment?.stickerType == StickerType.ANIMATION.ordinal,
                            it.attachment?.stickerUrl,
                            StickerLoadType.PATH,
                            mBinding.containReplyOrForward.ivStickerReply,
                            mBinding.containReplyOrForward.lavStickerReplyOrFW,
                            false,
                            false
                        )

                        mBinding.containReplyOrForward.flReplyFW.isVisible = true
                        mBinding.containReplyOrForward.rcvPhotoReply.isGone = true
                    }
                }
                12 -> {
                    this.replyOrForwardMessage?.attachment?.file?.name?.let {
                        mBinding.containReplyOrForward.txtMessage.text = it
                    }
                }
            }
        }
    }

    /**
     * Hides the record panel and resets the voice toggle. Stopping or resetting the recording
     * itself is left to the caller's callback.
     */
    private fun closeRecordView() {
        mBinding.isShowRecord = false
        isClickVoice = false
    }
}
