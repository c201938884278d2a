/*
 * Lets the user edit a conversation's name, its avatar and, for type-4 groups, its description,
 * and offers group actions: change owner, admin list, move members, delete channel, deep links and
 * delete contact. initViews reads the navigation arguments, works out the owner and admin flags,
 * asks for the deep link and starts the event collectors. initData wires the listeners and shows
 * or hides rows by group type and by role. Two text watchers recompute whether Save is enabled
 * from the name, the description and the pending-avatar flag. Save goes to the screen's view
 * model, and leaving pushes the current group to the activity-scoped model.
 */
package com.pribelia.full.ui.main.group

import android.annotation.SuppressLint
import android.content.ContentProviderOperation
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.activity.addCallback
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.NavController
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.getThemeColor
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKDialog
import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.full.databinding.FragmentEditGroupInfoBinding
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.entity.ui.NeChatInfo
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.text.toLongOrNull
import kotlinx.coroutines.launch

/**
 * Hilt fragment bound to the edit-info layout; the base class creates the screen's view model from
 * GroupViewModel::class.java, and this class calls that model's group methods.
 */
@AndroidEntryPoint
class EditInfoFragment : Hilt_EditInfoFragment(
    R.layout.fragment_edit_group_info,
    GroupViewModel::class.java
) {

    /**
     * Navigation is sent through this dispatcher as a lambda, and whoever consumes it supplies the
     * NavController.
     */
    @Inject
    lateinit var navigationDispatcher: Dispatcher<(NavController) -> Unit>
    override fun setViewModel() = BR.viewModel
    /**
     * Activity-scoped, so group updates and deep-link calls made here reach a model that outlives
     * this fragment.
     */
    internal val mainSdkViewModel: MainSdkViewModel by activityViewModels()
    private val args: EditInfoFragmentArgs by navArgs()
    /**
     * This file only uses this value as the maximum shown in the description counter text.
     */
    private val MAX_LENGTH_DESCRIPTION = 150
    /**
     * Set by updateGroupInfo and read by showUIForOwnerOrAdministrator and the delete-channel row,
     * so those views reflect it only after updateGroupInfo has run.
     */
    private var isOwner = false
    private var isAdmin = false

    override fun setLayoutHeight() = 4

    lateinit var neChatInfo: NeChatInfo

    override fun initData() {
        // The toolbar back button and the system back callback below do the same thing: navigate
        // back, then hand the current group to the activity model so other screens see any edits.
        binding.toolbarInfo.setOnLeftClickListener {
            (viewModel as BaseSDKViewModel).onBack()
            neGroup?.let { mainSdkViewModel.updateGroup(it) }
        }
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            (viewModel as BaseSDKViewModel).onBack()
            neGroup?.let { mainSdkViewModel.updateGroup(it) }
        }
        // Save works only for groups; for other chats the click does nothing.
        binding.toolbarInfo.setOnRightClickListener {
            neChatInfo.let { chatInfo ->
                if (chatInfo.isGroup) {
                    neGroup?.let { group ->
                        val name = binding.txtName.text?.let {
                            if (it.isNotEmpty()) {
                                it.toString()
                            } else {
                                null
                            }
                        }
                        // The update call always gets a non-empty description: an empty field is
                        // sent as a single space.
                        val description = if (binding.edtDescription.text.toString().isEmpty()) {
                            " "
                        } else {
                            binding.edtDescription.text.toString()
                        }
                        // A pending avatar takes the upload path, which also carries the name and
                        // description. The camera icon is swapped for the progress bar, and the
                        // bar is passed to the view model.
                        if (hasChangedAvatar) {
                            avatarFile?.let { avatarFile ->
                                binding.ivChangeAvatar.isGone = true
                                binding.prgUploadAva.isVisible = true
                                viewModel.updateAvatarAndNameForGroup(group,
                                    avatarFile,
                                    name,
                                    description,
                                    binding.prgUploadAva,
                                    {
                                        showSnackBar(R.string.toast_change_group_avatar_success)
                                    })
                            }
                        } else {
                            // Without a new avatar only the name and description are sent, and a
                            // success snackbar runs in the callback.
                            viewModel.updateNameForGroup(group, name, description) {
                                showSnackBar(R.string.toast_change_name_group_success)
                            }
                        }
                    }
                }
            }
        }
        // Adds a 302-character limit while keeping any filters the field already has.
        binding.txtName.filters = binding.txtName.filters.plus(InputFilter.LengthFilter(302))
        // The layout depends on group type. Type 4 shows the channel title, the description editor
        // and the owner-only delete row. Type 2 shows the group title and the role-based rows. Any
        // other type shows the delete-contact row and hides the group-only rows.
        neGroup?.let { group ->
            when (group.type) {
                4 -> {
                    hideDeleteContactUI(true)
                    binding.tvTextTitle.text = getString(R.string.text_channel_name)
                    binding.tvListGroupAdmin.isGone = true
                    binding.tvBlockList.isGone = true
                    binding.llDescription.isVisible = true
                    // A blank stored description shows the hint instead of being put in the field,
                    // so the field starts empty.
                    if (group.description?.trim().isNullOrBlank()) {
                        binding.edtDescription.setHint(R.string.str_description)
                    } else binding.edtDescription.setText(group.description)
                    // The starting count uses the trimmed stored length, or 0 when there is none.
                    // For example, "Team news" gives 9 against 150.
                    binding.tvDescriptionCount.text = String.format(
                        requireContext().resources.getString(R.string.str_block_user_count),
                        (group.description?.trim()?.length ?: 0),
                        MAX_LENGTH_DESCRIPTION
                    )

                    binding.tvDeleteChannel.isVisible = isOwner
                    binding.editGroupViewBreakLine4.isVisible = isOwner
                    showUIForOwnerOrAdministrator()
                }
                2 -> {
                    binding.tvTextTitle.text = getString(R.string.group_name)
                    hideDeleteContactUI(true)
                    showUIForOwnerOrAdministrator()
                    binding.llDescription.isVisible = false
                }
                else -> {
                    binding.tvTextTitle.text = getString(R.string.auth_text_name)
                    hideDeleteContactUI(false)
                    binding.tvListGroupAdmin.isGone = true
                    binding.llDescription.isGone = true
                    binding.tvBlockList.isGone = true
                }
            }
        } ?: run {
            binding.tvTextTitle.text = getString(R.string.auth_text_name)
            binding.llDescription.isVisible = false
            binding.ctlGroupAction.isGone = true
        }
        // Save is enabled when the description differs from the stored one, the name differs
        // from the stored one, or a new avatar is pending. Otherwise it is disabled and greyed.
        binding.edtDescription.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // The counter is updated on every edit with the raw length, spaces included.
                s?.let {
                    binding.tvDescriptionCount.text = String.format(
                        requireContext().resources.getString(R.string.str_block_user_count),
                        s.length,
                        MAX_LENGTH_DESCRIPTION
                    )
                    // The text is compared to the stored description without trimming. When
                    // neGroup is null the stored value is null, so any text enables Save.
                    if (s.toString() != neGroup?.description) {
                        binding.toolbarInfo.setEnableActionRight(true)
                        binding.toolbarInfo.setColorTextRight(
                            getThemeColor(themeHelperImpl.getMainColor())
                        )
                    } else {
                        // The text matches the stored description again, so Save stays on only if
                        // another change is pending. For example, editing "Hi" to "Hi!" and back
                        // to "Hi" turns Save off unless the name or avatar changed.
                        if (hasChangedAvatar || isNameChanged()) {
                            binding.toolbarInfo.setEnableActionRight(true)
                            binding.toolbarInfo.setColorTextRight(
                                getThemeColor(themeHelperImpl.getMainColor())
                            )
                        } else {
                            binding.toolbarInfo.setEnableActionRight(false)
                            binding.toolbarInfo.setColorTextRight(
                                getThemeColor(R.color.color_grey_959595)
                            )
                        }
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        binding.txtName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The name watcher has three cases in order: blank, equal to the current display
                // name after trimming, and any other non-empty text.
                s?.let { title ->
                    try {
                        // A blank name can be saved only with a new avatar, and the clear button
                        // is hidden.
                        if (title.toString().trim().isEmpty()) {
                            binding.toolbarInfo.setEnableActionRight(hasChangedAvatar)
                            binding.toolbarInfo.setColorTextRight(
                                if (hasChangedAvatar) getThemeColor(themeHelperImpl.getMainColor())
                                else getThemeColor(R.color.color_grey_959595)
                            )
                            binding.imgClearName.isVisible = false
                        } else if (title.toString().trim() == neChatInfo.getDisplayName) {
                            binding.toolbarInfo.setEnableActionRight(hasChangedAvatar || isDescriptionChanged())
                            binding.toolbarInfo.setColorTextRight(
                                if (hasChangedAvatar || isDescriptionChanged()) getThemeColor(themeHelperImpl.getMainColor())
                                else getThemeColor(R.color.color_grey_959595)
                            )
                        } else if (title.isNotEmpty()) {
                            binding.toolbarInfo.setEnableActionRight(true)
                            binding.toolbarInfo.setColorTextRight(
                                getThemeColor(themeHelperImpl.getMainColor())
                            )
                            binding.imgClearName.isVisible = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        binding.imgClearName.clickDebounce {
            // Clearing the field fires the name watcher, which then handles the blank case.
            binding.txtName.setText("")
        }
        binding.imgAvatar.clickDebounce {
            neChatInfo.let {
                if (it.isGroup) {
                    // The picker opens only after the storage permission check passes; a refusal
                    // does nothing.
                    checkPermissionStorage({
                        openSelectMediaDialog()
                    }, {
                    })

                }
            }
        }
        binding.tvChangeOwner.clickDebounce {
            neGroup?.let { group ->
                viewModel.showChangeLeaderDialog(neGroup = group)
            }
        }
        binding.tvDeleteChannel.clickDebounce {
            // Grabs the avatar currently shown as a bitmap for the dialog's logo. If the
            // conversion throws, the logo is passed as null.
            var logoChannel: Bitmap? = null
            binding.imgAvatar.invalidate()
            try {
                binding.imgAvatar.drawable.toBitmap().let { bitmap ->
                    if (it.width > 0 && it.height > 0) {
                        logoChannel = bitmap
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            neGroup?.let { group ->
                DialogUtil.show(
                    requireContext(),
                    okLabel = R.string.delete_channel,
                    cancelLabel = R.string.str_cancel,
                    titleStr = StringUtils.getString(R.string.delete_channel),
                    messageStr = StringUtils.getString(R.string.popup_delete_channel),
                    okFunc = {
                        val isOwnerGroup = group.owner?.id == mainSdkViewModel.getUserId.toLong()
                        if (isOwnerGroup) {
                            viewModel.deleteChannel(group)
                        } else {
                            viewModel.leaveGroupOrDeleteConversation(group)
                        }
                    },
                    themeHelperImpl = themeHelperImpl,
                    logoBitmap = logoChannel
                )
            }

        }
        binding.tvDisableDeepLink.clickDebounce {
            // One button toggles the deep link. With a token it disables the link; without one it
            // creates a link for the group id. An id that does not parse as a Long does nothing.
            if (tokenDeepLink != null) {
                mainSdkViewModel.disableDeepLink(tokenDeepLink!!)
            } else {
                neGroup?.id?.toLongOrNull()?.let {
                    mainSdkViewModel.createDeepLink(it)
                }
            }
        }

        binding.tvCopyDeepLink.clickDebounce {
            Logger.d("___DeepLink = ")
            // A blank URL means no link exists yet, so a notice asks the user to create one first
            // instead of copying.
            if (binding.tvDeepLinkUrl.text.isNullOrBlank()) {
                DialogUtil.show(
                    requireContext(),
                    okLabel = R.string.popup_confirm_deep_link_ok,
                    themeHelperImpl = themeHelperImpl,
                    messageStr = StringUtils.getString(R.string.deep_link_create_first),
                    titleStr = StringUtils.getString(R.string.deep_link_notice_title)
                )
            } else {
                // The group type is passed with the text, so the clipboard helper can choose its
                // message by type.
                AppUtils.copyTextToClipboard(
                    requireContext(),
                    neGroup?.type,
                    binding.tvDeepLinkUrl.text.toString()
                )
            }
        }

        // The admin list uses the group reloaded from the database by id, not the copy held here.
        // If the lookup returns null, nothing is shown.
        binding.tvListGroupAdmin.clickDebounce {
            neGroup?.let { group ->
                group.id?.let { groupId ->
                    viewModel.getGroupFromDB(groupId)?.let {
                        viewModel.showAdminList(neGroup = it)
                    }
                }
            }
        }
        binding.tvMoveMember.clickDebounce {
            showMoveMembers()
        }
    }

    /**
     * Comes from the navigation argument, or else from the chat info. It is read by almost every
     * action here, and each action skips its work when it is null.
     */
    internal var neGroup: NeGroup? = null
    /**
     * When true, Save takes the avatar upload path, and both watchers keep Save enabled.
     */
    internal var hasChangedAvatar = false
    internal var avatarFile: Uri? = null
    /**
     * Decides whether the deep-link button disables a link or creates one.
     */
    internal var tokenDeepLink: String? = null
    /**
     * Save starts disabled and grey; the watchers enable it only after an edit.
     */
    override fun initViews() {
        neChatInfo = args.neChatInfo
        neChatInfo.let { chatInfo ->
            binding.item = chatInfo
            binding.ivChangeAvatar.setImageResource(R.drawable.ic_icon_camera_avatar_group)
            binding.toolbarInfo.setEnableActionRight(false)
            binding.toolbarInfo.setColorTextRight(getThemeColor(R.color.color_grey_959595))
        }
        neGroup = args.neGroup ?: neChatInfo.neGroup
        // The deep link is requested only for ids that parse as a Long.
        neGroup?.id?.toLongOrNull()?.let { conversationId ->
            mainSdkViewModel.getDeepLink(conversationId, true)
        }
        // The label is chosen from the token as it is at this moment.
        if (tokenDeepLink != null) {
            binding.tvDisableDeepLink.text = getString(R.string.deep_link_disable_link)
        } else {
            binding.tvDisableDeepLink.text = getString(R.string.deep_link_create_link)
        }
        // Role flags are set before syncEvent starts the collectors.
        updateGroupInfo()
        syncEvent()
    }

    /**
     * The SDK flag is true only while this screen is resumed.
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
     * Ownership is checked first, and admin membership only for non-owners. isOwner is only ever
     * set to true here, never back to false. An empty or null admin list leaves isAdmin unchanged.
     */
    internal fun updateGroupInfo() {
        neGroup?.let { group ->
            if (group.owner?.id == preferencesHelperImpl.getUserId) {
                isOwner = true
            } else {
                if (!group.administrators.isNullOrEmpty()) {
                    isAdmin = group.administrators?.find { admin ->
                        admin.id == mainSdkViewModel.getUserId
                    } != null
                }
            }
        }
    }

    override fun setupTheme() {
        binding.apply {
            themeHelperImpl.setThemeColorForViews(
                toolbarInfo.buttonLeft,
                txtName,
                tvDeepLinkUrl,
                edtDescription
            )
        }
    }

    fun syncEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors start each time the view reaches STARTED and are cancelled when it stops.
            // They are tied to the view's lifecycle, so they end with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SyncEventLifecycleScope(this@EditInfoFragment).launchAll(this)
            }
        }
        // Deleting a contact needs confirmation; the handler runs only on OK.
        binding.tvDeleteContact.clickDebounce {
            DialogUtil.show(
                requireContext(),
                okLabel = R.string.delete,
                cancelLabel = R.string.str_cancel,
                titleStr = requireContext().resources.getString(R.string.delete_contact),
                messageStr = requireContext().resources.getString(R.string.popup_confirm_delete_contact),
                okFunc = {
                    DeleteContactClickHandler(this@EditInfoFragment).invoke(Unit)
                },
                themeHelperImpl = themeHelperImpl,
            )
        }

    }

    /**
     * The delete row and its divider are always shown or hidden together.
     */
    private fun hideDeleteContactUI(isHide: Boolean = false) {
        if (isHide) {
            binding.tvDeleteContact.isGone = true
            binding.viewDelete.isGone = true
        } else {
            binding.tvDeleteContact.isVisible = true
            binding.viewDelete.isVisible = true
        }
    }

    /**
     * True only for a non-blank trimmed name that differs from the current display name. Clearing
     * the field does not count as a change.
     */
    private fun isNameChanged(): Boolean {
        val name = binding.txtName.text.toString().trim()
        return name.isNotEmpty() && name != neChatInfo.getDisplayName
    }

    private fun isDescriptionChanged(): Boolean {
        // A hidden description row never counts as changed.
        if (!binding.llDescription.isVisible) return false
        val stored = neGroup?.description
        val current = binding.edtDescription.text.toString()
        // With a blank stored description, any typed text counts as changed. Otherwise the
        // comparison is exact, so "Team" becomes changed when it is edited to "Team ".
        return if (stored?.trim().isNullOrBlank()) current.isNotEmpty() else current != stored
    }

    /** The avatar picker (ChooseImageDialog) posts the picked image to editPhoto, which this screen collects. */
    internal fun openSelectMediaDialog() {
        // navigateIfSafe is used rather than navigating directly, so a repeated or badly timed
        // emit goes through that helper.
        navigationDispatcher.emit { it.navigateIfSafe(EditInfoFragmentDirections.chooseImage()) }
    }

    private fun contactExists(context: Context, number: String): Boolean {
        val lookupUri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(number)
        )
        val mPhoneNumberProjection = arrayOf(
            ContactsContract.PhoneLookup._ID,
            ContactsContract.PhoneLookup.NUMBER,
            ContactsContract.PhoneLookup.DISPLAY_NAME
        )
        val cur = context.contentResolver.query(
            lookupUri,
            mPhoneNumberProjection,
            null,
            null,
            null
        ) ?: return false;
        try {
            if (cur.moveToFirst()) {
                return true
            }
        } finally {
            cur.close()
        }
        return false
    }

    private fun updateContactName(newName: String, phoneNumber: String): Boolean {
        val id = getContactId(requireContext(), phoneNumber) ?: return false
        val whereName =
            ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?"
        val nameParams = arrayOf(
            id,
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
        )

        val op = ArrayList<ContentProviderOperation>()
        op.add(
            ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection(
                whereName, nameParams
            ).withValue(
                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, newName
            ).withValue(
                ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME, ""
            ).withValue(
                ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, ""
            ).withValue(
                ContactsContract.CommonDataKinds.StructuredName.SUFFIX, ""
            ).build()
        )
        op.add(
            ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI).withSelection(
                ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ? ",
                arrayOf(
                    id,
                    ContactsContract.Data.DATA2
                )
            ).build()
        )

        op.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValue(
                ContactsContract.Data.RAW_CONTACT_ID, id
            ).withValue(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.Data.DATA2
            )
                .withValue(ContactsContract.Data.DATA2, newName).build()
        )

        return try {
            val resut = requireContext().contentResolver.applyBatch(
                ContactsContract.AUTHORITY,
                op
            )
            for (opResult in resut) {
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @SuppressLint("Range")
    private fun getContactId(
        context: Context,
        number: String
    ): String? {
        val contactLookupUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val cursor = context.contentResolver.query(
            contactLookupUri, arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ), ContactsContract.CommonDataKinds.Phone.NUMBER + "=?", arrayOf(number), null
        )
        var contactId: String? = null
        if (cursor != null && cursor.count != 0) {
            cursor.moveToFirst()
            contactId =
                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
            cursor.close()
        } else {
            cursor?.close()
        }

        return contactId
    }

    /**
     * The move-member dialog opens only after confirmation, and only if a group is still set at
     * that time.
     */
    private fun showMoveMembers() {
        DialogUtil.showMessage(
            requireContext(),
            R.string.group_move_members_title,
            R.string.group_move_members_description,
            okLabel = R.string.text_continue,
            cancelLabel = R.string.str_cancel,
            okFunc = {
                neGroup?.let { group ->
                    viewModel.openMoveMemberDialog(group)
                }
            },
            themeHelperImpl = themeHelperImpl
        )
    }

    /**
     * The owner sees change owner, the admin list and move members; an admin sees only the admin
     * list; everyone else sees none of them. The block-list row is hidden in every case.
     */
    private fun showUIForOwnerOrAdministrator() {
        if (isOwner) {
            // The owner row text is set here to the choose-owner string, whatever the layout gives
            // it.
            binding.tvChangeOwner.setText(
                getString(R.string.choose_owner)
            )
            binding.tvChangeOwner.isVisible = true
            binding.tvListGroupAdmin.isVisible = true
            binding.tvMoveMember.isVisible = true
            binding.tvBlockList.isGone = true
        } else {
            if (isAdmin) {
                binding.tvListGroupAdmin.isVisible = true
                binding.tvChangeOwner.isGone = true
                binding.tvBlockList.isGone = true
            } else {
                binding.tvChangeOwner.isGone = true
                binding.tvListGroupAdmin.isGone = true
                binding.tvBlockList.isGone = true
            }
        }
    }
}
