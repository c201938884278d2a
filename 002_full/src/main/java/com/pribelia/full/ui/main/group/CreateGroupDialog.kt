/*
 * Shows a bottom-sheet dialog where the user picks contacts and creates a group, or a channel when
 * the navigation args ask for one. Checking a contact in contactAdapter adds it to memberAdapter,
 * and unchecking removes it; removing a chip from memberAdapter unchecks the contact too, so both
 * lists stay in step. checkMembers then updates the count text and expands or collapses the bottom
 * bar of selected members, with isShowMemberChecked tracking the bar's state. Done sends the
 * member ids, trimmed name and avatar to viewModel.startGroupChat. initData uses contactAdapter,
 * so it must run after initViews has built it.
 */
package com.pribelia.full.ui.main.group

import android.text.Editable
import android.text.TextWatcher
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKBottomDialog
import com.pribelia.full.databinding.ViewNewGroupPopupBinding
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.contact.ContactViewModel
import com.pribelia.full.ui.main.group.adapter.AddMemberAdapter
import com.pribelia.full.ui.main.group.adapter.CreateGroupAdapter
import com.pribelia.lite.util.CallbackResult
import com.pribelia.lite.define.SyncType
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The Hilt base class receives this dialog's layout and its GroupViewModel class.
 */
@AndroidEntryPoint
class CreateGroupDialog : Hilt_CreateGroupDialog(
    R.layout.view_new_group_popup,
    GroupViewModel::class.java
) {

    //region PROPERTIES
    internal val mainSdkViewModel by activityViewModels<MainSdkViewModel>()
    internal val contactViewModel by activityViewModels<ContactViewModel>()
    private val args by navArgs<CreateGroupDialogArgs>()

    internal lateinit var contactAdapter: CreateGroupAdapter
    private lateinit var memberAdapter: AddMemberAdapter

    /**
     * True while the bottom bar is expanded, so the show animation runs only when the selection
     * goes from empty to non-empty.
     */
    private var isShowMemberChecked = false
    /**
     * Sent to startGroupChat as an empty string while null.
     */
    internal var avatarFile: String? = null
    //endregion

    override fun setViewModel() = BR.viewModel
    override fun setLayoutHeight() = 4

    /**
     * contactAdapter is built first because the member chip callback and filterSearch both call
     * into it.
     */
    override fun initViews() {
        initGroupAdapter()
        initAddMemberAdapter()
        setupDoneClickBtn()
        filterSearch()
    }

    private fun initGroupAdapter() {
         // Each checkbox toggle changes memberAdapter, and the resulting member list goes straight
         // into checkMembers so the count and bar follow every change.
         contactAdapter = CreateGroupAdapter({ _, _, _ -> }, initGroupAdapter1@{ neContact, position, isCheck ->
             if (isCheck)
                 checkMembers(addMember(neContact))
             else
                checkMembers(removeMember(neContact))
        }, themeHelperImpl, emptyCallBack = {
            binding.layoutEmpty.ctlEmptyContainer.isVisible = it
            binding.layoutEmpty.btnEmpty.clickDebounce {
            }
        })

        // Channel mode only swaps the title and name hint; the rest of the flow is shared, with
        // isChannel passed on at Done.
        if(args.isChannel) {
            binding.tvNewGroupTitle.text = StringUtils.getString(R.string.text_create_new_channel)
            binding.groupName.hint = StringUtils.getString(R.string.type_group_channel)
        }

        /* RecyclerView setup */
        binding.recyclerView.apply {
            adapter = contactAdapter
        }

        // The user from the navigation args, if any, is pre-checked after a 100 ms delay on the
        // main thread rather than at once.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(100)
            args.neUser?.let {
                contactAdapter.checkItem(it)
            }
        }
    }
    
    internal fun openSelectMediaDialog() {
        viewModel.openChooseMediaFragment(isChat = false)
    }

    private fun initAddMemberAdapter() {
         // Removing a selected-member chip unchecks the same contact in the contact list and
         // shrinks the member list, then refreshes the count and bar.
         memberAdapter = AddMemberAdapter({ _, _, _ -> }, initAddMemberAdapter1@{ neContact, view, position ->
            contactAdapter.unCheckItem(neContact)
            checkMembers(removeMember(neContact))
        }, themeHelperImpl)

        binding.layoutAddMember.rcvNewMember.apply {
            // The selected members are shown as a horizontal strip.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = memberAdapter
        }
    }

    private fun setupDoneClickBtn() {
        binding.layoutAddMember.tvDone.clickDebounce {
            Logger.d("member adapter = ${memberAdapter.getAll()}")
            // Fewer than 3 selected members shows a toast and sends nothing; for example, 2
            // selections stop here.
            if (memberAdapter.getAll().isEmpty() || memberAdapter.getAll().size < 3) {
                Toast.makeText(requireContext(), StringUtils.getString(R.string.text_min_member_in_group), Toast.LENGTH_SHORT).show()
                return@clickDebounce
            }
            /* Map the selected users to their ids. */
            val userIdContacts = memberAdapter.getAll().map { it.id ?: 0L }
            Logger.d("member adapter ids = $userIdContacts")

            // The dialog is dismissed only from the success callback, so it stays open until
            // startGroupChat reports a result.
            viewModel.startGroupChat(
                userIdContacts,
                binding.groupName.text.toString().trim(),
                avatarFile ?: "",
                isChannel = args.isChannel,
                object : CallbackResult<Boolean> { override fun callBackSuccess(result: Boolean) = dismiss() }
            )
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // The collection block starts each time the dialog reaches STARTED and is cancelled
            // when it drops below STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
               RepeatOnLifecycleBlock(this@CreateGroupDialog).invoke(this)
           }
       }

        /* Use the cached contact list if present, else sync it from the DB. */
       if (mainSdkViewModel.listContact.value().isNotNull()) {
           contactAdapter.setData(mainSdkViewModel.listContact.value() as List<NeUser>, lifecycleScope)
       }
       else
           mainSdkViewModel.syncContact(SyncType.LIST_SYNC_DB)


        binding.icClose.clickDebounce {
            dismiss()
        }

        binding.imgChooseAvatar.clickDebounce {
           // The media picker opens only after the storage permission check succeeds; the denied
           // branch does nothing.
           checkPermissionStorage({
               openSelectMediaDialog()
           }, {
           })
        }
    }

    override fun setupTheme() {
        binding.apply {
            themeHelperImpl.apply {
                // Applies the theme colour to the avatar picker, close icon, Done button and
                // empty-state views.
                setThemeColorForViews(
                    imgChooseAvatar,
                    icClose,
                    layoutAddMember.tvDone,
                    layoutEmpty.btnEmpty,
                    layoutEmpty.tvEmpty
                )
                setThemeColorForSubBackground(imgChooseAvatar)
                setButtonBackgroundAndText(layoutEmpty.btnEmpty)
                setColorForEmptyView(layoutEmpty.ivEmpty)
            }
        }
    }


    private fun addMember(neUser: NeUser): MutableList<NeUser> {
        memberAdapter.addMember(neUser)
        // Scrolls toward itemCount, one past the last index, so the newly appended chip comes into
        // view.
        binding.layoutAddMember.rcvNewMember.smoothScrollToPosition(memberAdapter.itemCount)
        return memberAdapter.getAll()
    }

    private fun removeMember(neUser: NeUser): MutableList<NeUser> {
        memberAdapter.removeMember(neUser)
        return  memberAdapter.getAll()
    }

    /**
     * Example: going from 0 to 1 member expands the bar, from 1 to 2 only updates the count, and
     * from 1 to 0 collapses it.
     */
    private fun checkMembers(members: MutableList<NeUser>) {
        Logger.d("list check : $members")

        /* Update text ui with number of group members. */
        binding.tvNewGroupCount.text = String.format(
            if (args.isChannel) requireContext().resources.getString(R.string.str_new_channel_count)
            else requireContext().resources.getString(R.string.str_new_group_count),
            members.size
        )

        if (members.isNotEmpty() && !isShowMemberChecked)
            showMemberCheckedAnimation()
        else if(members.isEmpty()) hideMemberCheckedAnimation()
    }

    /**
     *  Animates the bar of selected members into view.
     */
    private fun showMemberCheckedAnimation() {
        // The flag is set before the animation starts so that further additions during the 300 ms
        // do not start it again.
        isShowMemberChecked = true

        // Although named as a width, this value is used as a negative bottom margin of 24 dp.
        val expandedHeight = AppUtils.dpToPx(requireContext(), 88F)
        val expandedWidth = -AppUtils.dpToPx(requireContext(), 24F)

        binding.layoutAddMember.flBottom.layoutParams.let {
            if (it is LinearLayout.LayoutParams) {
                val animation = object : Animation() {
                    // Height grows from 0 to 88 dp while the bottom margin goes from -24 dp to 0;
                    // at interpolatedTime 0.5 that is 44 dp and -12 dp.
                    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                        it.height = (expandedHeight * interpolatedTime).toInt()
                        it.bottomMargin = (expandedWidth * (1 - interpolatedTime)).toInt()
                        binding.layoutAddMember.flBottom.layoutParams = it
                    }
                }
                animation.duration = 300
                binding.layoutAddMember.flBottom.startAnimation(animation)
            }
        }
    }

    private fun hideMemberCheckedAnimation() {
        isShowMemberChecked = false

        val expandedHeight = AppUtils.dpToPx(requireContext(), 88F)
        val expandedWidth = -AppUtils.dpToPx(requireContext(), 24F)

        binding.layoutAddMember.flBottom.layoutParams.let {
            if (it is LinearLayout.LayoutParams) {
                val animation = object : Animation() {
                    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                        // Mirrors the show animation: height shrinks from 88 dp to 0 while the
                        // margin moves from 0 to -24 dp.
                        it.height = (expandedHeight * (1 - interpolatedTime)).toInt()
                        it.bottomMargin = (expandedWidth * interpolatedTime).toInt()
                        binding.layoutAddMember.flBottom.layoutParams = it
                    }
                }
                animation.duration = 300
                binding.layoutAddMember.flBottom.startAnimation(animation)
            }
        }
    }

    /* Filter the contacts by the search text. */
    private fun filterSearch() {
        // Only afterTextChanged acts; the text is trimmed and lowercased before it is passed to
        // the adapter's filter along with lifecycleScope.
        binding.layoutSearch.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                contactAdapter.filter(s.toString().trim().lowercase(), lifecycleScope)
            }
        })
    }

}
