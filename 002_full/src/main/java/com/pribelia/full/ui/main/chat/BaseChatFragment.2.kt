package com.pribelia.full.ui.main.chat

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribelia.base.chat.adapter.RecyclerViewPaginator
import com.pribelia.base.chat.base.BaseDataFragment
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.full.databinding.FragmentBaseChatBinding
import com.pribelia.full.extensions.LinearLayoutCountManager
import com.pribelia.full.ui.main.chat.adapter.ChatMentionAdapter
import com.pribelia.full.ui.main.chat.adapter.ListChatDiffUtilAdapter
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ObsoleteCoroutinesApi
@AndroidEntryPoint
open class BaseChatFragment :
    BaseDataFragment<FragmentBaseChatBinding, ChatViewModel>(ChatViewModel::class) {
    // Adapter hiển thị tin nhắn
    lateinit var listChatAdapter: ListChatDiffUtilAdapter

    // Adapter hiển thị gợi ý By All
    private lateinit var chatMentionAdapter: ChatMentionAdapter

    private var recyclerViewPaginator: RecyclerViewPaginator? = null

    // Nhóm chát hiện tại
    lateinit var neGroup: NeGroup

    /**
     * Hàm gửi lại các tin nhắn lỗi
     */
    fun retryCurrentFailMessages() {
        // Only messages whose status is 0 are picked up for retry. An entry without a message
        // contributes a null id.
        val listUploadingMessages =
            (listChatAdapter.getData.filter { it.neMessage?.status == 0L }
                .map { it.neMessage?.id })

        // This reads listChatAdapter, so it must not run before initUi has assigned the adapter.
        // The first callback is ignored; compress and upload progress go on to the fragment's
        // handlers.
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
        // Without a group type nothing below runs. The adapter, paginator and secret-chat setup
        // all stay uninitialised.
        if (neGroup.type.isNull()) return

        Logger.d("open group = $neGroup")

        // Xóa notification nếu có
        neGroup.id?.toLongOrNull()?.let { notificationManager.cancel(it.toInt()) }

        // Secret-chat setup runs before the recycler is built. Its callbacks can arrive later and
        // call initNeGroup again.
        if (neGroup.isSecretChat) {
            binding.toolbar.initForSecret()
            binding.viewChatFooter.initForSecret()
            initSecretChat()
        } else {
            binding.viewChatFooter.initForNormalChat()
        }

        // Khởi tạo Recycler Chát
        val linearLayoutManager = LinearLayoutManager(context).apply {
            // With a non-reversed layout, items fill from the bottom, so the newest message sits
            // at the bottom with the oldest above.
            stackFromEnd = true
            reverseLayout = false

        }
        binding.rcvChat.layoutManager = linearLayoutManager
        binding.rcvChat.setHasFixedSize(true)
        // Without an item animator, diff updates redraw rows without change animations.
        binding.rcvChat.itemAnimator = null

        // Khởi tạo Adapter tin nhắn
        listChatAdapter = ListChatDiffUtilAdapter(
            neGroup.type ?: 0,
            neGroup.getDisplayName,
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
        binding.rcvChat.adapter = listChatAdapter

        // Setup dữ liệu tin nhắn
        val listSubMessage =
            mainSdkViewModel.cacheListMessages.filter { it.groupId == neGroup.id }
        // Cached messages for this group are shown right away, before the paginator loads further
        // pages.
        listChatAdapter.display(viewModel.convertNeMessToNeSubMess(listSubMessage))

        // Khởi tạo hiển thị sticker
        initStickerView()

        // Khởi tạo hiển thị All member
        binding.rcvMention.layoutManager =
            LinearLayoutCountManager(context).apply { stackFromEnd = true }.apply {
                setMaxCount(3)
            }
        chatMentionAdapter =
            ChatMentionAdapter({ _, _, _ -> }, themeHelperImpl = themeHelperImpl)
        binding.rcvMention.adapter = chatMentionAdapter

        // Xử lý hiển thị nút Scroll Down
        setupScrollDown()

        // Xử lý hiển thị danh sách Mention
        setupScrollMention()

        // Xử lý đác điểm Deep Link
        if (args.isDeepLink && neGroup.type == 4) showDialogForJoinLink()

        // PIN MESSAGE
        neGroup.pinListMessage?.let {
            // When several messages are pinned, only the last one in the list is displayed.
            if (it.isNotEmpty()) setPinMessage(it.last())
        }

        if (viewModel.isForwardMessage && viewModel.forwardSelectedGroup != null) {
            // A selected forward target takes the place of the current group.
            viewModel.forwardSelectedGroup?.let { initNeGroup(it) }
                ?: initNeGroup(neGroup)
        } else {
            initNeGroup(neGroup)
        }

        recyclerViewPaginator = RecyclerViewPaginator(
            binding.rcvChat,
            { viewModel.loadNextPage() },
            true,
            { viewModel.loadingLiveData },
            { false }
        )
        viewModel.checkSdkChat()
        // This runs after display() so the adapter already holds the cached messages it scans for
        // failures.
        retryCurrentFailMessages()
        setupBackground()
        setupBackgroundConfig()
        syncDataEvent()
    }

    /**
     * FCM groups with no last message wait for acceptance. FCM groups with history open at once.
     * Other groups stay hidden until a partner public key exists.
     */
    fun initSecretChat() {
        mainSdkViewModel.initKeyForSecretChat()

        if (neGroup.isFcm) {
            if (neGroup.lastMessage == null) {
                binding.viewSecretWaitingAccept.isVisible = true
                binding.rcvChat.isGone = true

                neGroup.id?.let { id ->
                    if (mainSdkViewModel.isConnectSocket().value()) {
                        mainSdkViewModel.acceptSecretChat(id.toLong(), true,
                            object : CallbackResult<NeGroup> {
                                override fun callBackSuccess(result: NeGroup) {
                                    binding.viewSecretWaitingAccept.isGone = true
                                    binding.rcvChat.isVisible = true
                                    neGroup = result
                                    // The accepted group replaces neGroup, and isFcm is set on it
                                    // again.
                                    neGroup.isFcm = true
                                    mainSdkViewModel.initSecretChat(neGroup,
                                        object : CallbackResult<NeGroup> {
                                            override fun callBackSuccess(result: NeGroup?) {
                                                // initNeGroup gets the fragment's neGroup, not the
                                                // callback result.
                                                neGroup.let { initNeGroup(it) }
                                            }

                                            override fun callBackError(error: String?) {
                                                if (error.isNotNull()) showSnackBar(error)
                                            }
                                        })
                                }

                                override fun callBackError(error: String?) {
                                    // A null error falls back to the generic accept-secret-chat
                                    // message.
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
                if (neGroup.partnerPublicKey != null) {
                    mainSdkViewModel.initSecretChat(neGroup,
                        object : CallbackResult<NeGroup> {
                            override fun callBackSuccess(result: NeGroup?) {
                                neGroup.let { initNeGroup(it) }
                            }

                            override fun callBackError(error: String?) {
                                if (error.isNotNull()) showSnackBar(error)
                            }
                        }
                    )
                } else {
                    // With no partner key yet, the group is refreshed by id. A null result is
                    // ignored.
                    neGroup.id?.toLongOrNull()?.let {
                        mainSdkViewModel.updateSecretChat(it, object : CallbackResult<NeGroup> {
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
            if (neGroup.partnerPublicKey == null) {
                binding.viewSecretWaitingAccept.isVisible = true
                binding.rcvChat.isGone = true
            } else {
                // Temporary messages of this group are removed before the secret chat is
                // initialised.
                mainSdkViewModel.removeTempMessageByGroupId(neGroup.id)
                binding.viewSecretWaitingAccept.isGone = true
                binding.rcvChat.isVisible = true
                mainSdkViewModel.initSecretChat(neGroup, object : CallbackResult<NeGroup> {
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

}
