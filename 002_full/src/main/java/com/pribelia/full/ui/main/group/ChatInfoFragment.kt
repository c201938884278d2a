/*
 * Shows the details screen for one conversation, either a group or channel (types 2 and 4) or a
 * one-to-one partner, taken from the navigation arguments. initViews takes the group from the
 * arguments and sets up the gallery, call-log and mute parts. checkNeGroup then picks
 * setupGroupInfo or hands the partner case to CheckNeGroupTask, and initData wires the toolbar,
 * share, back and background actions. Most actions call the view model or the activity-scoped
 * MainSdkViewModel with CallbackResult objects, whose success and error methods update the binding
 * or show a snackbar. The mutable neGroup field is shared by all these handlers, and changes reach
 * the caller through setFragmentResult under UPDATE_FROM_GROUP_INFO, with the group in the "data"
 * entry.
 */
package com.pribelia.full.ui.main.group

import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.DateTimeUtils
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseCoreCallCameraBottomDialog
import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.full.basechat.getViewModel
import com.pribelia.full.databinding.FragmentChatInfoBinding
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.call.CallLogViewModel
import com.pribelia.full.ui.main.chat.adapter.MemberChatInfoAdapter
import com.pribelia.full.ui.main.contact.ContactUtils
import com.pribelia.full.ui.main.contact.ContactViewModel
import com.pribelia.full.ui.main.group.adapter.GalleryAdapter
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.entity.ui.NeChatInfo
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt injects this fragment; the layout and the GroupViewModel class are handed to the generated
 * Hilt base class.
 */
