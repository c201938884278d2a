package com.pribelia.full.ui.main.chat

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.abangfadli.shotwatch.ScreenshotData
import com.abangfadli.shotwatch.ShotWatch
import com.bumptech.glide.Glide
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.pribelia.base.chat.adapter.RecyclerViewPaginator
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.debounce
import com.pribelia.base.chat.util.getThemeColor
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.chat.adapter.ChangeBackgroundAdapter
import com.pribelia.full.ui.main.chat.adapter.ChatMentionAdapter
import com.pribelia.full.ui.main.chat.adapter.ListChatDiffUtilAdapter
import com.pribelia.full.ui.main.chat.adapter.sticker.DCategoryStickerAdapter
import com.pribelia.full.ui.main.chat.adapter.sticker.StickerCategoryAdapter
import com.pribelia.full.ui.main.contact.ContactViewModel
import com.pribelia.full.ui.main.stickers.StickersMarketViewModel
import com.pribelia.full.utils.AudioPlayer
import com.pribelia.full.widget.record.MediaRecordHelper
import com.pribelia.full.widget.video.PlayerExoHelper
import com.pribelia.lite.entity.ui.SubNeCategory
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.launch

/**
 * Base chat screen. The group comes from navigation args and may be replaced by a server sync, and
 * the screen also handles the pin bar, screenshot reports and joining an ongoing group call.
 */
