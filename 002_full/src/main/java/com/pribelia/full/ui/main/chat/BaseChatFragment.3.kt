package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.R
import com.pribelia.full.databinding.FragmentBaseChatBinding
import com.pribelia.full.ui.main.contact.ContactUtils
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.entity.ui.NeChatInfo
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser

import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.launch

// Chat screen: sets up a group chat's pinned message, header, footer and call controls.
@AndroidEntryPoint
@ObsoleteCoroutinesApi
open class BaseChatFragment :
    BaseSDKFragment<FragmentBaseChatBinding, ChatViewModel>() {

    private lateinit var neGroup: NeGroup
    private var neUser: NeUser? = null
    private var isAddNew: Boolean = false

    /**
     * Opening from a group makes the footer reload blockers from the database.
     */
    fun initNeGroup(neGroup: NeGroup) {
        Logger.d("initNeGroup == $neGroup")
        initWidgetChat(neGroup = neGroup, isOpenFromGroup = true)
        viewModel.initNeGroup(
            neGroup,
            mainSdkViewModel.isConnectSocket.value()
        )
    }

    private fun initWidgetChat(neGroup: NeGroup, isOpenFromGroup: Boolean = false) {
        // The steps run later on the main thread, not inside the caller. initTypeChat must stay
        // after initFooterGroup so it reads any blockers that initFooterGroup reloaded from the
        // database.
        MainScope().launch {
            initPinMessage(neGroup)
            initHeaderGroup(neGroup)
            initFooterGroup(neGroup, isOpenFromGroup = isOpenFromGroup)
            initTypeChat(neGroup)
        }
    }

    private fun initPinMessage(neGroup: NeGroup) {
        // Each step checks the binding separately because it runs after a launch, when the view
        // may already be gone.
        if (isBinding()) {
            // A null or non-numeric id skips the pin sync, leaving the pin bar as it was.
            val groupId = neGroup.id?.toLongOrNull() ?: return
            viewModel.syncListPin(groupId) { groupPin ->
                groupPin?.pinListMessage?.let { pinListMessage ->
                    if (pinListMessage.isEmpty()) {
                        unPinMessage()
                    } else {
                        // The list is known to be non-empty here, so last() cannot throw. The
                        // highest id wins, e.g. ids 3, 9, 5 pin message 9.
                        val lastMessagePinned = pinListMessage.sortedBy { it.id }.last()
                        setPinMessage(lastMessagePinned)
                    }
                } ?: unPinMessage()
            }
        }
    }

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
                    // The first member whose id differs from the current user. If there is none,
                    // the header is left untouched.
                    neUser = neGroup.members?.find { it.id != viewModel.getUserId }
                    neUser?.let { neUser ->
                        binding.toolbar.setHeader(NeChatInfo(neUser))
                        // A cached status takes precedence over the member's own isOnline value.
                        val user = mainSdkViewModel.cacheUsersStatus.find { it.id == neUser.id }
                        if (user == null) {
                            binding.toolbar.updateStatus(neUser.isOnline)
                        } else {
                            binding.toolbar.updateStatus(user.isOnline)
                        }

                        if (isAddNew) {
                            binding.toolbar.isNewContact(false)
                        } else if (neGroup.isDeletedContacts) {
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
                                // In this case the add-contact action is hidden instead of
                                // consulting the registered contacts.
                                if (sdkConfig?.appId == 17 &&
                                    neGroup.isFcm &&
                                    mainSdkViewModel.listRegisteredContact.value().isEmpty()
                                ) {
                                    binding.toolbar.isNewContact(false)
                                } else {
                                    binding.toolbar.isNewContact(
                                        !ContactUtils.hasAddedFriend(
                                            userId,
                                            mainSdkViewModel.listRegisteredContact.value()
                                        )
                                    )
                                }
                            }
                        }

                        // This runs after the checks above. For a non-null list it sets
                        // block-action visibility from the list's emptiness.
                        neGroup.blockers?.let { listBlockers ->
                            binding.toolbar.hideActionBlock(listBlockers.isNotEmpty())
                        }
                    }
                }
            }
        }
    }

    private fun initFooterGroup(neGroup: NeGroup, isOpenFromGroup: Boolean = false) {
        if (isBinding()) {
            when (neGroup.type) {
                2 -> {

                }

                3, 1 -> neGroup.id?.let { id ->
                    if (isOpenFromGroup) {
                        // Replaces the in-memory blockers with the stored group's copy. When no
                        // stored group is found they become null, and the footer below is left
                        // unchanged.
                        neGroup.blockers = viewModel.getGroupDbById(id)?.blockers
                    }
                    // With null blockers the footer keeps its current state.
                    neGroup.blockers?.let { listBlockers ->
                        if (listBlockers.isNotEmpty()) {
                            // Only the first blocker decides: if it is the current user,
                            // showUserWasBlocked is shown. Otherwise the other member is passed to
                            // showOwnerBlocked.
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

    private fun initTypeChat(neGroup: NeGroup) {
        if (isBinding()) {
            when (neGroup.type) {
                4 -> {
                    binding.toolbar.hideCallAndVideo(true)
                }

                2, 3, 1 -> {
                    // Call icons are reset to visible first. A non-empty blocker list or
                    // checkHideCall hides them again, and null blockers are treated like an empty
                    // list.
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

    private fun showDialogForJoinLink() {
        DialogUtil.show(
            context = requireContext(),
            title = neGroup.name,
            subTitle = StringUtils.getString(R.string.text_member_2).format(neGroup.members?.size),
            description = neGroup.description,
            textOk = R.string.text_follow,
            textCancel = R.string.str_cancel,
            onCancel = {
                viewModel.leaveGroupOrDeleteConversation(neGroup)
            },
            themeHelper = themeHelperImpl
        )
    }

    protected open fun syncEvent() {}

    fun loadMore(lastMessage: NeMessage) {
        viewModel.loadMoreMessages(lastMessage)
    }

    companion object {

    }
}
