/*
 * Runs one of three group-editing flows, chosen by navigation arguments: picking a new owner,
 * choosing extra administrators, or picking contacts to add as members. initViews builds the
 * contact-list adapter for the chosen mode first. That sets the lateinit group, the adapter and
 * the mode flags that the selected-members strip, the done button and the search watcher rely on
 * later. In member mode, checking a contact copies it into a horizontal strip whose bottom bar
 * slides in and out, and the done button sends the strip's contents to the group view model. In
 * admin and owner modes, the top update button submits the collected administrator list or the
 * single chosen owner instead.
 */
package com.pribelia.full.ui.main.group

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.getThemeColor
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKDialog
import com.pribelia.full.databinding.ViewAddMemberPopupBinding
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.contact.ContactViewModel
import com.pribelia.full.ui.main.group.adapter.AddMemberAdapter
import com.pribelia.full.ui.main.group.adapter.ChooseOwnerAdapter
import com.pribelia.full.ui.main.group.adapter.CreateGroupAdapter
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.define.SyncType
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.network.model.response.RegisterContact
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddMemberDialog :
    Hilt_AddMemberDialog(
        R.layout.view_add_member_popup, GroupViewModel::class.java
    ) {
    override fun setLayoutHeight(): Int = 4
    override fun setViewModel(): Int = BR.viewModel

    /**
     * Shared with the hosting activity, so the user id and the contact sync come from the same
     * instance other screens use; contactViewModel is scoped to this dialog only.
     */
    internal val mainSdkViewModel: MainSdkViewModel by activityViewModels()
    private val contactViewModel: ContactViewModel by viewModels()

    private val args: AddMemberDialogArgs by navArgs()

    private lateinit var memberAdapter: AddMemberAdapter
    internal lateinit var contactAdapter: CreateGroupAdapter
    /**
     * Assigned from the navigation arguments in initGroupAdapter; any read before that call
     * throws, so initGroupAdapter must stay first in initViews.
     */
    internal lateinit var neGroup: NeGroup

    /**
     * Guards the slide-in animation so that checking a second or third contact does not replay it
     * while the bar is already shown.
     */
    private var isShowMemberChecked: Boolean = false
    private var isChangeOwner: Boolean = false
    /**
     * Holds the one contact checked in owner mode, or null after it is unchecked; null makes the
     * update button just dismiss.
     */
    private var userOwner: NeUser? = null
    private var isAddAdmin: Boolean = false
    internal var isLeave: Boolean = false
    private val administratorList = ArrayList<NeUser>()
    /**
     * Starts at the group's existing administrator count and moves by one per check or uncheck, so
     * it is a running total rather than a count of new picks.
     */
    private var adminCount: Int = 0

    override fun initViews() {
        // Must run before the other setup calls, because they and their callbacks read
        // contactAdapter, neGroup and the mode flags it assigns.
        initGroupAdapter()
        initAddMemberAdapter()

        setupDoneClickBtn()
        filterSearch()
    }

    private fun initGroupAdapter() {
        neGroup = args.neGroup
        isChangeOwner = args.isChangeOwner
        isAddAdmin = args.isAddAdmin

        isLeave = args.willLeaveGroup

        if (isChangeOwner) {
            contactAdapter = ChooseOwnerAdapter(
                { _, _, _ -> },
                { neContact, _, isChecked ->
                    userOwner = if (isChecked) neContact else null
                    // Re-evaluates the update button on every check change, so it is enabled only
                    // while an owner is selected.
                    enableButtonDoneForSelected()
                },
                themeHelperImpl
            )
            binding.tvTitle.text = StringUtils.getString(R.string.choose_owner)
            binding.icClose.isGone = true
            binding.tvUpdateMember.isVisible = true
            binding.tvCount.isGone = true
            binding.tvClose.isVisible = true
            enableButtonDoneForSelected()
        } else if (isAddAdmin) {
            // Seeds the counter and the adapter's selected count with the current administrators,
            // so the adapter counts them toward its selection limit and maxSelectedCallBack shows
            // the limit error.
            adminCount = neGroup.administrators?.size ?: 0
            contactAdapter = CreateGroupAdapter({ _, _, _ -> }, { neContact, _, isCheck ->
                actionAddOrRemoveAdministrator(neContact, isCheck)
            },
                themeHelperImpl,
                isAddAdministrator = true, maxSelectedCallBack = {
                    DialogUtil.showError(
                        requireContext(), R.string.maximum_administrator_selected,
                        R.string.popup_confirm,
                        null,
                        false,
                        retryFunc = null,
                        themeHelperImpl = themeHelperImpl
                    )
                }).apply { setSelectedCount(adminCount) }
            binding.tvTitle.text = StringUtils.getString(R.string.choose_admin)
            binding.icClose.isGone = true
            binding.tvUpdateMember.isVisible = true
            binding.tvCount.isVisible = true
            binding.tvClose.isVisible = true
            enableButtonDoneForSelected()
            updateTextCount()
        } else {
            contactAdapter = CreateGroupAdapter({ _, _, _ -> }, { neContact, _, isCheck ->
                if (isCheck)
                    addMember(neContact)
                else
                    removeMember(neContact)

                // Recomputes the checked set from the adapter rather than from memberAdapter, and
                // uses it to decide whether the bottom bar should slide in or out.
                checkMembers(contactAdapter.getListDataChecked().filterNotNull())
            }, themeHelperImpl, emptyCallBack = { empty ->
                binding.layoutEmpty.ctlEmptyContainer.isVisible = empty
                binding.layoutEmpty.btnEmpty.clickDebounce {
                    viewModel.showInviteFriend()
                }
            })
            // Only the title changes for this group type; the rest of member mode is the same.
            if (neGroup.type == 4) {
                binding.tvTitle.text = StringUtils.getString(R.string.text_add_followers)
            }
            binding.tvCount.isGone = true
            binding.tvClose.isGone = true
        }
        binding.recyclerView.apply {
            adapter = contactAdapter
        }
        if (isChangeOwner) {
            // The current user is left out, so the new owner must be someone else; if members is
            // null, no data is set at all.
            neGroup.members?.filterNot { it.id == mainSdkViewModel.getUserId }?.let { listContactNotYou ->
                contactAdapter.setData(listContactNotYou, lifecycleScope)
            }
        } else if (isAddAdmin) {
            // Không lấy ông Admin
            neGroup.members?.run {
                // With no administrators only the owner is excluded; otherwise both the owner and
                // every existing administrator are excluded. For example, with owner A, admin B
                // and members A, B, C, only C is listed.
                if (neGroup.administrators.isNullOrEmpty())
                    filterNot { it.id == neGroup.owner?.id }
                else
                    neGroup.administrators?.let { admins ->
                        filterNot {
                            admins.any { a ->
                                it.id == a.id
                            } || (it.id == neGroup.owner?.id)
                        }
                    }
            }?.let { listNotAdmin ->
                contactAdapter.setData(listNotAdmin, lifecycleScope)
            }
        } else {
            // Ties the observation to the view lifecycle: it starts each time the view reaches
            // STARTED and is cancelled when it stops.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    observeListContact(this@AddMemberDialog)
                }
            }

            mainSdkViewModel.syncContact(SyncType.LIST_SYNC_SERVER)
        }
    }

    private fun initAddMemberAdapter() {
        // A tap on a chip in the strip removes the member, unchecks the same user in the contact
        // list and updates the bar, which keeps both lists in step.
        memberAdapter = AddMemberAdapter({ _, _, _ -> }, { neUser, _, _ ->
            removeMember(neUser)
            contactAdapter.unCheckItem(neUser)
            checkMembers(contactAdapter.getListDataChecked().filterNotNull())
        }, themeHelperImpl)

        binding.layoutAddMember.rcvNewMember.apply {
            // Horizontal layout so the selected members read as one scrolling row above the done
            // button.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = memberAdapter
        }
    }

    private fun setupDoneClickBtn() {
        binding.layoutAddMember.tvDone.clickDebounce {
            // Sends the strip's current members and dismisses only from the view model's
            // completion callback, so the dialog stays open until that callback runs.
            viewModel.addMemberToGroup(args.neGroup, memberAdapter.all) {
                dismiss()
            }
        }
    }

    override fun initData() {
        binding.icClose.clickDebounce {
            dismiss()
        }

        binding.tvClose.clickDebounce {
            dismiss()
        }

        binding.tvUpdateMember.clickDebounce {
            if (isAddAdmin) {
                if (administratorList.isNotNull()) {
                    // On success the group update is applied through GroupUpdater before
                    // dismissing; on error an error dialog is shown and this dialog stays open so
                    // the user can retry.
                    viewModel.addAdminForGroup(neGroup,
                        administratorList, callbackResult = {
                            GroupUpdater(this)(it)
                            dismiss()
                        }, callbackError = {
                            DialogUtil.showError(
                                requireContext(),
                                themeHelperImpl = themeHelperImpl
                            )
                        })
                } else {
                    dismiss()
                }
            } else {
                // Without a chosen owner the button only closes the dialog; with one, the owner id
                // is passed as a string, along with the leave and back-to-info flags from the
                // arguments.
                userOwner?.let { owner ->
                    viewModel.changeOwner(
                        neGroup = neGroup,
                        owner = owner.id.toString(),
                        willLeaveGroup = args.willLeaveGroup,
                        isBackToInfo = args.isBackToInfo,
                        callbackSuccess = GroupUpdatedHandler(this))
                } ?: dismiss()
            }
        }
    }

    override fun setupTheme() {
        // Reads the mode flags set in initGroupAdapter, so the mode-specific colours apply only if
        // the base class calls this after initViews. In these modes tvUpdateMember is left out
        // because enableButtonDoneForSelected colours it by enabled state.
        if (isAddAdmin || isChangeOwner) {
            themeHelperImpl.setThemeColorForViews(
                binding.tvClose,
                binding.layoutAddMember.tvDone,
                binding.layoutEmpty.btnEmpty,
                binding.layoutEmpty.tvEmpty
            )
        } else {
            themeHelperImpl.setThemeColorForViews(
                binding.tvClose,
                binding.layoutAddMember.tvDone,
                binding.tvUpdateMember,
                binding.layoutEmpty.tvEmpty
            )
        }

        themeHelperImpl.setButtonBackgroundAndText(binding.layoutEmpty.btnEmpty)
        themeHelperImpl.setColorForEmptyView(binding.layoutEmpty.ivEmpty)
    }

    private fun addMember(neUser: NeUser) {
        memberAdapter.addMember(neUser)
        // Scrolls the strip toward its end so the newly added member comes into view.
        binding.layoutAddMember.rcvNewMember.smoothScrollToPosition(memberAdapter.itemCount)
    }

    private fun removeMember(neUser: NeUser) {
        memberAdapter.removeMember(neUser)
    }

    private fun checkMembers(memberList: List<NeUser>) {
        if (memberList.isNotEmpty() && !isShowMemberChecked) {
            showMemberCheckedAnimation()
        } else if (memberList.isEmpty()) {
            hideMemberCheckedAnimation()
        }
    }

    private fun showMemberCheckedAnimation() {
        isShowMemberChecked = true
        // The bar is 88 dp tall and rests with a -24 dp bottom margin, so 24 dp stays hidden while
        // shown.
        val viewHeight = AppUtils.dpToPx(requireContext(), 88F)
        val margin = -AppUtils.dpToPx(requireContext(), 24F)
        val param = binding.layoutAddMember.flBottom.layoutParams as? LinearLayout.LayoutParams
        param?.let { layoutParam ->
            // Slides the bottom bar in from below until it rests at the target margin
            val animation = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                    // The margin moves from -88 dp at the start to -88 + (88 - 24) = -24 dp at the
                    // end, which raises the bar 64 dp into view.
                    layoutParam.bottomMargin = (-viewHeight + (viewHeight + margin) * interpolatedTime).toInt()
                    // Reassigning the params on every frame makes the layout pick up the new
                    // margin.
                    binding.layoutAddMember.flBottom.layoutParams = layoutParam
                }
            }.apply {
                duration = 300
            }
            binding.layoutAddMember.flBottom.startAnimation(animation)
        }
    }

    private fun hideMemberCheckedAnimation() {
        isShowMemberChecked = false
        val viewHeight = AppUtils.dpToPx(requireContext(), 88F)
        val margin = -AppUtils.dpToPx(requireContext(), 24F)
        val param = binding.layoutAddMember.flBottom.layoutParams as? LinearLayout.LayoutParams
        param?.let { layoutParam ->
            // Slides the bottom bar back out below the screen
            val animation = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                    // The reverse of the show animation: the margin moves from -24 dp to -24 - 64
                    // = -88 dp, so the whole 88 dp bar ends below the edge.
                    layoutParam.bottomMargin = (margin - (viewHeight + margin) * interpolatedTime).toInt()
                    binding.layoutAddMember.flBottom.layoutParams = layoutParam
                }
            }.apply {
                duration = 300
            }
            binding.layoutAddMember.flBottom.startAnimation(animation)
        }
    }

    private fun filterSearch() {
        binding.layoutSearch.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Trimmed, so spaces typed around a number do not affect matching or the
                // phone-length check.
                val keyword = s.toString().trim()
                when {
                    // An exact phone match in the loaded contacts, or a partial match among
                    // members already picked, keeps the search local, so the server is not queried
                    // for numbers already present.
                    contactAdapter.currentList.any { it.user?._neContact?.phone.orEmpty() == keyword } ||
                    memberAdapter.all.any { it.phone?.contains(keyword) == true } -> {
                        contactAdapter.filter(keyword, lifecycleScope)
                    }
                    // A server lookup happens only in member mode, and only for keywords of ten or
                    // more digits; for example, 0912345678 is looked up, while 091234567 or a
                    // number with a leading plus sign is filtered locally.
                    !isChangeOwner && !isAddAdmin && isValidPhone(keyword) -> {
                        searchContactByPhone(keyword)
                    }
                    else -> {
                        contactAdapter.filter(keyword, lifecycleScope)
                    }
                }
            }
        })
    }

    private fun searchContactByPhone(phoneNumber: String) {
        contactViewModel.checkContactByPhoneNumber(phoneNumber,
            object : CallbackResult<RegisterContact> {
                override fun callBackSuccess(result: RegisterContact) {
                    // Builds a user from the lookup response so the result can be checked and
                    // added like any loaded contact.
                    val user = NeUser().apply {
                        id = result.id
                        username = result.fullName
                        phone = result.phone
                        email = result.email
                    }
                    // Replaces the whole list with this single result, so the loaded contacts are
                    // no longer shown.
                    contactAdapter.setData(listOf(user), lifecycleScope)
                }

                override fun callBackError(error: String?) {
                    // A failed lookup empties the list rather than keeping stale results.
                    contactAdapter.setData(emptyList(), lifecycleScope)
                }
            })
    }

    private fun isValidPhone(number: String): Boolean {
        // Ten or more characters, all digits; the length check also rejects the empty string.
        return number.length >= 10 && TextUtils.isDigitsOnly(number)
    }

    private fun actionAddOrRemoveAdministrator(admin: NeUser, isAdd: Boolean) {
        if (isAdd) {
            administratorList.add(admin)
            adminCount++
        } else {
            // Removes by equality, so an unchecked user is dropped only if an equal NeUser was
            // added before.
            administratorList.remove(admin)
            adminCount--
        }
        // Keeps the adapter's count in step with the running total after each change.
        contactAdapter.setSelectedCount(adminCount)
        enableButtonDoneForSelected()
        updateTextCount()
    }

    private fun updateTextCount() {
        binding.tvCount.text = String.format(
            StringUtils.getString(R.string.str_administrator_group_count), adminCount
        )
    }


    private fun enableButtonDoneForSelected() {
        when {
            // Enabled only while the total differs from the group's current administrator count.
            // For example, with 2 admins, checking one gives 3 and enables the button; unchecking
            // returns to 2 and disables it.
            isAddAdmin && (neGroup.administrators?.size ?: 0) != adminCount -> {
                binding.tvUpdateMember.apply {
                    isEnabled = true
                    setTextColor(getThemeColor(themeHelperImpl.mainColor))
                }
            }
            isChangeOwner && userOwner != null -> {
                binding.tvUpdateMember.apply {
                    isEnabled = true
                    setTextColor(getThemeColor(themeHelperImpl.mainColor))
                }
            }
            else -> {
                // Covers member mode too, where this button stays disabled and grey.
                binding.tvUpdateMember.apply {
                    isEnabled = false
                    setTextColor(getThemeColor(R.color.color_grey_959595))
                }
            }
        }
    }
}
