/*
 * Hosts one chat conversation. It takes a group or a user from the navigation arguments and, when
 * only a user is given, syncs the group first. It then builds the message list, sticker panel,
 * mention list, header and footer. Actions from the footer, the toolbar and the message list reach
 * the chat view model through registered callbacks. Send, upload, compress and retry results come
 * back through callbacks that update the list adapter. neGroup is the shared state that most
 * methods read and that sync, pin and group-info results replace. initUi has to run before
 * syncDataEvent. onResume and onPause set and clear the active-group markers, and onDestroyView
 * stops players, recording and pending download work.
 */
package com.pribelia.full.ui.main.chat

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.location.LocationManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.abangfadli.shotwatch.ScreenshotData
import com.abangfadli.shotwatch.ShotWatch
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.adapter.RecyclerViewPaginator
import com.pribelia.base.chat.android_utils.FileUtils
import com.pribelia.base.chat.android_utils.KeyboardUtils
import com.pribelia.base.chat.android_utils.SpanUtils
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.app.isShowLog
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImageBackground
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.debounce
import com.pribelia.base.chat.util.getThemeColor
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.base.chat.util.isNull
import com.pribelia.base.chat.util.isValid
import com.pribelia.base.chat.util.unAccentText
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseCoreCallCameraFragment
import com.pribelia.full.databinding.FragmentBaseChatBinding
import com.pribelia.full.databinding.setBackgroundColorTheme
import com.pribelia.full.extensions.LinearLayoutCountManager
import com.pribelia.full.extensions.MessageSwipeController
import com.pribelia.full.extensions.setAllEnabled
import com.pribelia.full.firebase.LocationTrackerHelper
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.call.adapter.JoinedGroupCallAdapter
import com.pribelia.full.ui.main.chat.adapter.ChangeBackgroundAdapter
import com.pribelia.full.ui.main.chat.adapter.ChatMentionAdapter
import com.pribelia.full.ui.main.chat.adapter.ListChatDiffUtilAdapter
import com.pribelia.full.ui.main.chat.adapter.sticker.DCategoryStickerAdapter
import com.pribelia.full.ui.main.chat.adapter.sticker.StickerCategoryAdapter
import com.pribelia.full.ui.main.contact.ContactUtils
import com.pribelia.full.ui.main.contact.ContactViewModel
import com.pribelia.full.ui.main.group.ChatInfoFragment
import com.pribelia.full.ui.main.stickers.StickersMarketViewModel
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.utils.AudioPlayer
import com.pribelia.full.utils.DialogUtil
import com.pribelia.full.utils.ItemClickListener
import com.pribelia.full.widget.chat_footer.ViewChatFooterCallBack
import com.pribelia.full.widget.chat_header.ViewChatHeaderCallBack
import com.pribelia.full.widget.record.MediaRecordHelper
import com.pribelia.full.widget.video.PlayerExoHelper
import com.pribelia.lite.define.MediaType
import com.pribelia.lite.define.SyncType
import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.database.attachment.NeDocument
import com.pribelia.lite.entity.database.attachment.NeLocation
import com.pribelia.lite.entity.database.attachment.NeVideo
import com.pribelia.lite.entity.mention.NeMentionPosition
import com.pribelia.lite.entity.ui.NeChatInfo
import com.pribelia.lite.entity.ui.NeSticker
import com.pribelia.lite.entity.ui.SubNeCategory
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.local.LocalFileModel
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.network.model.response.ImageBackgroundResponse
import com.pribelia.lite.repository.secretChat.ChatSecretUtils
import com.pribelia.lite.socket.request.UpdateBackgroundRequest
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch


/**
 * The layout and the ChatViewModel class are handed to the superclass constructor. The class is
 * open, so the members below can be reached from subclasses.
 */