@ObsoleteCoroutinesApi
@AndroidEntryPoint
open class BaseChatFragment :
    BaseFragment<ChatViewModel>(R.layout.fragment_base_chat, ChatViewModel::class.java) {

    override fun setViewModel(): Int {
        return BR.viewModel
    }


    override fun setupTheme() {
        with(binding) {
            getThemeHelperImpl().setThemeColorForViews(
                viewChatFooter,
                toolbar,
                fabScrollMention,
                fabScrollDown,
                containChangeBackground.ivCheckBlur,
                containChangeBackground.ivCheckForAll,
                containPinMessage.divider,
                btnStickerMore
            )
            getThemeHelperImpl().setThemeColorForSubBackground(containPinMessage.rootPinMessageLayout)
            // Falls back to group type 2 when the group has no type.
            getThemeHelperImpl().setThemeColorForViewOpacity(
                includeGroupCallOnGoing.mainGroupCallOnGoing,
                neGroup.type ?: 2
            )
            includeGroupCallOnGoing.btnJoinGroupCallOnGoing.backgroundTintList =
                ColorStateList.valueOf(getThemeColor(getThemeHelperImpl().getMainColor()))


        }
    }

    override fun initViews() {
        // A missing group argument becomes an empty NeGroup, so later code never sees a null
        // group.
        neGroup = args.neGroup ?: NeGroup()
        neUser = args.neUser
        isAddNew = args.isAddNew
        if (neUser != null) {
            // When a user is passed, the group is synced first and the UI is built only after
            // success. On error initUi never runs, so the screen stays uninitialised.
            mainSdkViewModel.syncInfoGroupChat(neUser!!, object : CallbackResult<NeGroup> {
                override fun callBackSuccess(result: NeGroup) {
                    Logger.d("syncInfoGroupChat= $result")
                    neGroup = result
                    // Members are rebuilt as the synced members plus the current user, when
                    // getUser is non-null.
                    val listUser: ArrayList<NeUser> = ArrayList()
                    neGroup.members?.let { listUser.addAll(it) }
                    viewModel.getUser?.let { listUser.add(it) }
                    neGroup.members = listUser
                    // MainScope runs on the main dispatcher, so initUi touches views on the main
                    // thread whatever thread the callback used.
                    MainScope().launch { initUi() }
                }

                override fun callBackError(error: String?) {
                    Logger.d("syncInfoGroupChat:callBackError= $error")
                }

            })
        } else {
            // The peer is the first member who is not the current user. A member with a null id
            // also counts. neUser stays null when members is null or holds only the current user.
            neUser = neGroup.members?.firstOrNull { user ->
                user.id == null || user.id != viewModel.getUserId
            }
            initUi()
        }
    }

    override fun initData() {
        // Only the most recently pinned message, the last one in the list, is shown.
        if (!neGroup.pinListMessage.isNullOrEmpty()) {
            neGroup.pinListMessage?.last()?.let { setPinMessage(it) }
        }
        if (viewModel.isForwardMessage && viewModel.forwardSelectedGroup != null) {
            // While forwarding, the chosen target group takes precedence over the group this
            // screen was opened with.
            viewModel.forwardSelectedGroup?.let { initNeGroup(it) } ?: initNeGroup(neGroup)
        } else {
            initNeGroup(neGroup)
        }
        // Further pages are requested only while viewModel.isLoading is false, and they are always
        // loaded into the current neGroup.
        recyclerViewPaginator = RecyclerViewPaginator(
            binding.rcvChat,
            { viewModel.isLoading },
            true,
            { page -> viewModel.loadMoreMessage(neGroup, page) },
            { false }
        )
        // Screenshots taken in quick succession are reported only once
        val debounceScreenShot = debounce<ScreenshotData>(500L, viewModel.viewModelScope) {
            viewModel.sendScreenShotMessage(neGroup)
        }
        // Screenshot watching starts only if storage read permission is granted. Otherwise
        // shotWatch stays null.
        permissionsBuilder(Manifest.permission.READ_EXTERNAL_STORAGE).build().send { result ->
            if (result.allGranted()) {
                shotWatch = ShotWatch(requireActivity().contentResolver) { screenshotData ->
                    debounceScreenShot(screenshotData)
                }
            }
        }
        clickDebounce(binding.containPinMessage.rootPinMessageLayout) {
            binding.rcvChat.smoothScrollToPosition(0)
        }
        with(binding.includeGroupCallOnGoing) {
            clickDebounce(btnJoinGroupCallOnGoing) {
                viewModel.joinGroupCall(neGroup, groupCallMessageId)
            }
        }
    }

    private val TAG = this::class.java.simpleName

    companion object {
        const val LOCATION_SERVICE_REQUEST_CODE = 1002
    }


    lateinit var listChatAdapter: ListChatDiffUtilAdapter

    lateinit var chatMentionAdapter: ChatMentionAdapter


    private var recyclerViewPaginator: RecyclerViewPaginator? = null

    private val args: BaseChatFragmentArgs by navArgs()

    @Inject
    lateinit var playerExoHelper: PlayerExoHelper


    var neUser: NeUser? = null
    var neGroup = NeGroup()


    @Inject
    lateinit var audioPlayer: AudioPlayer


    private var mediaRecordHelper: MediaRecordHelper? = null
    private var isShowInfo = false

    var backgroundChangeAdapter: ChangeBackgroundAdapter? = null
    private var applyBackgroundForAll: Boolean = false


    var isBlur: Boolean = false

    private var draftContent: String = ""

    var previewBackgroundUrl: String? = null

    val mainSdkViewModel: MainSdkViewModel by activityViewModels()

    val contactViewModel: ContactViewModel by activityViewModels()

    val stickersViewModel: StickersMarketViewModel by activityViewModels()

    var shotWatch: ShotWatch? = null


    private fun setPinMessage(neMessage: NeMessage) {
        with(binding.containPinMessage) {
            chlPinMessageLayout.isVisible = true
            // The position is taken once, when the pin is set, and the click handler reuses it. It
            // is -1 when the message is not among the loaded items.
            val pos = listChatAdapter?.diffUtil?.currentList?.indexOfFirst { message ->
                message.id == neMessage.id
            }
            tvPinMessageContent.isVisible = true
            ivPinMessageImageThumb.isVisible = false
            // The previous thumbnail is cleared so a non-image pin never shows a stale image.
            ivPinMessageImageThumb.setImageDrawable(null)
            when (neMessage.subMessageType) {
                NeMessage.NE_SUB_TYPE_IMAGE -> {
                    // The remote sub-message is used first. Otherwise the image is looked up
                    // locally by localId, and the incoming/outgoing flag selects where to look.
                    val uri = neMessage.subMessage
                        ?: findImageUri(
                            neMessage.localId,
                            neMessage.incomingType == NeMessage.NE_TYPE_INCOMING
                        )

                    Glide.with(requireContext()).load(uri)
                        .into(ivPinMessageImageThumb)
                    tvPinMessageContent.text = getString(R.string.title_image)
                    ivPinMessageImageThumb.isVisible = true
                }

                NeMessage.NE_SUB_TYPE_FILE -> {
                    tvPinMessageContent.text = getString(R.string.title_file)
                }

                NeMessage.NE_SUB_TYPE_VIDEO -> {
                    tvPinMessageContent.text = getString(R.string.title_video)
                }

                NeMessage.NE_SUB_TYPE_AUDIO -> {
                    tvPinMessageContent.text = getString(R.string.title_audio)
                }

                NeMessage.NE_SUB_TYPE_STICKER -> {
                    tvPinMessageContent.text = getString(R.string.title_image)
                }

                NeMessage.NE_TYPE_GROUP_CREATED -> {
                    tvPinMessageContent.text = neMessage.message
                }

                NeMessage.NE_TYPE_GROUP_ADD_MEMBER -> {
                    tvPinMessageContent.text = neMessage.message
                }

                NeMessage.NE_TYPE_GROUP_REMOVE_MEMBER -> {
                    tvPinMessageContent.text = neMessage.message
                }

                NeMessage.NE_TYPE_GROUP_CHANGE_ADMIN -> {
                    tvPinMessageContent.text = neMessage.message
                }

                NeMessage.NE_TYPE_GROUP_CHANGE_THEME -> {
                    tvPinMessageContent.text = neMessage.message
                }

                NeMessage.NE_TYPE_GROUP_CHANGE_NICK_NAME -> {
                    tvPinMessageContent.text = neMessage.message
                }

                NeMessage.NE_SUB_TYPE_GIF -> {
                    tvPinMessageContent.text = getString(R.string.title_gif)
                }

                NeMessage.NE_SUB_TYPE_GROUP_CALL_VIDEO -> {
                    tvPinMessageContent.text =
                        getString(R.string.title_group_call_video_pin_message)
                }

                NeMessage.NE_SUB_TYPE_GROUP_CALL_VOICE -> {
                    tvPinMessageContent.text =
                        getString(R.string.title_group_call_voice_pin_message)
                }

                else -> {
                    tvPinMessageContent.text = neMessage.message
                }
            }
            clickDebounce(rootPinMessageLayout) {
                if (pos != null && pos != -1) {
                    binding.rcvChat.smoothScrollToPosition(pos)
                    // Highlighting waits one item move duration, or 200 ms when there is no
                    // animator, so the scrolled-to view holder has been laid out first.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val binding = binding.rcvChat
                        val vh =
                            binding.findViewHolderForAdapterPosition(pos)
                        (vh as ListChatBaseAdapter).pinItem()
                    }, binding.rcvChat.itemAnimator?.moveDuration ?: 200L)
                } else if (tvPinMessageContent.text == getString(R.string.title_image) || tvPinMessageContent.text == getString(
                        R.string.title_video
                    )
                ) {
                    // For an image or video pin that is not in the loaded list, a tap opens the
                    // full-screen viewer instead of scrolling. The type is recognised by the label
                    // set above.
                    neMessage.localId?.let { showContentChatFull(it, mRemoveBtnDelete = false) }
                }
            }
        }
    }


    private var isAddNew: Boolean = false
    var currDownloadIds: List<String>? = null
    var currDownloadMergeId: String? = null


    /**
     * Stays 0 until an ongoing group call message sets it. Joining always sends the current value.
     */
    var groupCallMessageId: Long = 0L

    /**
     * Resolved on first use, which needs the fragment to be attached to a context at that moment.
     */
    private val notificationManager: NotificationManager by lazy {
        requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    var maxY = 0
    var newMargin = 0
    var isTouch = false


    lateinit var stickerCategoryAdapter: StickerCategoryAdapter


    lateinit var dCategoryStickerAdapter: DCategoryStickerAdapter


    private var listStickerCategory: List<SubNeCategory> = arrayListOf()


    private var indexMention = 0

}