@AndroidEntryPoint
class ChatInfoFragment : Hilt_ChatInfoFragment(
    R.layout.fragment_chat_info, GroupViewModel::class.java
) {

    companion object {
        /**
         * Tag passed to showAddContactDialog; it equals the class's simple name.
         */
        val TAG: String = ChatInfoFragment::class.java.simpleName
        /**
         * Fragment result key for every update this screen sends. The bundle carries the group
         * under "data", and from the background action only it also carries "isChangeBackground" =
         * true.
         */
        val UPDATE_FROM_GROUP_INFO = "UPDATE_FROM_GROUP_INFO"
    }

    /**
     * Created once by setupGalleryFragment and placed into flGallery; the null check there keeps
     * it from being added twice.
     */
    private var galleryFragment: GalleryFragment? = null

    internal val args: ChatInfoFragmentArgs by navArgs()
    /**
     * The conversation on screen. It is set from the arguments in initViews and replaced by
     * checkNeGroup only with a group of the same id. Click handlers and callbacks read it when
     * they run, so they always see the latest value.
     */
    lateinit var neGroup: NeGroup
    /**
     * This and the next three fields are filled only when the arguments say the screen was opened
     * from the call log.
     */
    private var callerId: String? = null
    private var isMissCall = false
    private var isFromCallLog = false
    /**
     * Call time as given by the arguments; setupCallLogInfo reads it as seconds and turns it into
     * milliseconds.
     */
    private var millisCallLog: Long = 0
    /**
     * Set to the user about to be blocked or unblocked, before that request goes out.
     */
    lateinit var neUser: NeUser


    /**
     * Scoped to this fragment, unlike the two view models below, which are scoped to the activity
     * and shared with it.
     */
    internal val callLogViewModel : CallLogViewModel by viewModels()


    override fun setLayoutHeight(): Int {
        return 4
    }

    override fun setViewModel(): Int {
        return BR.viewModel
    }


    private var galleryAdapter: GalleryAdapter? = null

    internal val contactViewModel : ContactViewModel by activityViewModels()

    internal val mainSdkViewModel : MainSdkViewModel by activityViewModels()

    /**
     * Created only in setupGroupInfo. updateListMember and the remove-member callback use it, so
     * neither may run before the group path has built it.
     */
    private lateinit var memberAdapter: MemberChatInfoAdapter

    /**
     * When callInfo is null nothing is assigned and neGroup stays uninitialised for initData.
     * setupGalleryFragment must follow the neGroup assignment because it passes the group to the
     * gallery.
     */
    override fun initViews() {

        args.callInfo?.let {
            neGroup = it.neGroup
            setupGalleryFragment()
            // checkNeGroup only launches a coroutine on Dispatchers.Main, which is posted rather
            // than run inline, so its body runs after the call-log fields below are set.
            checkNeGroup(neGroup)
            checkNotification(neGroup)
            isFromCallLog = it.isFromCallLog
            // Call-log mode also changes what back and the background action do: they open the
            // one-to-one chat instead of closing the screen.
            if (isFromCallLog) {
                callerId = it.callerId
                isMissCall = it.isMissCall
                millisCallLog = it.date
                setupCallLogInfo()
            }
        }

        // The left toolbar button closes the screen without sending a fragment result, unlike the
        // back handler.
        binding.toolbar.setOnLeftClickListener {
            dismiss()
        }

        // Toggles mute for the group; the callback writes the new state back into neGroup and the
        // binding.
        binding.flowNotification.clickDebounce {
            mainSdkViewModel.groupActionNotification(neGroup,groupActionNotificationCallback())
        }
    }

    /**
     * Reads neGroup directly, so it depends on initViews having assigned it.
     */
    override fun initData() {
        // Opens editing for the bound item; the tap does nothing while binding.item is null.
        binding.toolbar.setOnRightClickListener {
            binding.item?.let {
                getViewModel().goToEditGroupOrPartnerInfo(it, neGroup)
            }
        }

        binding.imgAvatar.clickDebounce {
            binding.item?.let {
                getViewModel().displayImage(it.getDisplayAvatar)
            }
        }

        // Reads neGroup.isSecretChat, so neGroup must already be set from the arguments.
        galleryAdapter = GalleryAdapter(
            MediaItemClickListener(this),
            2,
            getThemeHelperImpl(),
            neGroup.isSecretChat
        )

        // Sharing works only for groups and channels with a numeric id. The owner asks for a new
        // deep link, while anyone else fetches the existing one and shares it through
        // groupDeepLinkCallback. An id such as "abc" fails toLongOrNull and the tap does nothing;
        // other types only show the not-ready message.
        binding.flowShareContactOrGroup.clickDebounce {
            when(neGroup.type) {
                2, 4 -> {
                    neGroup.id?.toLongOrNull()?.let { id ->
                        if (neGroup.owner?.id == getPreferencesHelperImpl().getUserId) {
                            mainSdkViewModel.createDeepLink(
                                id
                            )
                        } else {
                            mainSdkViewModel.getDeepLink(
                                id,
                                false,
                                groupDeepLinkCallback()
                            )
                        }
                    }
                }
                else -> {
                    showSnackBar(R.string.common_function_is_building)
                }
            }
        }


        // Registered with this fragment as lifecycle owner, so it intercepts back only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            backPressedHandler()
        }

        // Same flow as backPressedHandler, but the result also carries isChangeBackground = true.
        binding.flowChangeBackground.clickDebounce {
            if (isFromCallLog) {
                // The partner is the first member whose id differs from the current user's. With
                // no such member nothing opens, but the result is still sent.
                neGroup.members?.firstOrNull {
                    it.id != getViewModel().getUserId }?.let {
                        ( getViewModel() as BaseSDKViewModel).startOneByOneChat(it)
                }
            } else {
                dismiss()
            }
            setFragmentResult(
                UPDATE_FROM_GROUP_INFO,
                bundleOf("data" to neGroup, "isChangeBackground" to true)
            )
        }

        syncEvent()
    }

    /**
     * Used by the share action for non-owners. A returned link goes to the theme helper's share; a
     * failure falls back to noticeNoDeepLink.
     */
    private fun groupDeepLinkCallback() = object : CallbackResult<String?> {
        override fun callBackSuccess(result: String?) {
            getThemeHelperImpl().shareDeeplink(requireContext(), result)
        }

        override fun callBackError(error: String?) {
            noticeNoDeepLink()
        }
    }

    /**
     * Picks the message by role: the owner is told the link cannot be created, and anyone else is
     * asked to contact the group owner.
     */
    internal fun noticeNoDeepLink() {
        if (getPreferencesHelperImpl().getUserId == neGroup.owner?.id) {
            showSnackBar(R.string.message_cant_create_deeplink)
        } else {
            showSnackBar(R.string.message_contact_group_owner_for_deeplink)
        }
    }

    /**
     * In call-log mode the screen is not dismissed here; the one-to-one chat with the partner is
     * opened instead. The result with the current neGroup is sent in both cases.
     */
    private fun backPressedHandler() {
        if (isFromCallLog) {
            neGroup.members?.firstOrNull {
                it.id != getViewModel().getUserId
            }?.let {
                ( getViewModel() as BaseSDKViewModel).startOneByOneChat(it)
            }

        } else {
            dismiss()
        }
        setFragmentResult(UPDATE_FROM_GROUP_INFO, bundleOf("data" to neGroup))
    }

    /**
     * Error handler for starting a secret chat from setupUserInfo; the error text goes straight
     * into a snackbar.
     */
    private fun startSecretChatCallback() = object : CallbackResult<String?> {
        // On success the view model opens the new secret chat itself.
        override fun callBackSuccess(result: String?) {
        }

        override fun callBackError(error: String?) {
            showSnackBar(error)
        }
    }

    /**
     * A null result counts as not muted, because result?.isMute == true is false for null.
     */
    private fun ChatInfoFragment.groupActionNotificationCallback() = object : CallbackResult<NeGroup?> {
        override fun callBackSuccess(result: NeGroup?) {
            // The result is the group as stored after the toggle. Both the stored group and the
            // binding are updated before the caller is told.
            neGroup.isMute = result?.isMute == true
            (binding as FragmentChatInfoBinding).isMute = neGroup.isMute
            setFragmentResult(UPDATE_FROM_GROUP_INFO, bundleOf("data" to neGroup))
        }

        override fun callBackError(error: String?) {
            showSnackBar(error)
        }
    }

    /**
     * Applies the theme colour to every icon, name, time and add-contact view listed here.
     */
    override fun setupTheme() {
        getThemeHelperImpl().setThemeColorForViews(
            binding.ivStartChat,
            binding.imgVoiceCall,
            binding.imgVideoCall,
            binding.ivCreateGroupOrAddMember,
            binding.ivShareContactOrGroup,
            binding.ivStartSecretChatOrNormal,
            binding.ivNotification,
            binding.tvName,
            binding.toolbar.buttonLeft,
            binding.txtTimeAgo,
            binding.tvAddContact,
            binding.ivCreateQrCode,
            binding.ivChangeBackground)
    }

    /**
     * NetAloSDK.isInChatInfo is true only between this screen's onResume and onPause.
     */
    override fun onResume() {
        super.onResume()
        NetAloSDK.isInChatInfo = true
    }

    override fun onPause() {
        super.onPause()
        NetAloSDK.isInChatInfo = false
    }


    /**
     * Called once, at the end of initData, to start collectors bound to this fragment's lifecycle.
     */
    fun syncEvent() {
        lifecycleScope.launch {
            // Collectors run only while the view is at least STARTED and restart on return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This resolves to the syncEvent that takes a fragment, not to this no-argument
                // method, so there is no recursion.
                syncEvent(this@ChatInfoFragment)
            }
        }
    }

    /**
     * Hides optional sections according to the view model's flags, and never shows them again. It
     * runs in MainScope, which is not tied to the fragment's lifecycle, and logs the flags first.
     */
    private fun FragmentChatInfoBinding.initConfig() {
        MainScope().launch {
            getViewModel().let {
                Logger.e("checkHideInfo==${it.checkHideInfo}" +
                        "checkHideCreateGroup===${it.checkHideCreateGroup()}"+
                        "checkHideCall==${it.checkHideCall}")
                if (it.checkHideCreateGroup()) groupHideCreate.isGone = true
                if (it.checkHideInfo) groupHideInfo.isGone = true
                if (it.checkHideCall) groupHideCall.isGone = true
                if (it.checkHideAddInfo) tvAddContact.isGone = true
            }
        }
    }

    /**
     * Sends the conversation to the group path or the partner path. A partner conversation with no
     * other member shows the unknown-user, blocked state when blockers has entries, and closes the
     * screen otherwise.
     */
    fun checkNeGroup(neGroup: NeGroup) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Types 2 (group) and 4 (channel) are shown as groups, the rest as a single partner
            if (neGroup.type != 2 && neGroup.type != 4) {
                val user = neGroup.members?.firstOrNull { it.id != getViewModel().getUserId }
                if (user == null) {
                    if (!neGroup.blockers.isNullOrEmpty()) {
                        binding.toolbar.hideActionRight()
                        binding.strangerText = getString(R.string.unknown_user)
                        binding.groupUnknownFriend.isVisible = true
                        binding.setIsBlock(true)
                        binding.flowChangeBackground.isGone = true
                    } else {
                        dismiss()
                    }
                } else {
                    // Shows the partner (the one in the arguments first), the phone masked when
                    // the host hides phones.
                    CheckNeGroupTask(neGroup, this@ChatInfoFragment).run()
                    checkNotification(neGroup)
                }

            } else {
                setupGroupInfo(neGroup)
                checkNotification(neGroup)
            }
            // Adopts the given group only when its id matches the one on screen, so an update for
            // another conversation leaves neGroup unchanged.
            if (neGroup.id != this@ChatInfoFragment.neGroup.id) return@launch
            this@ChatInfoFragment.neGroup = neGroup
        }
    }

    /**
     * The right toolbar action is shown to the owner and to members listed as administrators. With
     * an empty administrator list it is hidden, and with a null list its visibility is left as it
     * was.
     */
    fun setupGroupInfo(neGroup: NeGroup) {
        val isOwner = neGroup.owner?.id == mainSdkViewModel.getUserId
        if (!isOwner) {
            if (neGroup.administrators.isNotNull() && neGroup.administrators?.isEmpty() == true) {
                binding.toolbar.hideActionRight()
            } else {
                neGroup.administrators?.let {
                    if (it.firstOrNull { admin -> admin.id == mainSdkViewModel.getUserId }.isNotNull()) {
                        binding.toolbar.showActionRight()
                    } else {
                        binding.toolbar.hideActionRight()
                    }
                }
            }
        } else {
            binding.toolbar.showActionRight()
        }
        binding.ivCreateGroupOrAddMember.setImageResource(R.drawable.ic_add_member)
        // Type 4 uses channel wording and follower counts, type 2 uses group wording, and only
        // type 2 gets a QR-code action.
        when (neGroup.type) {
            4 -> {
                binding.apply {
                    tvGroupDescription.isVisible = neGroup.description.isNotNull()
                    tvGroupDescription.text = neGroup.description

                    // Leaders and admins get the management group of views and others get the
                    // follower group. The choice also decides later whether tvViewAll may be
                    // shown.
                    if (getViewModel().isLeaderInGroup(neGroup.owner) ||
                        getViewModel().isAdminInGroup(neGroup.administrators)
                    ) {
                        groupChannelLeaderOrAdmin.isVisible = true
                    } else {
                        groupChannelFollowers.isVisible = true
                    }

                    // Formats the member count into text_followers; a null member list passes null
                    // as the format argument.
                    tvMemberCount.text =
                        String.format(
                            getString(R.string.text_followers),
                            neGroup.members?.size
                        )
                    tvCreateGroupOrAddMember.text = getString(R.string.text_add_followers)
                    tvShareContactOrGroup.text =
                        getString(R.string.text_message_link_sharing_channel)
                    tvLeaveOrBlock.text = getString(R.string.text_unfollow)
                }
            }
            2 -> {
                binding.apply {
                if (getViewModel().isLeaderInGroup(neGroup.owner) ||
                    getViewModel().isAdminInGroup(neGroup.administrators)
                ) {
                    groupLeaderOrAdmin.isVisible = true
                } else groupMember.isVisible = true
                tvCreateGroupOrAddMember.text = getString(R.string.add_member)
                tvShareContactOrGroup.text = getString(R.string.message_link_sharing_group)
                tvLeaveOrBlock.text = getString(R.string.leave_group)
                tvMemberCount.text = String.format(
                    getString(R.string.text_member),
                    neGroup.members?.size
                )

                // The QR action follows the share rule: the owner creates a link and others fetch
                // it, each with its own QR callback holding this fragment and the group.
                flowCreateQrCode.clickDebounce {
                        neGroup.id?.toLongOrNull()?.let { id ->
                            if (neGroup.owner?.id == getPreferencesHelperImpl().getUserId) {
                                mainSdkViewModel.createDeepLink(id, DeepLinkQrCallback1(this@ChatInfoFragment, neGroup))
                            } else {
                                mainSdkViewModel.getDeepLink(id, false, DeepLinkQrCallback2(this@ChatInfoFragment, neGroup))
                            }
                        }
                    }
                }
            }
        }

        // Setting item here also enables the toolbar and avatar clicks wired in initData.
        binding.item = NeChatInfo(neGroup)
        val leaderId = neGroup.owner?.id


        // Removing a member refreshes the list from the neGroup field, not from this parameter, so
        // the list follows any group adopted since.
        memberAdapter = MemberChatInfoAdapter(itemClick = { user, _, _ ->
            getViewModel().showSingleMember(user)
        }, neGroup = neGroup, clickMine = {
            showSnackBar(R.string.text_message_this_is_you)
        },
            themeHelperImpl = getThemeHelperImpl(),
            onRemoveMember = { user ->
                getViewModel().removeMember(
                    user,
                    neGroup,
                    { updateListMember(this.neGroup) },
                    { showSnackBar(it) }
                )
            },
            preferencesHelperImpl = getPreferencesHelperImpl()
        )

        // tvViewAll appears only when there are more than three members: 5 members makes it
        // visible and 3 hides it. For channel followers it keeps its layout visibility.
        if(neGroup.type == 2 || (neGroup.type == 4 && binding.groupChannelLeaderOrAdmin.isVisible)){
            binding.tvViewAll.isVisible = (neGroup.members?.size ?: 0) > 3
        }



        binding.rcvMember.adapter = memberAdapter
        // memberAdapter, built just above, must exist before this call fills it.
        updateListMember(neGroup)

        // For groups this row adds members; setupUserInfo reuses the same row to create a group.
        binding.flowCreateGroupOrAddMember.clickDebounce {
            getViewModel().showAddMemberDialog(neGroup)
        }

        // The confirmation text depends on role. A channel always gets the unfollow text, the
        // owner of a group with more than one member gets the owner warning, and everyone else
        // gets the plain leave text.
        binding.tvLeaveOrBlock.clickDebounce {
            val ownerID = neGroup.owner?.id
            val isNotContainAdmin = neGroup.administrators?.let {
                it.size <= 1
            } ?: true
            DialogUtil.showMessage(requireContext(),
                title = if (neGroup.type == 4) R.string.text_unfollow else R.string.leave_group,
                message = if (neGroup.type == 4) R.string.unfollow_channel_confirm else (if (ownerID != null && ownerID == getPreferencesHelperImpl().getUserId) {
                    if (neGroup.members!!.size > 1) {
                        R.string.owner_leave_group_confirm
                    } else {
                        R.string.leave_group_confirm
                    }
                } else R.string.leave_group_confirm),
                okLabel = if (neGroup.type == 4) R.string.text_unfollow else R.string.leave_group,
                cancelLabel = R.string.str_cancel,
                okFunc = { leaveGroupConfirmed(ownerID, neGroup) },
                cancelFunc = {},
                themeHelperImpl = getThemeHelperImpl()
            )
        }

        binding.tvViewAll.clickDebounce {
            // leaderId is fixed when setupGroupInfo runs; a missing owner id is passed as 0.
            getViewModel().showMembersDialog(this.neGroup, leaderId ?: 0L)
        }
    }

    private fun createDeepLinkCallback(onLink: (String?) -> Unit) = object : CallbackResult<String?> {
        override fun callBackSuccess(result: String?) {
            onLink(result)
        }

        override fun callBackError(error: String?) {
            showSnackBar(error)
        }
    }

    private fun deepLinkCallback(onLink: (String?) -> Unit) = object : CallbackResult<String?> {
        override fun callBackSuccess(result: String?) {
            onLink(result)
        }

        override fun callBackError(error: String?) {
            noticeNoDeepLink()
        }
    }

    /**
     * The owner of a group with more than one member must first pick a new owner. For example, the
     * owner of a three-member group goes to that flow, while the owner of a channel or of a
     * one-member group leaves directly.
     */
    private fun leaveGroupConfirmed(ownerID: Long?, neGroup: NeGroup) {
        if (ownerID == getPreferencesHelperImpl().getUserId && neGroup.members.isNotNull() && neGroup.members!!.size > 1 && neGroup.type != 4) {
            getViewModel().goToChangeOwnerBeforeLeaveGroup(
                neGroup
            )
        } else {
            getViewModel().leaveGroupOrDeleteConversation(neGroup, leaveGroupSuccessCallback())
        }
    }

    /**
     * After leaving, the caller gets the group in the result before the screen closes.
     */
    private fun leaveGroupSuccessCallback() = object : CallbackResult<String> {
        override fun callBackSuccess(result: String) {
            setFragmentResult(UPDATE_FROM_GROUP_INFO, bundleOf("data" to neGroup))
            dismiss()
        }

        override fun callBackError(error: String?) {
            showSnackBar(error)
        }
    }

    /**
     * Asks the view model for the members to display and gives them to memberAdapter; an error
     * leaves the list as it was.
     */
    fun updateListMember(neGroup: NeGroup) {
        getViewModel().getThreeMemberToDisplay(neGroup, object : CallbackResult<List<NeUser>> {
            override fun callBackSuccess(result: List<NeUser>) {
                memberAdapter.display(result)
            }

            override fun callBackError(error: String?) {
            }
        })
    }

    /**
     * Fills the screen for a one-to-one partner: it wires the chat, call, secret-chat and block
     * actions and marks the partner as a contact or an unknown user. It reads neGroup for the
     * secret and blockers state, so neGroup must be this partner's conversation.
     */
    fun setupUserInfo(neUser: NeUser) {
        Logger.e("setupUserInfo===$neUser")
        binding.item = NeChatInfo(neUser)
        // For appId 17 the edit action and the secret-chat row are hidden.
        if (getPreferencesHelperImpl().sdkConfig?.appId == 17) {
            binding.toolbar.hideActionRight()
            binding.flowStartSecretChatOrNormal.isGone = true
        }

        binding.ivStartChat.clickDebounce {
            getViewModel().startOneByOneChat(neUser)
        }

        // The second argument of checkCall is true for video and false for voice. A partner
        // without an id makes the tap do nothing.
        binding.imgVideoCall.clickDebounce {
                checkCall(neUser.id ?: return@clickDebounce, true)
        }

        binding.imgVoiceCall.clickDebounce {
                checkCall(neUser.id ?: return@clickDebounce, false)
        }

        // In a secret chat this row opens the normal chat with the partner. Otherwise it asks to
        // start a secret chat, and any error shows as a snackbar.
        binding.flowStartSecretChatOrNormal.clickDebounce {
            if (neGroup.isSecretChat) {
                getViewModel().startOneByOneChat(neUser)
            } else {
                mainSdkViewModel.startSecretChat(neUser, startSecretChatCallback())
            }
        }
        if (neGroup.isSecretChat){
            binding.tvStartSecretChatOrNormal.text = StringUtils.getString(R.string.text_message_start_normal_message)
            binding.ivStartSecretChatOrNormal.setImageResource(R.drawable.ic_chat_blue)
        }

        binding.flowCreateGroupOrAddMember.clickDebounce {
            getViewModel().openCreateGroupDialog(neUser)
        }

        // Branches on the first entry of neGroup.blockers. If that entry is the current user, a
        // cannot-block message is shown; any other first entry leads to the unblock offer; a null
        // or empty list leads to the block offer. This matches the labels chosen by
        // checkBlockUser.
        binding.tvLeaveOrBlock.clickDebounce {
            if (neGroup.blockers != null) {
                neGroup.blockers?.let {
                    if (it.isNotEmpty()) {
                        if (it[0].id == getPreferencesHelperImpl().getUserId) {
                            DialogUtil.show(
                                requireContext(),
                                messageRes = R.string.cannot_block_message,
                                okLabel = R.string.popup_confirm_logout_ok,
                                themeHelperImpl = getThemeHelperImpl()
                            )
                        } else {
                            val title = getString(R.string.unblock_alert_title, neUser.getDisplayName)
                            val message =
                                getString(R.string.unblock_alert_message, neUser.getDisplayName)
                            DialogUtil.show(
                                requireContext(),
                                okLabel = R.string.unblock_alert_button,
                                cancelLabel = R.string.str_cancel,
                                titleStr = title,
                                messageStr = message,
                                okFunc = { unblockConfirmed(neUser) },
                                themeHelperImpl = getThemeHelperImpl()
                            )
                        }
                    } else {
                        showBlockPopup(neUser)
                    }
                }
            } else {
                showBlockPopup(neUser)
            }
        }


        val id = neUser.id
        // A deleted partner is shown as an unknown user, whatever the contact list holds.
        if (neUser.isDeleted) {
            binding.toolbar.hideActionRight()
            binding.strangerText = getString(R.string.unknown_user)
            binding.groupUnknownFriend.isVisible = true
        } else {
            if (id != null) {
                // The partner counts as a friend only if found in the activity-scoped contact
                // list. A null id leaves both states untouched.
                if (ContactUtils.hasAddedFriend(id, mainSdkViewModel.listContact.value().toMutableList())) {
                    binding.groupOneByOne.isVisible = true
                    binding.ivCreateGroupOrAddMember.setImageResource(R.drawable.ic_create_group_info)
                    binding.tvCreateGroupOrAddMember.text = StringUtils.getString(R.string.message_create_group)
                    binding.tvShareContactOrGroup.text = StringUtils.getString(R.string.message_share_contact)
                    binding.strangerText = ""
                } else {
                    binding.toolbar.hideActionRight()
                    binding.strangerText = getString(R.string.unknown_user)
                    binding.groupUnknownFriend.isVisible = true
                }
            }
        }
        // Reads the neGroup field, not the partner, to set the blocked state and the leave/block
        // label.
        checkBlockUser(neGroup)
        binding.tvAddContact.clickDebounce {
            getViewModel().showAddContactDialog(neUser, TAG, true)
        }

        // Runs last, so its hide flags win over the visibility set above.
        binding.initConfig()

    }

    /**
     * A group id that is not numeric, or a missing user id, is sent as 0.
     */
    private fun unblockConfirmed(neUser: NeUser) {
        this.neUser = neUser
        showLoadingOverlay(true)
        mainSdkViewModel.unblockUser(neGroup.id?.toLongOrNull() ?: 0L, neUser.id ?: 0L, unblockUserSuccessCallback())
    }

    private fun unblockUserSuccessCallback() = object : CallbackResult<NeGroup?> {
        override fun callBackSuccess(result: NeGroup?) {
            (binding as FragmentChatInfoBinding).let {
                it.setIsBlock(false)
                it.tvLeaveOrBlock.text = getString(R.string.chat_block_user)
            }
            showLoadingOverlay(false)
            // Removing the first blocker keeps neGroup in step with the click handler and
            // checkBlockUser, which both read blockers[0]. For example, two entries become one,
            // and one entry becomes an empty list, which reads as not blocked. A null list stays
            // null.
            neGroup.blockers = neGroup.blockers?.drop(1)
        }

        override fun callBackError(error: String?) {
            showLoadingOverlay(false)
            showSnackBar(error)
        }
    }

    /**
     * Copies the group's mute flag into the binding.
     */
    fun checkNotification(neGroup: NeGroup) {
        (binding as FragmentChatInfoBinding).isMute = neGroup.isMute
    }

    /**
     * Shows calls, gallery and the leave/block row only when the view model finds the group in its
     * database; otherwise only that row is hidden. Then the first blocker picks the label: any
     * other user gives unblock, the current user gives block, and no blockers gives block with the
     * blocked state cleared.
     */
    private fun checkBlockUser(neGroup: NeGroup) {
        (binding as FragmentChatInfoBinding).let {
            if (getViewModel().checkGroupExitsInDb(neGroup)) {
                it.flowCall.isVisible = true
                it.flGallery.isVisible = true
                it.tvLeaveOrBlock.isVisible = true
            }else{
                it.tvLeaveOrBlock.isVisible = false
            }
            if (neGroup.blockers.isNotNull()) {
                neGroup.blockers?.let { blockers ->
                    if (blockers.isNotEmpty()) {
                        it.setIsBlock(true)
                        it.flowChangeBackground.isGone = true
                        if (blockers[0].id != getPreferencesHelperImpl().getUserId) {
                            it.tvLeaveOrBlock.text = getString(R.string.chat_un_block)
                        } else {
                            it.tvLeaveOrBlock.text = getString(R.string.chat_block_user)
                        }
                    } else {
                        it.setIsBlock(false)
                        it.tvLeaveOrBlock.text = getString(R.string.chat_block_user)
                    }
                }
            } else {
                it.setIsBlock(false)
                it.tvLeaveOrBlock.text = getString(R.string.chat_block_user)
            }
        }
    }

    /**
     * The stored time is read as seconds. A value with more than 10 digits is cut to its first 10,
     * so 1234567890123 becomes 1234567890, and either way it is multiplied by 1000 before being
     * formatted as weekday and dd/MM/yyyy.
     */
    private fun setupCallLogInfo() {
        binding.flowCallLogs.isVisible = true
        binding.tvTimeCall.text = DateTimeUtils.ParseDateTimeToString.parse(
            (if (millisCallLog.toString().length > 10) millisCallLog.toString()
                .substring(0, 10).toLong() * 1000 else millisCallLog * 1000), "EEEE, dd/MM/yyyy"
        )

        val user = neGroup.members?.firstOrNull {
            it.id != getViewModel().getUserId
        }
        // The raw millisCallLog, not the converted value, is passed together with the partner id,
        // the caller id and the missed-call flag.
        callLogViewModel.getCallLogsByUser(user?.id.toString(), callerId, isMissCall, millisCallLog)
    }

    /**
     * Puts the user's name in both title and message; confirming starts the block request.
     */
    private fun showBlockPopup(blockUser: NeUser) {
        var title = getString(R.string.block_alert_title, blockUser.getDisplayName)
        var message = getString(R.string.block_alert_message, blockUser.getDisplayName)

        DialogUtil.show(
            requireContext(),
            okLabel = R.string.block_alert_button,
            cancelLabel = R.string.str_cancel,
            titleStr = title,
            messageStr = message,
            okFunc = { blockUserConfirmed(blockUser) },
            themeHelperImpl = getThemeHelperImpl()
        )
    }

    /**
     * A missing user id is sent as 0.
     */
    private fun blockUserConfirmed(blockUser: NeUser) {
        this.neUser = blockUser
        showLoadingOverlay(true)
        mainSdkViewModel.blockUser(neGroup, blockUser.id ?: 0L, blockUserSuccessCallback())
    }

    private fun blockUserSuccessCallback() = object : CallbackResult<NeGroup?> {
        // Only the binding is updated here; neGroup.blockers keeps its previous value.
        override fun callBackSuccess(result: NeGroup?) {
            (binding as FragmentChatInfoBinding).let {
                it.tvLeaveOrBlock.text = getString(R.string.chat_un_block)
                it.setIsBlock(true)
            }
            showLoadingOverlay(false)
        }

        override fun callBackError(error: String?) {
            showLoadingOverlay(false)
            showSnackBar(error)
        }
    }

    /**
     * Creates the gallery once, configured for this group as a chat-info view, and commits it into
     * flGallery.
     */
    private fun setupGalleryFragment() {
        if (galleryFragment == null) {
            galleryFragment = GalleryFragment()
            galleryFragment?.apply {
                setGroup(neGroup)
                setIsViewSingle(false)
                setIsFromChatInfo(true)
            }
            childFragmentManager.beginTransaction().replace(R.id.flGallery, galleryFragment!!).commit()
        }
    }

}