@ObsoleteCoroutinesApi
@AndroidEntryPoint
open class BaseChatFragment : Hilt_BaseChatFragment(
    R.layout.fragment_base_chat, ChatViewModel::class.java
) {

    /**
     * Returns the data-binding variable id under which the view model is bound into
     * fragment_base_chat.
     */
    override fun setViewModel(): Int {
        return BR.viewModel
    }


    /**
     * Applies the theme's main color to the footer, toolbar, both scroll buttons, the
     * background-picker checkmarks, the pin divider and the sticker-more button.
     */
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
            // The pin bar gets the theme's sub-background color, which enableMessageChat applies
            // again after recording.
            getThemeHelperImpl().setThemeColorForSubBackground(containPinMessage.rootPinMessageLayout)
            // The ongoing-call banner's opacity depends on the group type, and 2 is passed when
            // the type is null.
            getThemeHelperImpl().setThemeColorForViewOpacity(
                includeGroupCallOnGoing.mainGroupCallOnGoing,
                neGroup.type ?: 2
            )
            // The join button's tint is built directly from the resolved main color instead of
            // going through the theme helper.
            includeGroupCallOnGoing.btnJoinGroupCallOnGoing.backgroundTintList =
                ColorStateList.valueOf(getThemeColor(getThemeHelperImpl().getMainColor()))


        }
    }

    /**
     * Reads the navigation arguments, falling back to a fresh NeGroup when no group is passed. A
     * given user takes the sync path below. Otherwise the partner is picked from the group and the
     * UI is built at once.
     */
    override fun initViews() {
        neGroup = args.neGroup ?: NeGroup()
        neUser = args.neUser
        isAddNew = args.isAddNew
        if (neUser != null) {
            // When a user is passed, the group is synced first and the UI is built only after
            // success. On error the chat cannot be shown: the screen says so and closes.
            mainSdkViewModel.syncInfoGroupChat(neUser!!, object : CallbackResult<NeGroup?> {
                override fun callBackSuccess(result: NeGroup?) {
                    Logger.d("syncInfoGroupChat= $result")
                    // A null result returns early, so neGroup and the screen stay unbuilt. A
                    // non-null result replaces neGroup before it is marked as the shown group.
                    neGroup = result ?: return
                    markShownGroup()
                    // The member list is rebuilt as the synced members followed by the current
                    // user from the view model, so the current user comes last.
                    val listUser: ArrayList<NeUser> = ArrayList()
                    neGroup.members?.let { listUser.addAll(it) }
                    viewModel.getUser?.let { listUser.add(it) }
                    neGroup.members = listUser
                    // The UI work goes through MainScope to the main dispatcher and is skipped
                    // when the view has already been destroyed by the time it runs.
                    MainScope().launch { if (isBinding()) initUi() }
                }

                override fun callBackError(error: String?) {
                    Logger.d("syncInfoGroupChat:callBackError= $error")
                    MainScope().launch {
                        if (isBinding()) {
                            Toast.makeText(requireContext(), R.string.common_error_unknown, Toast.LENGTH_SHORT).show()
                            // The screen leaves through the view model's back path with the same
                            // SyncDataEventOnBack action that the toolbar's back button uses.
                            viewModel.onBack { SyncDataEventOnBack(this@BaseChatFragment)() }
                        }
                    }
                }

            })
        } else {
            // The partner is the first member whose id is null or differs from the current user's.
            // For members A (id 5) and me (id 7) it picks A. initHeaderGroup picks it again for
            // types 1 and 3.
            neUser = neGroup.members?.firstOrNull { user ->
                user.id == null || user.id != viewModel.getUserId
            }
            initUi()
        }
    }

    /**
     * Shows the last pin from the group passed in, starts a message load when the group has an id
     * or a forward is pending, sets up pagination and screenshot watching, and wires the pin-bar
     * and join-call clicks.
     */
    override fun initData() {
        // last() takes the final element in list order. initPinMessage sorts by id and updatePin
        // by createdAt before choosing.
        if (!neGroup.pinListMessage.isNullOrEmpty()) {
            neGroup.pinListMessage?.last()?.let { setPinMessage(it) }
        }
        // When a forward is pending with a chosen target group, messages are loaded for that
        // target instead of neGroup.
        if (viewModel.isForwardMessage && viewModel.forwardSelectedGroup != null) {
            viewModel.forwardSelectedGroup?.let { initNeGroup(it) } ?: initNeGroup(neGroup)
        } else if (neGroup.id != null) {
            // Opened on a user, the group is not known yet: initUi loads it once synced, and a load
            // for the empty group here would hold the loading flag and make that one be dropped.
            initNeGroup(neGroup)
        }
        // The paginator reads viewModel.isLoading and, when it fires, loads messages after the
        // adapter's last message. initUi later replaces this instance with one built the same way.
        recyclerViewPaginator = RecyclerViewPaginator(
            binding.rcvChat,
            { viewModel.isLoading },
            true,
            { loadMore(listChatAdapter.getLastMessage()) },
            { false }
        )
        // Screenshots taken in quick succession are reported only once
        val debounceScreenShot = debounce<ScreenshotData>(500L, viewModel.viewModelScope, ScreenshotCallback(this))
        // Screenshots are watched only when storage read permission is granted. On denial
        // shotWatch stays null, and the register and unregister calls in onResume and onPause do
        // nothing.
        permissionsBuilder(Manifest.permission.READ_EXTERNAL_STORAGE).build().send { result ->
            if (result.allGranted()) {
                shotWatch = ShotWatch(requireActivity().contentResolver) { screenshotData ->
                    debounceScreenShot(screenshotData)
                }
            }
        }
        // Tapping the pin bar opens the list of pinned messages for neGroup, with clicks
        // debounced.
        clickDebounce(binding.containPinMessage.rootPinMessageLayout) {
            onPinMessageClick(it)
        }
        with(binding.includeGroupCallOnGoing) {
            // Joins the ongoing group call using groupCallMessageId from showPopupGroupCall. A
            // missing or non-numeric group id is sent as 0.
            clickDebounce(btnJoinGroupCallOnGoing) {
                mainSdkViewModel.joinGroupCall(neGroup.id?.toLongOrNull() ?: 0L, groupCallMessageId)
            }
        }
    }

    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private val TAG = this::class.java.simpleName

    companion object {
        /**
         * Same value as the literal request code given to the location-enable dialog in
         * showDialogNoticeSOS and checked in onActivityResult.
         */
        const val LOCATION_SERVICE_REQUEST_CODE = 1002
    }


    /**
     * Created in initUi. Reading it earlier throws, so the send, progress and scroll helpers below
     * all depend on initUi having run for a typed group.
     */
    lateinit var listChatAdapter: ListChatDiffUtilAdapter

    /**
     * Created in initUi and shown in rcvMention when the footer opens the mention popup.
     */
    lateinit var chatMentionAdapter: ChatMentionAdapter


    /**
     * Assigned in initData and again in initUi, and only the latest instance is kept.
     */
    private var recyclerViewPaginator: RecyclerViewPaginator? = null

    private val args: BaseChatFragmentArgs by navArgs()

    @Inject
    lateinit var playerExoHelper: PlayerExoHelper


    /**
     * The other party of a one-to-one chat. It is set by initViews, initHeaderGroup and the
     * footer's unblock action, and read by the block, call and unblock flows.
     */
    var neUser: NeUser? = null
    /**
     * The current chat. Sync, accept, pin and group-info results replace it, and callbacks read
     * this field at call time, so they see the latest group.
     */
    var neGroup = NeGroup()


    @Inject
    lateinit var audioPlayer: AudioPlayer


    /**
     * Null until the first recording. A new helper is made for each recording, and sending reads
     * duration and file from the latest one.
     */
    private var mediaRecordHelper: MediaRecordHelper? = null
    private var isShowInfo = false

    /**
     * Rebuilt each time the background picker opens in showChangeBackground.
     */
    var backgroundChangeAdapter: ChangeBackgroundAdapter? = null
    /**
     * When true, confirming a background sends it for the whole group. Otherwise it is stored only
     * on this device. It is toggled by ivCheckForAll and turned on when a server background is
     * loaded.
     */
    private var applyBackgroundForAll: Boolean = false


    /**
     * The blur choice in the background picker. It is toggled by ivCheckBlur and turned on when a
     * stored background has is_blur.
     */
    var isBlur: Boolean = false

    /**
     * The latest draft from the footer, with mentions already rewritten to ids by
     * getContentMention.
     */
    private var draftContent: String = ""

    /**
     * The background being previewed or last loaded. An empty string is the picker's default row,
     * which applyBackgroundChat turns into the plain background color.
     */
    var previewBackgroundUrl: String? = null

    /**
     * The three view models below are scoped to the activity, so their state outlives this screen
     * and is shared with other screens of the same activity.
     */
    val mainSdkViewModel: MainSdkViewModel by activityViewModels()

    val contactViewModel: ContactViewModel by activityViewModels()

    val stickersViewModel: StickersMarketViewModel by activityViewModels()

    var shotWatch: ShotWatch? = null


    private var isAddNew: Boolean = false
    /**
     * WorkManager request ids, as strings, cancelled in onDestroyView. A string that is not a UUID
     * is skipped there.
     */
    var currDownloadIds: List<String>? = null
    var currDownloadMergeId: String? = null


    /**
     * Message id of the ongoing group call, set by showPopupGroupCall and used by the join button.
     * It stays 0 when nothing numeric was parsed.
     */
    var groupCallMessageId: Long = 0L

    /**
     * Resolved on first use in initUi, while a context is attached, to cancel the notification
     * whose id equals the group id.
     */
    private val notificationManager: NotificationManager by lazy {
        requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    var maxY = 0
    /**
     * Full height in pixels that the sticker panel opens to: 250 dp converted in onViewCreated,
     * for example 750 px on a 3x screen.
     */
    var newMargin = 0
    var isTouch = false


    lateinit var stickerCategoryAdapter: StickerCategoryAdapter


    lateinit var dCategoryStickerAdapter: DCategoryStickerAdapter


    /**
     * The latest category list delivered to getStickerCategory.
     */
    private var listStickerCategory: List<SubNeCategory> = arrayListOf()

    /**
     * Kept so that the previous listener is removed before a new one is added each time categories
     * arrive, which leaves at most one of them on the pager.
     */
    private var stickerPageChangeListener: StickerPageChangeListener? = null


    /**
     * Index, in the reversed message list, of the last mention jumped to by onScrollMentionClick.
     * A later match must lie past it, so with the start value 0 the newest message is not a
     * candidate.
     */
    private var indexMention = 0

    /**
     * Hàm gửi lại các tin nhắn lỗi
     */
    fun retryCurrentFailMessages() {
        // Collects the ids of messages in the list whose status is 0 and hands them to the view
        // model for resending. Compress and upload progress goes to the adapter, and the first
        // callback ignores its arguments.
        val listUploadingMessages =
            (listChatAdapter.getData.filter { it.neMessage?.status == 0L }
                .mapNotNull { it.neMessage?.id })

        viewModel.retryMessageFromDatabase(
            requireContext(),
            listUploadingMessages,
            { _, _, _ -> },
            { messageId, compress, index, compressId, uploadId, mergeId ->
                callBackCompressProgressMessage(
                    messageId,
                    compress,
                    index,
                    compressId,
                    uploadId,
                    mergeId
                )
            },
            { messageId, progress, size, index, compressId, uploadId, mergeId ->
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
    }

    /**
     * Hàm khởi tạo các thành phần giao diện chính
     */
    fun initUi() {
        // For a group whose type is null it returns at once. No adapter is created and nothing
        // below runs, including syncDataEvent.
        if (neGroup.type.isNull()) return

        Logger.d("open group = $neGroup")

        // Xóa notification nếu có
        neGroup.id?.toLongOrNull()?.let { notificationManager.cancel(it.toInt()) }

        // Secret chats put the toolbar and footer into secret mode and start the key handling in
        // initSecretChat before the list exists. That handling may call initNeGroup later from its
        // callbacks.
        if (neGroup.isSecretChat) {
            binding.toolbar.initForSecret()
            binding.viewChatFooter.initForSecret()
            initSecretChat()
        } else {
            binding.viewChatFooter.initForNormalChat()
        }

        // Khởi tạo Recycler Chát
        val linearLayoutManager = LinearLayoutManager(context).apply {
            // stackFromEnd keeps a short conversation anchored to the bottom next to the input,
            // with the newest message last.
            stackFromEnd = true
            reverseLayout = false

        }
        binding.rcvChat.layoutManager = linearLayoutManager
        // Fixed size tells the RecyclerView that item changes do not resize it. With no item
        // animator, progress updates redraw rows in place.
        binding.rcvChat.setHasFixedSize(true)
        binding.rcvChat.itemAnimator = null

        // Khởi tạo Adapter tin nhắn
        listChatAdapter = ListChatDiffUtilAdapter(
            neGroup.type ?: 0,
            neGroup.getDisplayName.orEmpty(),
            preferencesHelperImpl = preferencesHelperImpl,
            groupRepository = viewModel.groupRepository,
            downloadRepository = viewModel.downloadRepository,
            uploadRepository = viewModel.uploadRepository,
            stickerRepository = viewModel.stickerRepository,
            dbManager = viewModel.getDbManager,
            members = neGroup.members,
            { _, _, _ -> },
            { },
            { },
            { },
            themeHelperImpl = themeHelperImpl,
            playerExoHelper = playerExoHelper,
            audioPlayer = audioPlayer
        )
        // The adapter gets the group type (0 when null), display name, repositories and members.
        // The four positional callbacks before themeHelperImpl do nothing.
        binding.rcvChat.adapter = listChatAdapter

        // Setup dữ liệu tin nhắn
        val listSubMessage =
            mainSdkViewModel.cacheListMessages.filter { it.groupId == neGroup.id }
        // Messages already cached in the shared view model for this group are shown at once,
        // before the load started by initNeGroup below.
        listChatAdapter.display(viewModel.convertNeMessToNeSubMess(listSubMessage))

        // Khởi tạo hiển thị sticker
        initStickerView()

        // Khởi tạo hiển thị All member
        binding.rcvMention.layoutManager =
            LinearLayoutCountManager(context).apply { stackFromEnd = true }.apply {
                setMaxCount(3)
            }
        // Picking a member in the popup is handled by MentionItemClickListener with a reference to
        // this screen.
        chatMentionAdapter =
            ChatMentionAdapter(MentionItemClickListener(this), themeHelperImpl = themeHelperImpl)
        binding.rcvMention.adapter = chatMentionAdapter

        // Xử lý hiển thị nút Scroll Down
        setupScrollDown()

        // Xử lý hiển thị danh sách Mention
        setupScrollMention()

        // Xử lý đác điểm Deep Link
        if (args.isDeepLink && neGroup.type == 4) showDialogForJoinLink()

        // PIN MESSAGE
        neGroup.pinListMessage?.let {
            // Shows the same last-in-list pin as initData. initPinMessage, run from
            // initWidgetChat, later replaces it with the pin of highest id from the server.
            if (it.isNotEmpty()) setPinMessage(it.last())
        }

        // As in initData, a pending forward loads the target group. Here neGroup is loaded even
        // when its id is null.
        if (viewModel.isForwardMessage && viewModel.forwardSelectedGroup != null) {
            viewModel.forwardSelectedGroup?.let { initNeGroup(it) }
                ?: initNeGroup(neGroup)
        } else {
            initNeGroup(neGroup)
        }

        // A fresh paginator replaces the one from initData.
        recyclerViewPaginator = RecyclerViewPaginator(
            binding.rcvChat,
            { viewModel.isLoading },
            true,
            { loadMore(listChatAdapter.getLastMessage()) },
            { false }
        )
        // These final steps need the adapters made above. syncDataEvent attaches listeners to
        // listChatAdapter, and setupBackground reads the stored copy of the group by id.
        viewModel.checkSdkChat()
        retryCurrentFailMessages()
        setupBackground()
        setupBackgroundConfig()
        syncDataEvent()
    }

    /**
     * Decides how a secret chat opens from two facts: isFcm, and whether a last message or partner
     * key exists. While waiting, viewSecretWaitingAccept covers the hidden list. Once
     * MainSdkViewModel.initSecretChat or updateSecretChat succeeds, the group is loaded through
     * initNeGroup.
     */
    fun initSecretChat() {
        // Keys are prepared before any branch runs, whichever one is taken.
        mainSdkViewModel.initKeyForSecretChat()

        if (neGroup.isFcm) {
            // An isFcm group with no last message is accepted automatically, but only while the
            // socket is connected. Without a connection it stays on the waiting view and nothing
            // loads.
            if (neGroup.lastMessage == null) {
                binding.viewSecretWaitingAccept.isVisible = true
                binding.rcvChat.isGone = true

                neGroup.id?.let { id ->
                    if (mainSdkViewModel.isConnectSocket().value()) {
                        mainSdkViewModel.acceptSecretChat(id.toLong(), true,
                            object : CallbackResult<NeGroup?> {
                                override fun callBackSuccess(result: NeGroup?) {
                                    binding.viewSecretWaitingAccept.isGone = true
                                    binding.rcvChat.isVisible = true
                                    // The waiting view is already gone at this point. A null
                                    // result then returns, so the list shows but no load is
                                    // started.
                                    neGroup = result ?: return
                                    // The accepted group is flagged isFcm again before its keys
                                    // are set up.
                                    neGroup.isFcm = true
                                    mainSdkViewModel.initSecretChat(neGroup,
                                        object : CallbackResult<NeGroup?> {
                                            override fun callBackSuccess(result: NeGroup?) {
                                                // neGroup here is the field, which the accept result
                                                // has just replaced.
                                                neGroup.let { initNeGroup(it) }
                                            }

                                            override fun callBackError(error: String?) {
                                                if (error.isNotNull()) showSnackBar(error)
                                            }
                                        })
                                }

                                override fun callBackError(error: String?) {
                                    // With no error text, a default string about accepting secret
                                    // chats is shown. Otherwise the error text is shown.
                                    if (error.isNull()) showSnackBar(R.string.accept_secret_chat_content) else showSnackBar(
                                        error
                                    )
                                }
                            })
                    }
                }
            } else {
                binding.viewSecretWaitingAccept.isGone = true
                binding.rcvChat.isVisible = true
                // When the partner's key is known, keys are set up for the current group.
                // Otherwise the group is fetched again with updateSecretChat, and the group it
                // returns is loaded instead.
                if (neGroup.partnerPublicKey != null) {
                    mainSdkViewModel.initSecretChat(neGroup,
                        object : CallbackResult<NeGroup?> {
                            override fun callBackSuccess(result: NeGroup?) {
                                neGroup.let { initNeGroup(it) }
                            }

                            override fun callBackError(error: String?) {
                                if (error.isNotNull()) showSnackBar(error)
                            }
                        }
                    )
                } else {
                    // A missing or non-numeric id skips the update, so the list shows empty.
                    neGroup.id?.toLongOrNull()?.let {
                        mainSdkViewModel.updateSecretChat(it, object : CallbackResult<NeGroup?> {
                            override fun callBackSuccess(result: NeGroup?) {
                                result?.let { group -> initNeGroup(group) }
                            }

                            override fun callBackError(error: String?) {
                                if (error.isNotNull()) showSnackBar(error)
                            }
                        })
                    }
                }
            }
        } else {
            // For a group not flagged isFcm, a missing partner key keeps the waiting view and
            // nothing is loaded.
            if (neGroup.partnerPublicKey == null) {
                binding.viewSecretWaitingAccept.isVisible = true
                binding.rcvChat.isGone = true
            } else {
                // Temporary messages stored for this group are removed before keys are set up and
                // the list is shown.
                mainSdkViewModel.removeTempMessageByGroupId(neGroup.id)
                binding.viewSecretWaitingAccept.isGone = true
                binding.rcvChat.isVisible = true
                mainSdkViewModel.initSecretChat(neGroup, object : CallbackResult<NeGroup?> {
                    override fun callBackSuccess(result: NeGroup?) {
                        neGroup.let { initNeGroup(it) }
                    }

                    override fun callBackError(error: String?) {
                        if (error.isNotNull()) showSnackBar(error)
                    }
                })
            }
        }
    }

    /**
     * Refreshes the pin, header, footer and call widgets for the given group and asks the view
     * model to load it. It passes whether the socket is connected at this moment. The parameter
     * shadows the field, so a forward target is used as given.
     */
    fun initNeGroup(neGroup: NeGroup) {
        Logger.d("initNeGroup == $neGroup")
        initWidgetChat(neGroup = neGroup, isOpenFromGroup = true)
        viewModel.initNeGroup(
            neGroup,
            mainSdkViewModel.isConnectSocket().value()
        )
    }

    /**
     * Runs the four widget updates in this order on the main dispatcher. Each checks isBinding
     * itself, so a call after the view is destroyed changes nothing. isOpenFromGroup only affects
     * where the footer reads blockers from.
     */
    internal fun initWidgetChat(neGroup: NeGroup, isOpenFromGroup: Boolean = false) {
        MainScope().launch {
            initPinMessage(neGroup)
            initHeaderGroup(neGroup)
            initFooterGroup(neGroup, isOpenFromGroup = isOpenFromGroup)
            initTypeChat(neGroup)
        }
    }

    /**
     * A missing or non-numeric id skips the sync. The result shows the pin with the highest id and
     * hides the bar when the group or its list is null or empty. Pins with ids 3, 9 and 5 show id
     * 9.
     */
    private fun initPinMessage(neGroup: NeGroup) {
        if (isBinding()) {
            val groupId = neGroup.id?.toLongOrNull() ?: return
            viewModel.syncListPin(groupId) { groupPin ->
                groupPin?.pinListMessage?.let { pinListMessage ->
                    if (pinListMessage.isEmpty()) {
                        unPinMessage()
                    } else {
                        val lastMessagePinned = pinListMessage.sortedBy { it.id }.last()
                        setPinMessage(lastMessagePinned)
                    }
                } ?: unPinMessage()
            }
        }
    }

    /**
     * Types 2, 4 and 5 show the group in the header, and types 1 and 3 show the partner. Any other
     * type leaves the header as it was.
     */
    fun initHeaderGroup(neGroup: NeGroup) {
        if (isBinding()) {
            when (neGroup.type) {
                2, 4, 5 -> {
                    binding.toolbar.setHeader(NeChatInfo(neGroup))
                    when (neGroup.type) {
                        4, 2 -> {
                            binding.toolbar.hideCallAndVideo()
                        }

                        5 -> {
                            binding.toolbar.hideCallAndVideo()
                            binding.toolbar.hideMemberOrStatus()
                        }
                    }
                }

                3, 1 -> {
                    // The partner is the first member whose id differs from the current user's.
                    // When no such member exists, neUser becomes null and the header is left
                    // unchanged.
                    neUser = neGroup.members?.find { it.id != viewModel.getUserId }
                    neUser?.let { neUser ->
                        binding.toolbar.setHeader(NeChatInfo(neUser))
                        // The online state in the shared status cache takes precedence over the
                        // state stored on the user object.
                        val user = mainSdkViewModel.cacheUsersStatus.find { it.id == neUser.id }
                        if (user == null) {
                            binding.toolbar.updateStatus(neUser.isOnline)
                        } else {
                            binding.toolbar.updateStatus(user.isOnline)
                        }

                        // The add-contact prompt is hidden for a chat opened to add a contact. For
                        // a deleted contact it follows checkHideAddInfo. Otherwise it depends on
                        // the registered contacts below.
                        if (isAddNew) {
                            binding.toolbar.isNewContact(false)
                        } else if (neGroup.isDeletedContacts) {
                            // Block actions are hidden when the group is not in the local
                            // database.
                            if (viewModel.checkGroupExitsInDb(neGroup).not()) {
                                binding.toolbar.hideActionBlock(true)
                            }
                            binding.toolbar.isNewContact(!viewModel.checkHideAddInfo)
                        } else {
                            neUser.id?.let { userId ->

                                if (viewModel.checkGroupExitsInDb(neGroup).not()) {
                                    binding.toolbar.hideActionBlock(true)
                                }

                                val sdkConfig = preferencesHelperImpl.getSdkConfig()
                                // For appId 17, an isFcm group and an empty registered-contact
                                // list hide the prompt. Otherwise it shows unless ContactUtils
                                // finds the partner among the registered contacts.
                                if (sdkConfig?.appId == 17 &&
                                    neGroup.isFcm &&
                                    mainSdkViewModel.listRegisteredContact.value().isEmpty()
                                ) {
                                    binding.toolbar.isNewContact(false)
                                } else {
                                    binding.toolbar.isNewContact(
                                        !ContactUtils.hasAddedFriend(
                                            userId,
                                            mainSdkViewModel.listRegisteredContact.value().toMutableList()
                                        )
                                    )
                                }
                            }
                        }

                        // Runs last among the header steps. A non-null blocker list passes whether
                        // it is non-empty to hideActionBlock, overriding the database-based choice
                        // above.
                        neGroup.blockers?.let { listBlockers ->
                            binding.toolbar.hideActionBlock(listBlockers.isNotEmpty())
                        }
                    }
                }
            }
        }
    }

    /**
     * Type 2 leaves the footer as it is. Types 1 and 3 derive it from blockers. For type 4 only
     * the leader gets the input and other members get the channel-member footer.
     */
    internal fun initFooterGroup(neGroup: NeGroup, isOpenFromGroup: Boolean = false) {
        if (isBinding()) {
            when (neGroup.type) {
                2 -> {

                }

                3, 1 -> neGroup.id?.let { id ->
                    if (isOpenFromGroup) {
                        // When opened from a group, blockers come from the stored copy and are
                        // written into the passed group. A group missing from the database gets
                        // null blockers, which leaves the footer unchanged.
                        neGroup.blockers = viewModel.getGroupDbById(id)?.blockers
                    }
                    neGroup.blockers?.let { listBlockers ->
                        if (listBlockers.isNotEmpty()) {
                            // The first blocker decides. When it is the current user,
                            // showUserWasBlocked is used. Otherwise showOwnerBlocked is given the
                            // partner. An empty list restores the input.
                            if (listBlockers[0].id != null &&
                                listBlockers[0].id == viewModel.getUserId
                            ) {
                                binding.viewChatFooter.showUserWasBlocked()
                            } else {
                                neGroup.members?.find { user: NeUser ->
                                    user.id != viewModel.getUserId
                                }?.let { user ->
                                    binding.viewChatFooter.showOwnerBlocked(user)
                                }
                            }
                        } else {
                            binding.viewChatFooter.showInputChat()
                        }
                    }
                }

                4 -> {
                    if (viewModel.isLeaderInGroup(neGroup.owner)) {
                        binding.viewChatFooter.showInputChat()
                    } else {
                        binding.viewChatFooter.showMemberOfChannel(neGroup)
                    }
                }
            }
        }
    }

    /**
     * Sets the call buttons: type 4 always hides them. Types 1, 2 and 3 show them unless blockers
     * exist or checkHideCall is true. Other types are left alone. It runs after initHeaderGroup in
     * initWidgetChat, so for type 2 its choice overrides the header's hiding.
     */
    private fun initTypeChat(neGroup: NeGroup) {
        if (isBinding()) {
            when (neGroup.type) {
                4 -> {
                    binding.toolbar.hideCallAndVideo(true)
                }

                2, 3, 1 -> {
                    // The buttons are first made visible again, then hidden when the checks below
                    // require it.
                    binding.toolbar.hideCallAndVideo(false)
                    neGroup.blockers?.let { listBlockers ->
                        if (listBlockers.isNotEmpty()) {
                            binding.toolbar.hideCallAndVideo(true)
                        } else {
                            if (viewModel.checkHideCall) {
                                binding.toolbar.hideCallAndVideo(true)
                            } else {
                                binding.toolbar.showCallIcon()
                            }
                        }
                    } ?: run {
                        if (viewModel.checkHideCall) {
                            binding.toolbar.hideCallAndVideo(true)
                        } else {
                            binding.toolbar.showCallIcon()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shown for a type 4 group opened from a deep link. It shows the name, member count and
     * description. Cancelling leaves the group or deletes the conversation, and no ok action is
     * passed here.
     */
    private fun showDialogForJoinLink() {
        DialogUtil.show(
            context = requireContext(),
            titleStr = neGroup.name,
            subTitleStr = StringUtils.getString(R.string.text_member_2).format(neGroup.members?.size),
            messageStr = neGroup.description,
            okLabel = R.string.text_follow,
            cancelLabel = R.string.str_cancel,
            cancelFunc = {
                viewModel.leaveGroupOrDeleteConversation(neGroup)
            },
            themeHelperImpl = themeHelperImpl
        )
    }

    override fun syncEvent() {}

    /** True while the screen's view, and so its binding, is alive. */
    private fun isBinding() = view != null

    /**
     * Called by the paginator with the adapter's last message, which may be null when the list is
     * empty.
     */
    fun loadMore(lastMessage: NeMessage?) {
        viewModel.loadMoreMessages(lastMessage)
    }

    /**
     * Requires listChatAdapter and chatMentionAdapter to be initialized first, since
     * reading a lateinit property early throws. When the group type is null, nothing is registered
     * at all: no swipe, no result listener, no callbacks.
     */
    private fun syncDataEvent() {
        if (neGroup.type.isNull()) return
        swipeForReply()
        chatResultListener()
        setCapturedImageListener()

        // This screen's place in the navigation: it drops below STARTED as soon as another screen is
        // navigated to on top, while this view still waits for the switch to remove it.
        val entry = findNavController().currentBackStackEntry ?: viewLifecycleOwner
        this@BaseChatFragment.viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view, and this screen's navigation entry, reach
            // STARTED and is cancelled when either stops. It is tied to viewLifecycleOwner, so it
            // ends with the view rather than the fragment; the entry keeps a chat being left from
            // taking the events (the list's load, a pending forward) of the chat opened on top.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                entry.repeatOnLifecycle(Lifecycle.State.STARTED) { syncDataEvents(this) }
            }
        }

        // Toolbar actions: block and unblock, calls, SOS, the info screen, back, and confirming a
        // new background.
        binding.toolbar.registerCallBack(object : ViewChatHeaderCallBack {

            override fun onBlockUserClicked() {
                // With blockers present, a first blocker other than the current user leads to the
                // unblock dialog. When the current user is the first blocker, a notice that
                // blocking is not possible is shown. Without blockers the block popup is offered.
                // Nothing happens without a partner.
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
                                        UnblockUserAction(this@BaseChatFragment, userInfo),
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

            // The call event is reported first. With a valid group id, type 2 starts a group call
            // with 1 and the audio-only flag set, and other types open a call without video.
            // Without a valid id the call is checked against the partner.
            override fun onVoiceCallClicked() {
                mainSdkViewModel.sendEventCall()
                if (neGroup.id.isValid()) {
                    if (neGroup.type != 2)
                        mainSdkViewModel.openCall(neGroup, false)
                    else {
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

            // Mirrors the voice case with video settings: audio-only false, 2 for group calls, and
            // true for openCall and checkCall.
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
                // Type 5 has no info screen, so the tap does nothing there.
                if (neGroup.type != 5) {
                    isShowInfo = true
                    viewModel.showMemberOrGroupInfo(neGroup)
                }
            }

            override fun onBack() {
                // Back first closes the background picker when it is open. It re-enables the
                // footer and reloads the saved background in place of the preview, so only a
                // second back leaves the chat.
                if (binding.toolbar.isBackgroundChangeVisible()) {
                    binding.toolbar.hideChangeBackground(neGroup.type == 2)
                    binding.containChangeBackground.root.visibility = View.GONE
                    binding.viewChatFooter.setAllEnabled(true)
                    setupBackground()
                } else {
                    KeyboardUtils.hideSoftInput(binding.toolbar)
                    viewModel.onBack { SyncDataEventOnBack(this@BaseChatFragment)() }
                    // A chat opened to add a contact resyncs contacts from the database when it is
                    // left.
                    if (isAddNew) {
                        mainSdkViewModel.syncContact(SyncType.LIST_SYNC_DB)
                    }
                }
            }

            override fun onGoneNewContact() {
                binding.toolbar.isNewContact(false)
            }

            // Confirming a background closes the picker and re-enables the footer, then saves the
            // preview. With apply-for-all it goes to the server for the group, otherwise it is
            // stored only on this device. When previewBackgroundUrl is null nothing is saved.
            override fun onChangeBackgroundClicked() {
                binding.toolbar.hideChangeBackground(
                    neGroup.type == 2 || neGroup.type == 4
                )
                binding.containChangeBackground.root.visibility = View.GONE
                binding.viewChatFooter.setAllEnabled(true)

                previewBackgroundUrl?.let { backgroundUrl ->
                    val request = UpdateBackgroundRequest(is_blur = isBlur, background_url = backgroundUrl)
                    if (applyBackgroundForAll) {
                        viewModel.updateGroupBackground(neGroup, request, ChangeBackgroundCallback(this@BaseChatFragment))
                    } else {
                        // Choosing the default row locally while the group has a server background
                        // shows that server background again. setupBackground makes the same
                        // choice when the chat is reopened.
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
                // Unblocking applies only to types 1 and 3. It first resets neUser to the partner,
                // then asks for confirmation before UnblockUserAction runs.
                if (neGroup.type == 3 || neGroup.type == 1) {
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
                            UnblockUserAction(this@BaseChatFragment, userInfo),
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
                // Focus changes of the input are forwarded as the typing state.
                viewModel.setTyping(isFocus)
            }

            override fun onSendMessage(text: String) {
                Logger.t(TAG)?.d("onSendMessage = $text")
                // The text goes out as type 0 with no reply, after mentions are rewritten to ids.
                // isMentionAll checks the raw text for "@All", before the rewrite.
                viewModel.createMessage(
                    getContentMention(text),
                    null,
                    0,
                    text.contains("@All"),
                    SendMessageSuccessAction(this@BaseChatFragment),
                    SendMessageFailedAction(this@BaseChatFragment)
                )
            }

            override fun onSendSticker(isForward: Boolean, forwardMessage: NeMessage?) {
                createMessageLikeSticker(forwardMessage, isForward)
            }

            override fun openStickerView() {
                // The panel opens, focus is cleared and the keyboard is hidden, so the two do not
                // compete for the space above the input.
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
                // The timer dialog opens only once the secret-chat timeout value is known.
                viewModel.timeOutSecretChat.value()?.let {
                    SetTimeDeleteDialog().show(childFragmentManager, it)
                }
            }

            override fun onPickMediaClicked() {
                // Media picking waits for storage permission, and the denial callback is empty.
                checkPermissionStorage(PickMediaAction(this@BaseChatFragment), {})
            }

            override fun onSendReplyMessage(text: String, replyMessage: NeMessage) {
                Logger.t(TAG)?.d("__onSendReplyMessage ********* $text")
                // Replies use type 8 with the replied message attached and the same mention
                // rewrite as normal messages.
                viewModel.createMessage(
                    getContentMention(text),
                    replyMessage,
                    8,
                    text.contains("@All"),
                    SendReplyMessageSuccessAction(this@BaseChatFragment),
                    SendReplyMessageFailedAction(this@BaseChatFragment)
                )
            }

            override fun onSendForwardMessage(text: String, forwardMessage: NeMessage) {
                Logger.d("__onSendForwardMessage ***********")
                // Forwards use type 9 and send the text as typed, without the mention rewrite.
                viewModel.createMessage(
                    text,
                    forwardMessage,
                    9,
                    text.contains("@All"),
                    SendForwardMessageSuccessAction(this@BaseChatFragment),
                    SendForwardMessageFailedAction(this@BaseChatFragment)
                )

                // The pending forward is cleared after the send has been started.
                viewModel.messageForward.let {
                    if (it != null) {
                        viewModel.messageForward = null
                    }
                }

            }

            override fun onDraftMessage(content: String) {
                draftContent = getContentMention(content)
            }

            override fun openMention() {
                try {
                    // Mentions exist only for types 2 and 4, and the full member list is shown. A
                    // failure, for example before initUi created the adapter, is only printed and
                    // reported.
                    if (neGroup.type == 2 || neGroup.type == 4){
                        chatMentionAdapter.display(viewModel.getMentionMembers())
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
                // Both the display name and the filter pass through unAccentText and are compared
                // as a case-insensitive substring.
                chatMentionAdapter.display(
                    viewModel.getMentionMembers().filter {
                        unAccentText(it.getDisplayName).contains(unAccentText(filter), true)
                    })
                binding.rcvMention.visibility = View.VISIBLE
                binding.vMention.visibility = View.VISIBLE
            }

            override fun closeMention() {
                if (neGroup.type != 2 && neGroup.type != 4) return
                binding.rcvMention.visibility = View.GONE
                binding.vMention.visibility = View.GONE
                // Closing empties the adapter as well as hiding the popup and its divider.
                chatMentionAdapter.display(listOf())
            }

            override fun onNotificationGroup() {
                // The group notification setting is toggled through the shared view model, and
                // SyncNotificationGroupCallback receives the outcome.
                mainSdkViewModel.groupActionNotification(neGroup, SyncNotificationGroupCallback(this@BaseChatFragment))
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
                // A long press opens the message action sheet for this message in the current
                // group.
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
                        // The tapped image is shown with media type 2. A position outside the list
                        // throws and is reported instead of crashing the screen.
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
                        // Videos are shown with media type 4, and a video without a url is
                        // ignored.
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
                        // Documents open with media type 12 and carry the document inside a new
                        // attachment. A failure is only logged.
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
                // Retrying uses the stored copy of the message, and a message not found there is
                // not retried.
                viewModel.getMessageById(neMessage.id)?.let {
                    viewModel.retryMessage(
                        it,
                        requireContext(),
                        RetryMessageAction(this@BaseChatFragment),
                        RetryFailCallback(this@BaseChatFragment),
                        RetryCompressCallback(this@BaseChatFragment),
                        RetryUploadCallback(this@BaseChatFragment)
                    )
                }
            }

            override fun onCallVoiceOrVideo(messageInfo: NeMessage?, isVoice: Boolean) {
                neUser?.let {
                    // A call from a call message is made only when the group has no blockers.
                    // isVoice is inverted into the video flag, and without a group id the call is
                    // checked against the partner.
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
                // Scrolls smoothly, then runs ScrollToPositionAnimation for the same position on
                // the main dispatcher.
                binding.rcvChat.smoothScrollToPosition(position)
                MainScope().launch {
                    ScrollToPositionAnimation(this@BaseChatFragment, position).run()
                }
            }

            override fun onStickerClick(neMessage: NeMessage) {
                // A sticker whose category is default, owned by the user, or available locally
                // scrolls the panel to it. Otherwise a download dialog is offered. When the
                // message has no category id, or the category is missing from the database,
                // nothing happens.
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
                                } else if (viewModel.getPreferences.currentUserStickers?.contains(stickerId) != true &&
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
                                        StickerClickHandler(this@BaseChatFragment, neMessage),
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
                // Tapping a call message offers a new call. Types other than 2 open a call with
                // the message's media type (1 when absent), and type 2 starts a group call through
                // MakeGroupCallAction.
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
                    OpenCallAction(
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
                        MakeGroupCallAction(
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
     * Confirming runs BlockUserAction for this user. The message is formatted with the user's
     * display name.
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
            BlockUserAction(userInfo, this@BaseChatFragment),
            null,
            null,
            true,
            themeHelperImpl
        )
    }

    /**
     * Sends the fixed text "• • •" with a type that depends on context: 6 when there is no
     * message, 9 as a forward, 8 as a reply. Each comes with the matching success and failure
     * actions.
     */
    private fun createMessageLikeSticker(forwardMessage: NeMessage?, isForward: Boolean) {
        if (forwardMessage == null) {
            viewModel.createMessage(
                "• • •",
                null,
                6,
                false,
                SendMessageSuccessAction(this@BaseChatFragment),
                SendMessageFailedAction(this@BaseChatFragment)
            )
        } else {
            if (isForward) {
                viewModel.createMessage(
                    "• • •",
                    forwardMessage,
                    9,
                    false,
                    SendForwardMessageSuccessAction(this@BaseChatFragment),
                    SendForwardMessageFailedAction(this@BaseChatFragment)
                )
            } else {
                viewModel.createMessage(
                    "• • •",
                    forwardMessage,
                    8,
                    false,
                    SendReplyMessageSuccessAction(this@BaseChatFragment),
                    SendReplyMessageFailedAction(this@BaseChatFragment)
                )
            }
        }
    }

    /**
     * Hiển thị hộp thoại xác nhận gửi tin nhắn SOS
     */
    @SuppressLint("MissingPermission")
    private fun showDialogNoticeSOS() {
        // After confirmation, SOS is sent only when location services are on. Otherwise the
        // enable-location dialog is shown, and onActivityResult sends the SOS when it returns.
        DialogUtil.showMessage(
            requireContext(),
            R.string.sos_notice_title, R.string.sos_notice_content,
            R.string.popup_confirm_logout_ok, R.string.popup_confirm_logout_no,
            {
                val lm = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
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


    /**
     * The text is the localized SOS string with mentions rewritten. Success puts the message in
     * the list and then opens SOS mode, and failure marks the temporary message as failed.
     */
    private fun sentSosMessage() {
        val content = StringUtils.getString(R.string.sos_message)
        Logger.t(TAG)?.d("onSendMessage = $content")

        viewModel.createMessage(
            getContentMention(content),
            type = 0, isMentionAll = content.contains("@All"),
            callbackSuccess = { neSubMessages, tempMessageId, neMessage ->
                callBackSuccessMessage(neSubMessages, tempMessageId, neMessage)
                viewModel.openSOS()
            },
            callbackError = { _, tempId ->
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
                // Stopping runs on the IO dispatcher in the fragment's lifecycle scope, so it is
                // cancelled if the fragment is destroyed first.
                lifecycleScope.launch(Dispatchers.IO) {
                    stopNoticeSosCoroutine()
                }
            },
            { },
            themeHelperImpl = themeHelperImpl,
            cancelable = true
        )
    }

    /**
     * A null list or negative position is ignored. The scroll is posted so it runs after pending
     * layout, and it jumps when isFore is set and animates otherwise.
     */
    fun scrollToNewMessage(recyclerView: RecyclerView?, position: Int, isFore: Boolean = false) {
        if (recyclerView == null || position < 0)
            return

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

        // Recording starts directly only when storage read, storage write and audio permissions
        // are all granted. Otherwise checkPermissionRecordAudio asks, and recording starts only
        // from its success callback.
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
        // Dims the toolbar, list and input and disables the pin bar while recording.
        // enableMessageChat reverses each step.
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

        // The pin bar gets the theme color again rather than a saved color.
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
        // A fresh helper for each recording replaces the previous one, and the footer switches to
        // recording mode before the screen is dimmed.
        mediaRecordHelper = MediaRecordHelper()
        mediaRecordHelper?.startRecord()
        binding.viewChatFooter.startAudioRecord(true)
        disableMessageChat()
    }

    /**
     * Dừng ghi âm
     */
    private fun processForStopRecordVoice() {
        // If stopRecord throws, the footer and the dimmed controls are left as they are and the
        // error is reported. The undimming runs later on the main dispatcher.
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
        // Without a helper the duration is 0. A duration under 1 or a missing file shows a notice
        // instead of sending.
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
        // Only the success callback acts: it places the audio message in the list. Errors and
        // progress are ignored.
        viewModel.processFileBeforeUpload(
            file = fileRecord, mediaType = MediaType.AUDIO, duration = recordDuration, context = requireContext(),
            callbackSuccess = { neSubMessages, tempMessageId, neMessage ->
                Logger.d("Upload Audio Success")
                callBackSuccessMessage(neSubMessages, tempMessageId, neMessage)
            },
            callbackError = { _, _, _ -> },
            callbackCompressProgress = { _, _, _, _, _, _ -> },
            callbackUploadProgress = { _, _, _, _, _, _, _ -> }
        )
    }

    private fun getContentMention(content: String): String {
        var resultContent = content

        // Every occurrence of "@<display name>" is replaced by "@<id>", longest display name first,
        // so "@Anna" is not cut by "@Ann". With id 42 for display name Ann, "hi @Ann" becomes "hi @42".
        viewModel.getMentionMembers().sortedByDescending { "${it.getDisplayName}".length }.forEach { userMention ->
            resultContent =
                resultContent.replace("@${userMention.getDisplayName}", "@${userMention.id}")
        }

        // After the rewrite, a mention of id 1 followed by a space becomes "@All ", so "@1 hi" is
        // sent as "@All hi", while "@1" at the very end of the text stays as it is.
        if (resultContent.contains("@1 ")) resultContent = resultContent.replace("@1 ", "@All ")

        return resultContent
    }

    /**
     * Adds the new rows on the main dispatcher and waits 200 ms. Then, unless the activity is
     * finishing, it scrolls to the end and redraws the row at size minus 2 (index 8 of 10 rows).
     * Errors after the delay are only printed.
     */
    internal fun createMessageCallback(neSubMessages: List<NeSubMessage>) {
        try {
            MainScope().launch {
                listChatAdapter.addNewMessage(neSubMessages)

                delay(200)

                try {
                    if (activity?.isFinishing == false) {
                        scrollToLastMessage(binding.rcvChat)
                        listChatAdapter.notifyItemChanged(listChatAdapter.getData.size - 2)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The adapter receives the temporary id and the server message, along with lifecycleScope for
     * its own work.
     */
    private fun createMessageCallbackSuccess(tempMessageId: String, neMessage: NeMessage?) =
        listChatAdapter.createMessageSuccess(tempMessageId, neMessage, lifecycleScope)

    internal fun createMessageCallbackFailed(tempMessageId: String) =
        listChatAdapter.createMessageFail(tempMessageId)

    /**
     * Sets the panel's target height, then relies on two measured callbacks: one builds the
     * sticker views, the other collapses the panel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Khởi tạo các biến cho StickerView hiệu ứng hiện sticker panel
        newMargin = AppUtils.dpToPx(requireContext(), 250F)

        // initStickerView runs here once the root is measured, and initUi calls it as well, so the
        // sticker adapters can be built twice. Both callbacks return when the fragment is no
        // longer added.
        binding.flRoot.afterMeasured {
            if (this@BaseChatFragment.isAdded.not()) {
                return@afterMeasured
            }
            // Init sticker view
            initStickerView()
        }
        // isFirstRun is captured by the lambda, so the collapse to height 0 happens only on the
        // first callback, and later layouts keep the animated height.
        var isFirstRun = false
        binding.llSticker.afterMeasured {
            if (this@BaseChatFragment.isAdded.not()) {
                return@afterMeasured
            }
            // Set trạng thái của sticker lúc đầu là ẩn
            if (isFirstRun.not()) {
                isFirstRun = true
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = 0
                    topMargin = 0
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showStickerView() {
        // Over 300 ms both the bottom margin of viewChatLine and the panel height grow from 0 to
        // newMargin. At interpolatedTime 0.5 with newMargin 750 px, both are 375.
        val layoutParam = binding.viewChatLine.layoutParams as LinearLayout.LayoutParams
        val animation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float, t: Transformation?
            ) {
                // This local value shadows the field, so the field itself keeps the full height.
                val newMargin = (newMargin * interpolatedTime).toInt()

                layoutParam.setMargins(0, 0, 0, newMargin)
                binding.llSticker.layoutParams.height = newMargin
                binding.viewChatLine.requestLayout()
            }
        }
        animation.duration = 300
        binding.viewChatLine.startAnimation(animation)

        // The pull handle consumes every touch. Lifting a finger closes the panel only while it
        // has a height.
        binding.flPullSticker.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Releasing the pull handle closes the sticker panel
                if (event?.action == MotionEvent.ACTION_UP && binding.llSticker.height > 0) {
                    hideStickerView()
                }
                return true
            }
        })
    }


    /**
     * Opens the panel if it is closed, finds the category of the message's sticker, and selects it
     * in the strip, the page adapter and the pager. A message without a sticker id goes to
     * position 0, and a negative lookup result does nothing.
     */
    private fun scrollToStickerCategory(neMessage: NeMessage) {
        if (isShowSticker().not()) {
            binding.viewChatFooter.openStickerView()
        }

        val position = neMessage.attachment?.stickerId?.let { stickerId ->
            viewModel.stickerRepository
                .getStickerCategoryPositionByStickerId(stickerCategoryAdapter.getData, stickerId)
        } ?: 0

        if (position >= 0) {
            binding.run {
                rcvStickerCategory.smoothScrollToPosition(position)
                stickerCategoryAdapter.setSelect(position)
                dCategoryStickerAdapter.initView(position)
                vpStickerList.setCurrentItem(position, false)
            }
        }
    }

    /**
     * Shrinks margin and height from the current bottom margin to 0 over 300 ms. The start value
     * is read once, so a panel at 400 px closes from 400.
     */
    private fun hideStickerView() {
        binding.run {
            val margin = viewChatLine.marginBottom
            val layoutParam = viewChatLine.layoutParams as LinearLayout.LayoutParams
            val animation = object : Animation() {
                override fun applyTransformation(
                    interpolatedTime: Float, t: Transformation?
                ) {
                    val h = (margin * (1 - interpolatedTime)).toInt()

                    layoutParam.setMargins(0, 0, 0, h)
                    llSticker.layoutParams.height = h
                    viewChatLine.requestLayout()
                }
            }
            animation.duration = 300
            viewChatLine.startAnimation(animation)
        }
    }

    /**
     * Creates the page adapter and the category strip and links them: picking a category builds
     * its page and switches the pager without animation. Then categories are requested.
     */
    internal fun initStickerView() {
        binding.run {
            // Set sự kiện sticker more
            btnStickerMore.clickDebounce {
                // The more button only shows a short toast.
                Toast.makeText(requireContext(), "Comming soon", Toast.LENGTH_SHORT).show()
            }

            // Init d category sticker
            dCategoryStickerAdapter = DCategoryStickerAdapter(requireContext())
            // Tapping a sticker on a page goes to StickerSendClickHandler.
            dCategoryStickerAdapter.setOnStickerClick(StickerSendClickHandler(this@BaseChatFragment))
            vpStickerList.adapter = dCategoryStickerAdapter

            // Init danh mục sticker
            stickerCategoryAdapter = StickerCategoryAdapter(
                themeHelperImpl, { position: Int ->
                    dCategoryStickerAdapter.initView(position)
                    vpStickerList.setCurrentItem(position, false)
                }, { _, _, _ -> }
            )
            rcvStickerCategory.adapter = stickerCategoryAdapter
            getStickerCategory()
        }
    }

    /**
     * Each delivery stores the list, reloads messages when it is flagged as an update, fills pages
     * and strip, and opens the first category marked selected.
     */
    internal fun getStickerCategory() {
        viewModel.getStickerCategory { subNeCategories, isUpdate ->
            listStickerCategory = subNeCategories
            if (isUpdate) {
                viewModel.getListMessage()
            }
            Logger.d("3626 - subNeCategories SIZE = ${subNeCategories.size}")
            Logger.d("3626 - subNeCategories map = ${subNeCategories.map { it.neCategory.name }}")
            // Hiển thị category
            dCategoryStickerAdapter.setPageData(subNeCategories)
            stickerCategoryAdapter.display(subNeCategories)
            for ((index, value) in subNeCategories.withIndex()) {
                if (value.isSelect) {
                    dCategoryStickerAdapter.initView(index)
                    binding.vpStickerList.setCurrentItem(index, false)
                    break
                }
            }
            // Builds the page a swipe settles on and keeps the category strip in step with it.
            stickerPageChangeListener?.let { binding.vpStickerList.removeOnPageChangeListener(it) }
            stickerPageChangeListener = StickerPageChangeListener(this@BaseChatFragment).also {
                binding.vpStickerList.addOnPageChangeListener(it)
            }
        }

    }

    /**
     * Sticker messages use the same success and failure handling as text messages.
     */
    internal fun sentSticker(neSticker: NeSticker) {
        viewModel.createStickerMessage(
            neSticker, { sub, mDefaultId, message ->
                callBackSuccessMessage(sub, mDefaultId, message)
            }, { _, tempMessageId -> createMessageCallbackFailed(tempMessageId) })
    }

    /**
     * The panel counts as open whenever it has any measured height.
     */
    private fun isShowSticker() = binding.llSticker.height > 0

    internal fun handleActionPickMediaFile() {
        viewModel.openChooseMediaFragment(true)
    }

    /**
     * A null temporary id means new rows to append. Otherwise the temporary row is confirmed with
     * the server message.
     */
    internal fun callBackSuccessMessage(
        neSubMessages: List<NeSubMessage>,
        tempMessageId: String?,
        neMessage: NeMessage?
    ) {
        if (tempMessageId == null) {
            createMessageCallback(neSubMessages)
        } else {
            createMessageCallbackSuccess(tempMessageId, neMessage)
        }
    }

    /**
     * 更新媒体消息压缩进度
     *
     * @param messageId 消息唯一Id
     * @param compress 消息压缩进度
     * @param index 消息序号
     * @param compressId 消息压缩id
     * @param uploadId 消息上传id
     * @param mergeId 消息合并上传id
     */
    internal fun callBackCompressProgressMessage(
        messageId: String?,
        compress: Int,
        index: Int?,
        compressId: String?,
        uploadId: String?,
        mergeId: String?
    ) {
        // Progress is forwarded to the adapter together with lifecycleScope for its updates.
        listChatAdapter.updateMessageCompressProgress(
            messageId,
            compress,
            index,
            compressId,
            uploadId,
            mergeId,
            lifecycleScope
        )
    }

    internal fun callBackUploadProgressMessage(
        messageId: String?,
        progress: Long,
        size: Long,
        index: Int?,
        compressId: String?,
        uploadId: String?,
        mergeId: String?
    ) {
        // Upload progress and total size are forwarded to the adapter the same way as compress
        // progress.
        listChatAdapter.updateMessageUploadProgress(
            messageId,
            progress,
            size,
            index,
            compressId,
            uploadId,
            mergeId,
            lifecycleScope
        )
    }

    /**
     * 侧滑消息回复
     */
    private fun swipeForReply() {
        // Swiping a row shows the reply UI for that position through SwipeReplyActions, using the
        // theme for its drawing.
        val swipeController = MessageSwipeController(
            requireContext(),
            object : MessageSwipeController.SwipeControllerActions {
                override fun showReplyUI(position: Int) {
                    SwipeReplyActions(this@BaseChatFragment).showReplyUI(position)
                }
            },
            themeHelperImpl
        )
        val itemTouchHelper = ItemTouchHelper(swipeController)
        // Each call to swipeForReply attaches a new ItemTouchHelper to the list.
        itemTouchHelper.attachToRecyclerView(binding.rcvChat)
    }

    /**
     * 滚动到底部按钮
     */
    private fun setupScrollDown() {
        // Hidden at start. It appears when scrolling starts and hides again when the list stops at
        // the bottom.
        binding.fabScrollDown.isInvisible = true
        // 创建滚动监听器
        binding.rcvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    !recyclerView.canScrollVertically(1)) {
                    // 滚动停止且无法继续向下滚动，即已经到达最底部
                    binding.fabScrollDown.isInvisible = true
                } else {
                    binding.fabScrollDown.show()
                }
            }
        })
        //滚动到底级按钮
        binding.fabScrollDown.clickDebounce {
            //直接滚动
            binding.rcvChat.scrollToPosition(listChatAdapter.itemCount - 1)
            // After jumping without animation to the last row, the button hides, since the list is
            // now at the bottom.
            binding.fabScrollDown.isInvisible = true
        }
    }

    /**
     * 提及消息
     */
    private fun setupScrollMention() {
        binding.fabScrollMention.clickDebounce {
        }
    }

    /**
     * 检测是否有信息提及
     */
    internal fun detectMention() {
        // Shows the mention button when any loaded message mentions the current user. It returns
        // quietly without a stored user and never hides the button.
        val ownerUser = preferencesHelperImpl.getUser() ?: return
        listChatAdapter.getData.firstOrNull {
            AppUtils.getMessagesHasOwnerMention(it.neMessage?.content.toString(), ownerUser)
        } ?: return
        binding.fabScrollMention.isVisible = true
    }

    // Registers the listeners that receive media, location, pin and group-change results.
    private fun chatResultListener() {
        // Each key below receives one kind of picked content and starts the matching upload.
        // Registering again for a key replaces the earlier listener.
        setFragmentResultListener("SELECT_PHOTO_VIDEO") { _, bundle ->
            val items = bundle.getParcelableArrayList<LocalFileModel>("data")

            if (!items.isNullOrEmpty()) {
                // Items whose extension is mp4 (any case, with or without the dot) are treated as
                // video and each one is uploaded on its own. map is used here only for its side effects.
                items.filter {
                    it.fileExtension?.removePrefix(".")?.equals("mp4", true) == true
                }.map {
                    // A result of -1.0f leads to the max-video-size error. Any other value is
                    // passed on as the compress argument for that one video.
                    val compressPath = AppUtils.checkVideoUploadFile(it.filePath)
                    if (compressPath != -1.0f) {
                        viewModel.processForUploadMediaMessage(compressPath, listOf(it), MediaType.VIDEO, requireContext(),
                            UploadVideoSuccessCallback(this),
                            ResultListener1VideoUploadFailListener(this),
                            ResultListener1VideoCompressListener(this),
                            ResultListener1VideoProgressListener(this)
                        )
                    }else {
                        DialogUtil.showError(requireContext(), R.string.popup_str_max_video_size_message,
                            R.string.popup_confirm, themeHelperImpl = themeHelperImpl)
                    }
                }

                // All remaining items go together as one photo upload, which is skipped when none
                // remain.
                items.filterNot {
                    it.fileExtension?.removePrefix(".")?.equals("mp4", true) == true
                }.also {
                    if (it.isNotEmpty()) {
                        viewModel.processForUploadMediaMessage(null, it, MediaType.PHOTO, requireContext(),
                            ResultListener1PhotoSuccessListener(this),
                            ResultListener1PhotoFailListener(this),
                            ResultListener1PhotoCompressListener(this),
                            ResultListener1PhotoProgressListener(this)
                        )
                    }
                }

            }
        }

        setFragmentResultListener("SELECT_FILE") { _, bundle ->
            bundle.getParcelable<LocalFileModel>("data")?.let {
                val size = FileUtils.getFileLength(it.filePath)
                // Files must measure under 250 by convertSizeToMB. Larger ones get the
                // max-document-size error.
                if (AppUtils.convertSizeToMB(size) < 250) {
                    viewModel.processForUploadMediaMessage(null, listOf(it), MediaType.FILE,
                        null,
                        ResultListener2FileSuccessListener(this),
                        ResultListener2FileFailListener(this),
                        ResultListener2FileCompressListener(this),
                        ResultListener2FileProgressListener(this)
                    )
                } else {
                    DialogUtil.showError(requireContext(), R.string.popup_str_max_doc_size_message,
                        R.string.popup_confirm, themeHelperImpl = themeHelperImpl)
                }
            }
        }

        setFragmentResultListener("SHARE_LOCATION") { _, bundle ->
            bundle.getParcelable<LocalFileModel>("data")?.let {
                // A shared location is uploaded as media type MAP, without a context.
                viewModel.processForUploadMediaMessage(null, listOf(it), MediaType.MAP,
                    null,
                    ResultListener3PhotoSuccessListener(this),
                    ResultListener3PhotoFailListener(),
                    ResultListener3PhotoCompressListener(this),
                    ResultListener3PhotoProgressListener(this)
                )
            }
        }

        setFragmentResultListener("SHARE_LIVE_LOCATION") { _, bundle ->
            bundle.getParcelable<LocalFileModel>("data")?.let {
                // A live location goes through its own upload path, with separate success, failure
                // and progress listeners.
                viewModel.processForUploadPhotoLiveLocation(listOf(it), null,
                    UploadPhotoSuccessListener(this),
                    UploadPhotoFailListener(this),
                    CompressProgressListener(this),
                    UploadProgressListener(this)
                )
            }
        }

        setFragmentResultListener("ACTION_PIN") { _, bundle ->
            bundle.getParcelable<NeGroup>("data")?.let {
                // Pin results for another group are ignored. For this group neGroup is replaced
                // and its last pin in list order is shown.
                if (viewModel.isCurrentGroup(neGroup.id, it.id)) {
                    neGroup = it
                    it.pinListMessage?.last()?.let { message ->
                        setPinMessage(message)
                    }
                }
            }
        }

        setFragmentResultListener("ACTION_UPDATE_PIN") { _, bundle ->
            bundle.getParcelable<NeGroup>("data")?.let {
                // Pins are fetched again from the server for the given group rather than taken
                // from the bundle.
                initPinMessage(it)
            }
        }

        setFragmentResultListener("ACTION_UNPIN") { _, bundle ->
            bundle.getParcelable<NeGroup>("data")?.let {
                // The bar follows the remaining pins, and the unpinned notice is shown even when
                // the group is not the current one.
                updatePin(it)
                showSnackBar(R.string.unpinned_message)
            }
        }

        // A changed group replaces neGroup and refreshes the widgets. Each of the name, avatar and
        // description flags reloads the messages on its own, and the background flag opens the
        // picker.
        setFragmentResultListener(ChatInfoFragment.UPDATE_FROM_GROUP_INFO) { _, bundle ->
            bundle.getParcelable<NeGroup>("data")?.let {
                neGroup = it
                initWidgetChat(neGroup)
            }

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

    /**
     * Shows the pin with the latest createdAt, or hides the bar when none remain. createdAt values
     * 100, 300 and 200 show 300. Groups other than the current one are ignored.
     */
    private fun updatePin(neGroup: NeGroup) {
        try {
            if (viewModel.isCurrentGroup(this.neGroup.id, neGroup.id)) {
                this.neGroup = neGroup
                val listMessages = neGroup.pinListMessage
                if (!listMessages.isNullOrEmpty()) {
                    listMessages.sortedBy { it.createdAt }.last().let {
                        setPinMessage(it)
                    }
                } else {
                    unPinMessage()
                }
            }
        } catch (e: Exception) {
            if (isShowLog()) {
                Logger.e(message = e.message)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun setPinMessage(neMessage: NeMessage) {
        with((binding as FragmentBaseChatBinding).containPinMessage) {
            rootPinMessageLayout.isVisible = true
            // The pin text is built from the message and the current members.
            tvPinMessage.text = AppUtils.getContentPinMessage(neGroup.members, neMessage)
            val authorName = neMessage.owner?.getDisplayName.toString()
            val authorText = requireContext().resources.getString(R.string.str_message_by, authorName)
            // The author name is set in bold inside the localized text. If the name does not occur
            // in the text, the plain text is shown. With the name Ann, only "Ann" is spanned.
            val nameStart = authorText.indexOf(authorName)
            tvAuthor.text = if (nameStart < 0) authorText else SpannableStringBuilder(authorText).replace(
                nameStart, nameStart + authorName.length,
                SpanUtils()
                    .setBold()
                    .setQuoteColor(ContextCompat.getColor(requireContext(), R.color.color_text))
                    .append(authorName).create())
        }
    }

    /**
     * A failure while hiding the bar is reported instead of thrown.
     */
    private fun unPinMessage() {
        try {
            binding.containPinMessage.rootPinMessageLayout.isVisible = false
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    /**
     * Marks this screen and group as displayed, resets the calling flag and resumes screenshot
     * watching.
     */
    override fun onResume() {
        super.onResume()
        NetAloSDK.fragmentDisplay = "BASE_CHAT_FRAGMENT"
        markShownGroup()
        // Reset here because onDestroyView keeps the view model alive while isCalling is true.
        viewModel.isCalling = false
        shotWatch?.register()
    }

    /**
     * While the screen is resumed, marks [neGroup] as the chat on screen: from onResume, and again once a new chat takes
     * its group.
     */
    internal fun markShownGroup() {
        // The sync callback calls this too and may arrive while paused. The check keeps a paused
        // screen from setting the active group. A null id is passed to ChatSecretUtils as an empty
        // string.
        if (!isResumed) return
        NetAloSDK.activeGroup = neGroup.id
        ChatSecretUtils.setActiveSecretGroupId(neGroup.id ?: "")
    }

    override fun onPause() {
        super.onPause()
        // Clears everything onResume set, and stops screenshot watching while the screen is
        // hidden.
        shotWatch?.unregister()
        NetAloSDK.fragmentDisplay = null
        NetAloSDK.activeGroup = null
        ChatSecretUtils.clearActiveSecretGroupId()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // While isCalling is true the view model is not destroyed.
        if (viewModel.isCalling.not()) {
           viewModel.destroy()
        }
        // Player errors are ignored, so the rest of the cleanup still runs.
        try {
            playerExoHelper.stopExoPlayer()
            playerExoHelper.releaseExoPlayer()
            audioPlayer.stopAudio()
        } catch (ignored: Exception) {}
        // An unfinished recording is stopped. Its UI reset is posted through MainScope and checks
        // no binding state of its own.
        if(mediaRecordHelper?.isRecording() == true) {
            Logger.d("ALO-1923 - recording")
            processForStopRecordVoice()
        }
        // Pending downloads are cancelled by id. An id that is not a UUID throws
        // IllegalArgumentException and is skipped.
        currDownloadIds?.forEach { id->
            try {
                WorkManager.getInstance(requireContext()).cancelWorkById(UUID.fromString(id))
            } catch (ignored: IllegalArgumentException){

            }

        }
        currDownloadMergeId?.let {
            try {
                WorkManager.getInstance(requireContext()).cancelWorkById(UUID.fromString(it))
            } catch (ignored: IllegalArgumentException){

            }
        }
    }

    /**
     * Handles a pending forward. Forwarded media is uploaded once merging has succeeded, and then
     * all four forward fields are cleared. A forwarded message is placed in the footer for
     * sending, except audio, which is sent at once.
     */
    internal fun processSendForwardMessage() {
        if (viewModel.forwardMedia != null) {
            // Until merging succeeds nothing is sent and the forward fields stay set.
            if (viewModel.isMergeSuccess) {
                viewModel.forwardMedia?.let {
                    viewModel.processForUploadMediaMessage(
                        listUploadMedia = listOf(it),
                        mediaType = viewModel.forwardMediaType ?: MediaType.FILE,
                        callbackSuccess = { neSubMessages, tempMessageId, message ->
                            callBackSuccessMessage(
                                neSubMessages,
                                tempMessageId,
                                message
                            )
                        },
                        callbackError = { _, error, _ ->
                            Logger.d("Upload Forward Photo Fail")
                            if (error.isNull()) {
                                showSnackBar(R.string.common_failure)
                            } else {
                                showSnackBar(msg = error)
                            }
                        },
                        callbackCompressProgress = { messageId, compress, index, compressId, uploadId, mergeId ->
                            callBackCompressProgressMessage(
                                messageId,
                                compress,
                                index,
                                compressId,
                                uploadId,
                                mergeId
                            )
                        },
                        callbackUploadProgress = { messageId, progress, size, index, compressId, uploadId, mergeId ->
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
                    viewModel.isForwardMessage = false
                    viewModel.forwardMedia = null
                    viewModel.forwardSelectedGroup = null
                    viewModel.forwardMediaType = null
                }
            }
        } else {
            // Server attachments, when present, replace the message's attachment before it is
            // shown or sent.
            viewModel.messageForward?.serverAttachments?.let {
                viewModel.messageForward?.attachment = it
            }

            // Type 3 is an audio message, which is sent again instead of shown in the footer
            if ((viewModel.messageForward?.type ?: 0) != 3) {
                binding.viewChatFooter.showForwarding(
                    viewModel.messageForward,
                    members = neGroup.members?.toMutableList()
                )
                viewModel.isForwardMessage = false
            } else {
                // When messageForward is null this returns before isForwardMessage is cleared.
                val forward = viewModel.messageForward ?: return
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
                viewModel.isForwardMessage = false

            }
        }


    }
    /**
     * Fetches background images and opens the picker with a leading default row (id -1, empty url)
     * followed by the results. The adapter receives the current preview url, and the footer stays
     * disabled until the picker closes.
     */
    private fun showChangeBackground() {
        viewModel.getBackgroundImages(callbackResult = object :
            CallbackResult<List<ImageBackgroundResponse.ImageBackground>> {
            override fun callBackSuccess(result: List<ImageBackgroundResponse.ImageBackground>) {

                binding.containChangeBackground.apply {
                    root.isVisible = true
                    backgroundChangeAdapter = ChangeBackgroundAdapter(
                        BackgroundSelectedAction(this@BaseChatFragment),
                        previewBackgroundUrl,
                        themeHelperImpl
                    ).apply {
                        val listBackground = ArrayList<ImageBackgroundResponse.ImageBackground>()
                        listBackground.add(ImageBackgroundResponse.ImageBackground(-1, ""))
                        listBackground.addAll(result)
                        display(listBackground)
                    }
                    binding.toolbar.showChangeBackground()
                    rcvChangeBackground.adapter = backgroundChangeAdapter
                    this@BaseChatFragment
                        .binding.viewChatFooter.setAllEnabled(false)
                }
            }

            // Without an error text, the generic failure string is shown.
            override fun callBackError(error: String?) {
                if (error.isNull()) {
                    showSnackBar(msg = StringUtils.getString(R.string.common_failure))
                } else {
                    showSnackBar(msg = error)
                }
            }
        })
    }

    /**
     * A blank url restores the default color and the toolbar divider. Otherwise the image is
     * loaded into the chat background and the toolbar, and the divider is hidden. isBlur defaults
     * to true.
     */
    internal fun applyBackgroundChat(backgroundUrl: String, isBlur: Boolean = true) {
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
            binding.toolbar.showLineDevide(false)
        }
    }

    /**
     * Uses the background stored only on this device. A non-empty url becomes the preview. Blur
     * only turns on: a false is_blur leaves isBlur and its check as they were.
     */
    private fun applyLocalBackground(neGroup: NeGroup) {
        neGroup.localBackground?.let {
            it.background_url?.let { background ->
                if (background.isNotEmpty()) {
                    previewBackgroundUrl = background
                    applyBackgroundChat(background, it.is_blur)
                }
                if (it.is_blur) {
                    binding.containChangeBackground.ivCheckBlur.setImageResource(R.drawable.ic_single_check)
                    isBlur = true
                }
            }
        }
    }

    /**
     * Like the local version, but a non-empty url also turns on apply-for-all and its checkmark.
     */
    private fun applyServerBackground(neGroup: NeGroup) {
        neGroup.background?.let {
            it.background_url?.let { background ->
                if (background.isNotEmpty()) {
                    previewBackgroundUrl = background
                    applyBackgroundChat(background, it.is_blur)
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

    internal fun resetBackgroundDefault() {
        binding.llBackground.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_background
            )
        )
        binding.toolbar.showLineDevide(true)
    }



    /**
     * Reads the stored group. With a local background, an empty local url plus a non-empty server
     * url means the server background is used, and any other local background wins. Without a
     * local background the server one is used. Local "" with server "x" shows "x".
     */
    private fun setupBackground() {
        neGroup.id?.let {
            (viewModel as ChatViewModel).getGroupDbById(it)?.let { _neGroup ->
                val localBackground = _neGroup.localBackground
                if (_neGroup.localBackground.isNotNull()) {
                    if (localBackground?.background_url?.isEmpty() == true && _neGroup.background?.background_url?.isNotEmpty() == true) {
                        applyServerBackground(_neGroup)
                    } else {
                        applyLocalBackground(_neGroup)
                    }
                } else {
                    applyServerBackground(_neGroup)
                }
            }
        }
    }

    /**
     * Each checkmark's drawable is its state: present means on. A tap toggles both the drawable
     * and the flag. The blur toggle also reapplies the preview at once, while apply-for-all only
     * matters on confirm.
     */
    private fun setupBackgroundConfig() {
        binding.containChangeBackground.ivCheckForAll.apply {
            clickDebounce {
                if (drawable.isNotNull()) {
                    applyBackgroundForAll = false
                    setImageResource(0)
                } else {
                    setImageResource(R.drawable.ic_single_check)
                    applyBackgroundForAll = true
                }
            }
        }

        binding.containChangeBackground.ivCheckBlur.apply {
            clickDebounce {
                if (drawable.isNotNull()) {
                    isBlur = false
                    setImageResource(0)

                } else {
                    setImageResource(R.drawable.ic_single_check)
                    isBlur = true
                }

                previewBackgroundUrl?.let { applyBackgroundChat(it, isBlur) }
            }
        }
    }

    /**
     * Only requestCode 1002, the value of LOCATION_SERVICE_REQUEST_CODE, is handled here. The
     * result code and the data are not read before the SOS is sent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1002) {
            sentSosMessage()
        }
    }

    /**
     * A call counts as ongoing when the message has type 16 and stoppedAt is the string "0". Then
     * the banner shows, the call buttons hide and the call's message id is kept, as 0 when not
     * numeric. Otherwise initTypeChat recomputes the buttons.
     */
    fun showPopupGroupCall(neMessage: NeMessage?) {
        val isGroupCallGoing =
            neMessage.isNotNull() && (neMessage?.type == 16 && neMessage?.attachment?.callGroup?.stoppedAt == "0")
        binding.includeGroupCallOnGoing.mainGroupCallOnGoing.isVisible = isGroupCallGoing
        // Called whether or not a call is ongoing.
        showMemberJoined(neMessage)
        if (isGroupCallGoing) {
            binding.toolbar.hideCallAndVideo()
            groupCallMessageId = neMessage?.attachment?.callGroup?.messageId?.toLongOrNull() ?: 0
        } else {
            initTypeChat(neGroup)
        }
    }

    /**
     * Lists, in a horizontal row, the members whose id as text is found in joinedUins. A new
     * adapter and layout manager are set on every call. It returns without change when there is no
     * joined list or no members.
     */
    private fun showMemberJoined(neMessage: NeMessage?) {
        val joinedUins = neMessage?.attachment?.callGroup?.joinedUins ?: return
        val members = neGroup.members ?: return
        val listJoined: List<NeUser> = members.filter {
            joinedUins.contains("${it.id}")
        }
        val joinedMemberAdapter = JoinedGroupCallAdapter(
            { _, _, _ -> },
            themeHelperImpl
        )
        binding.includeGroupCallOnGoing.rcvJoinedMember.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = joinedMemberAdapter
        }
        joinedMemberAdapter.display(listJoined)
    }

    /**
     * Opens the pinned-message list for the current group.
     */
    private fun onPinMessageClick(view: View) {
        (viewModel as ChatViewModel).openPinMessageList(neGroup)
    }

    /**
     * A missing group id is sent as "0", together with the stored call message id as text.
     */
    private fun onGroupCallStatusClick(view: View) {
        val groupId = neGroup.id ?: "0"
        (viewModel as ChatViewModel).getGroupCallStatus(groupId, groupCallMessageId.toString())
    }

    /**
     * Picks how to scroll toward a new message. When the target is more than 20 rows past the last
     * fully visible row and the scroll is not forced, it jumps to the row before the target only
     * when 50 or more away, and does nothing from 21 to 49. Otherwise it scrolls smoothly. With
     * the last visible row at 10, target 70 jumps to 69 and target 40 does nothing.
     */
    private fun scrollToNewMessageAction(
        recyclerView: RecyclerView,
        position: Int,
        isFore: Boolean
    ) {
        (recyclerView.layoutManager as LinearLayoutManager?)?.let { layoutManager ->
            val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
            try {
                when {
                    (position - lastVisiblePosition) > 20 && !isFore -> {
                        val totalIndex = (position - lastVisiblePosition)
                        if (totalIndex >= 50) {
                            binding.fabScrollDown.apply {
                                isInvisible = true
                            }
                            recyclerView.scrollToPosition(
                                position - 1
                            )
                        }
                    }
                    else -> {
                        binding.fabScrollDown.apply {
                            isInvisible = true
                        }
                        recyclerView.smoothScrollToPosition(position)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Opens the sticker market through the chat view model.
     */
    private fun onStickersMarketClick(view: View) {
        (viewModel as ChatViewModel).openStickersMarket()
    }

    /**
     * Passes itemCount with force on, so the move is an immediate jump.
     */
    private fun onScrollDownClick(view: View) {
        binding.rcvChat.apply {
            scrollToNewMessage(this, listChatAdapter.itemCount, true)
        }
    }

    /**
     * Steps through mentions of the current user, newest first. It takes the first match past
     * indexMention in the reversed list, scrolls to it, and hides the button when no later match
     * exists. With mentions at reversed indexes 2 and 5, the first tap goes to 2 and the second
     * goes to 5 and hides the button.
     */
    private fun onScrollMentionClick(view: View) {
        val ownerUser = getPreferencesHelperImpl().user ?: return
        val listChat = listChatAdapter.getData.reversed()
        val message = listChat.find { neSubMessage ->
            AppUtils.getMessagesHasOwnerMention(
                "${neSubMessage.neMessage?.content}",
                ownerUser
            ) && listChat.indexOf(neSubMessage) > indexMention
        } ?: return
        // The down button is shown, since the list is about to move away from the bottom.
        binding.fabScrollDown.show()
        val position = listChat.indexOf(message)
        indexMention = position
        val nextMention = listChat.find { neSubMessage ->
            AppUtils.getMessagesHasOwnerMention(
                "${neSubMessage.neMessage?.content}",
                ownerUser
            ) && listChat.indexOf(neSubMessage) > indexMention
        }
        if (nextMention.isNull()) {
            binding.fabScrollMention.hide()
        }
        // The reversed index only selects the message. The scroll target is its index in the
        // adapter's own order.
        val positionInAdapter = listChatAdapter.getData.indexOf(message)
        binding.rcvChat.smoothScrollToPosition(
            positionInAdapter
        )
    }

}
