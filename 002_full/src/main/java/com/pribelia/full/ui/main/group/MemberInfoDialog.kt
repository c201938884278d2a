/*
 * Shows a profile dialog for one user, filling a chat-info layout from the navigation argument and
 * then refining it as asynchronous results arrive. initViews binds the user, picks the
 * known-contact or stranger layout from the registered contact list, and asks GroupViewModel for
 * the one-to-one group, whose result reveals the call, gallery, mute and block controls. neGroup
 * is shared state: the lookup sets it and the notification toggle replaces it, and that toggle
 * does nothing while it is still null. initData listens for call events and user status while
 * started, and setupTheme applies config-driven hiding and theme colors.
 */
package com.pribelia.full.ui.main.group

import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.FragmentChatInfoBinding
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.contact.ContactUtils
import com.pribelia.lite.define.SyncType
import com.pribelia.lite.entity.ui.NeChatInfo
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Hilt generates the base class; the constructor hands it the layout and GroupViewModel's class,
 * which is why viewModel is cast to GroupViewModel throughout.
 */
@AndroidEntryPoint
class MemberInfoDialog :
    Hilt_MemberInfoDialog(
        R.layout.fragment_chat_info,
        GroupViewModel::class.java
    ) {
    private val args by navArgs<MemberInfoDialogArgs>()
    override fun setViewModel(): Int = BR.viewModel

    override fun setLayoutHeight(): Int = 4

    internal val mainSdkViewModel: MainSdkViewModel by activityViewModels()
    /**
     * Replaced by the matching user from status events in initData; initViews works on its own
     * local user, so its click handlers keep using the argument user.
     */
    var neUser: NeUser? = null
    /**
     * Null until the one-to-one lookup succeeds.
     */
    internal var neGroup: NeGroup? = null

    override fun initViews() {
        // With no argument an empty NeUser is bound, and every id-guarded step below is skipped
        // when its id is null.
        val neUser = args.neUser ?: NeUser()
        // The phone is masked before binding, so the layout only ever receives the masked value.
        if ((viewModel as GroupViewModel).checkHidePhone) neUser.phone = "**********"
        binding.item = NeChatInfo(neUser)
        binding.isBlock = true
        binding.viewContainer.setBackgroundColor(Color.TRANSPARENT)

        neUser.id?.let { id ->
            MainScope().launch {
                binding.tvLeaveOrBlock.isVisible = true
                // Users that are not registered contacts are shown as strangers
                if (ContactUtils.hasAddedFriend(id, mainSdkViewModel.listRegisteredContact.value().toMutableList())) {
                    // Known contact: the one-to-one actions are shown, and the leave/block button
                    // and background option are hidden again.
                    binding.groupOneByOne.isVisible = true
                    binding.tvLeaveOrBlock.isGone = true
                    binding.flowChangeBackground.isGone = true
                } else {
                    // Stranger: the unknown-friend group and label are shown and the toolbar's
                    // right text is hidden; initData clears the label once the user appears in a
                    // status event.
                    binding.groupUnknownFriend.isVisible = true
                    binding.tvAddContact.setBackgroundColor(Color.TRANSPARENT)
                    binding.toolbar.getTextRight()?.visibility = View.GONE
                    binding.strangerText = getString(R.string.unknown_user)
                }
            }
            (viewModel as GroupViewModel).getGroupOneToOneByUserId(id, object : CallbackResult<NeGroup> {
                override fun callBackSuccess(result: NeGroup) {
                    // Stored even when the group has no id, but the controls below are only
                    // revealed for a group with an id.
                    neGroup = result
                    Logger.d("user mute : ${result.isMute}")
                    if (result.id != null) {
                        MainScope().launch {
                            binding.tvLeaveOrBlock.isVisible = true
                            binding.flowCall.isVisible = true
                            binding.flGallery.isVisible = true
                            setupGalleryFragment(result)
                            checkNotification(result.isMute)
                            // A null blockers list leaves the button text as it is; an empty list
                            // offers block, any entry offers unblock.
                            result.blockers?.let {
                                if (it.isEmpty()) {
                                    binding.tvLeaveOrBlock.text = getString(R.string.block_alert_button)
                                } else {
                                    binding.tvLeaveOrBlock.text = getString(R.string.unblock_alert_button)
                                }
                            }
                        }
                    }
                }

                override fun callBackError(error: String?) {
                    MainScope().launch {
                        // A failed lookup hides the call row and the leave/block button.
                        binding.flowCall.isVisible = false
                        binding.tvLeaveOrBlock.isVisible = false
                    }
                }
            })
        }

        // Decided at once from the user, before the group lookup returns.
        binding.flowNotification.isVisible = (viewModel as GroupViewModel).userHasConversation(neUser)
        mainSdkViewModel.syncContact(SyncType.LIST_SYNC_DB)
        binding.toolbar.setOnLeftClickListener {
            dismiss()
        }
        clickDebounce(
            targetView = binding.imgAvatar,
            onClick = {
                binding.item?.let { (viewModel as GroupViewModel).displayImage(it.getDisplayAvatar) }
            }
        )
        clickDebounce(
            targetView = binding.ivStartChat,
            onClick = {
                (viewModel as GroupViewModel).startOneByOneChat(neUser = neUser)
            }
        )
        // The video and voice buttons differ only in isVideoEnable, and both do nothing for a user
        // without an id.
        clickDebounce(
            targetView = binding.imgVideoCall,
            onClick = {
                neUser.id?.let { checkCall(receiverId = it, isVideoEnable = true) }
            }
        )
        clickDebounce(
            targetView = binding.imgVoiceCall,
            onClick = {
                neUser.id?.let { checkCall(receiverId = it, isVideoEnable = false) }
            }
        )
        clickDebounce(
            targetView = binding.tvAddContact,
            onClick = {
            }
        )
        clickDebounce(
            targetView = binding.tvLeaveOrBlock,
            onClick = {
                Toast.makeText(context, "Function is building...", Toast.LENGTH_SHORT).show()
            }
        )
        clickDebounce(binding.flowStartSecretChatOrNormal) {
            // Success needs no handling here; on error the snackbar shows a fixed message when
            // isNull(error) holds, otherwise the error text itself.
            mainSdkViewModel.startSecretChat(
                neUser,
                object : CallbackResult<String?> {
                    override fun callBackSuccess(result: String?) {
                    }

                    override fun callBackError(error: String?) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            if (isNull(error)) {
                                showSnackBar(R.string.start_secret_chat_content)
                            } else {
                                showSnackBar(error)
                            }
                        }
                    }
                }
            )
        }
        binding.toolbar.setOnRightClickListener {
            binding.item?.let {
                (viewModel as GroupViewModel).goToEditGroupOrPartnerInfo(it)
            }
        }
        // Toggles notifications on the stored group and replaces neGroup with the returned group
        // so the mute binding follows the new state.
        clickDebounce(binding.flowNotification) {
            neGroup?.let {
                mainSdkViewModel.groupActionNotification(it, object : CallbackResult<NeGroup?> {
                    override fun callBackSuccess(result: NeGroup?) {
                        neGroup = result
                        checkNotification(neGroup!!.isMute)
                    }

                    override fun callBackError(error: String?) {
                    }
                })
            }
        }

        clickDebounce(binding.flowCreateGroupOrAddMember) {
            (viewModel as GroupViewModel).openCreateGroupDialog(neUser)
        }
    }

    override fun initData() {
        // repeatOnLifecycle starts both collectors each time the dialog reaches STARTED and
        // cancels them when it stops, and the two launches run side by side.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    callEvent()
                }
                launch {
                    mainSdkViewModel.userStatus.events.collect { listUser ->
                        val neUser = listUser.find { it.id == binding.item?.neUser?.id }
                        // Users are matched by the id of the currently bound item; a match clears
                        // the stranger label and updates the neUser field, while the binding keeps
                        // its original item.
                        if (neUser != null) {
                            binding.strangerText = ""
                            this@MemberInfoDialog.neUser = neUser
                        }
                    }
                }
            }
        }
    }

    override fun setupTheme() {
        // Config-driven hiding runs first, then the listed views get the theme color.
        initConfig(binding)
        themeHelperImpl.setThemeColorForViews(
            binding.ivStartChat,
            binding.imgVoiceCall,
            binding.imgVideoCall,
            binding.ivCreateGroupOrAddMember,
            binding.ivShareContactOrGroup,
            binding.ivStartSecretChatOrNormal,
            binding.ivNotification,
            binding.tvName,
            binding.toolbar.getButtonLeft(),
            binding.txtTimeAgo,
            binding.ivCreateQrCode,
            binding.tvAddContact
        )
    }

    internal fun checkNotification(isMute: Boolean) {
        // Posted to the main thread so it can be called from SDK callbacks.
        MainScope().launch { binding.isMute = isMute }
    }

    private var galleryFragment: GalleryFragment? = null
    internal fun setupGalleryFragment(group: NeGroup) {
        // Only the first call creates and attaches the gallery; later calls, even with another
        // group, leave the existing fragment as it is.
        if (galleryFragment == null) {
            galleryFragment = GalleryFragment()
            galleryFragment?.setGroup(group)
            galleryFragment?.setIsViewSingle(true)
            galleryFragment?.setIsFromChatInfo(false)
            val ft = childFragmentManager.beginTransaction()
            // replace puts the fragment into the flGallery container inside this dialog's child
            // fragment manager.
            ft.replace(R.id.flGallery, galleryFragment!!).commit()
        }
    }

    private fun initConfig(binding: FragmentChatInfoBinding) {
        // Each flag can only hide its views and never shows them again, so visibility set in
        // initViews stands unless a flag hides it.
        MainScope().launch {

            // Logs the three hide flags before they are applied.
            Logger.e(
                "checkHideInfo==${(viewModel as GroupViewModel).checkHideInfo}" +
                    "checkHideCreateGroup===${(viewModel as GroupViewModel).checkHideCreateGroup()}" +
                    "checkHideCall==${(viewModel as GroupViewModel).checkHideCall}"
            )
            if ((viewModel as GroupViewModel).checkHideCreateGroup()) {
                binding.groupHideCreate.isGone = true
            }
            if ((viewModel as GroupViewModel).checkHideInfo) {
                binding.groupHideInfo.isGone = true
            }
            if ((viewModel as GroupViewModel).checkHideCall) {
                binding.groupHideCall.isGone = true
            }
            // checkHideAddInfo hides only the add-contact button, not a whole group.
            if ((viewModel as GroupViewModel).checkHideAddInfo) {
                binding.tvAddContact.isGone = true
            }
        }
    }
}
