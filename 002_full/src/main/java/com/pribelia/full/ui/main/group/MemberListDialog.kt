/*
 * Shows a dialog that lists either a group's members or only its administrators, depending on the
 * isAdminList navigation argument. initViews builds the adapter and fills it from the group passed
 * in. Its remove callback calls the view model and sends the returned group to the activity-scoped
 * MainSdkViewModel. initData collects that shared updateGroup stream and, when an event carries
 * the same group id, replaces the held group and rebuilds the list. filterDisplayList sets the
 * order: the leader first, then administrators, then everyone else.
 */
package com.pribelia.full.ui.main.group

import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.ViewMemberListPopupBinding
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.chat.adapter.MemberChatInfoAdapter
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MemberListDialog :
    Hilt_MemberListDialog(R.layout.view_member_list_popup, GroupViewModel::class.java) {

    /**
     * Scoped to the activity, so this dialog both pushes removal results into updateGroup and
     * observes the same stream in initData.
     */
    private val mainSdkViewModel: MainSdkViewModel by activityViewModels()
    private val args: MemberListDialogArgs by navArgs()

    /**
     * Starts from the navigation argument and is replaced by matching update events; while null,
     * the list stays empty and the add and remove actions do nothing.
     */
    private var neGroup: NeGroup? = null
    /**
     * The same list instance is cleared and refilled on every filterDisplayList call and then
     * handed to the adapter.
     */
    private var listMemberInGroup: MutableList<NeUser> = mutableListOf()
    private lateinit var memberAdapter: MemberChatInfoAdapter

    private var isAdminList = false

    override fun setViewModel() = BR.viewModel

    override fun setLayoutHeight() = 4

    override fun initViews() {
        neGroup = args.neGroup
        isAdminList = args.isAdminList

        // Must be assigned before filterDisplayList runs, because that method calls
        // memberAdapter.display on this lateinit property.
        memberAdapter = MemberChatInfoAdapter(
            itemClick = { item, _, _ ->
                viewModel.showSingleMember(item)
            },
            neGroup = neGroup,
            clickMine = {
                Toast.makeText(requireContext(), getString(R.string.text_message_this_is_you), Toast.LENGTH_LONG)
                    .show()
            },
            themeHelperImpl = themeHelperImpl,
            onRemoveMember = { user ->
                neGroup?.let { group ->
                    if (isAdminList) {
                        // isAdminList is read when a remove is clicked, so the admin list calls
                        // removeAdminMember and the member list calls removeMember.
                        viewModel.removeAdminMember(user, group, { resultGroup ->
                            mainSdkViewModel.updateGroup(resultGroup)
                        }, { error ->
                            if (error == null) {
                                // A null error means no message came back, so a fixed resource
                                // string is shown instead.
                                DialogUtil.showError(
                                    requireContext(),
                                    R.string.text_error_remove_administrator,
                                    R.string.title_error
                                )
                            } else {
                                DialogUtil.showError(
                                    requireContext(),
                                    error,
                                    R.string.title_error
                                )
                            }
                        })
                    } else {
                        viewModel.removeMember(user, group, { resultGroup ->
                            mainSdkViewModel.updateGroup(resultGroup)
                        }, { error ->
                            if (error == null) {
                                DialogUtil.showError(
                                    requireContext(),
                                    R.string.text_error_remove_member,
                                    R.string.title_error
                                )
                            } else {
                                DialogUtil.showError(
                                    requireContext(),
                                    error,
                                    R.string.title_error
                                )
                            }
                        })
                    }
                }
            },
            preferencesHelperImpl = preferencesHelperImpl,
            isAdminList = isAdminList
        )

        // Group type 4 is a followers group
        if (neGroup?.type == 4) {
            if (isAdminList) {
                binding.tvTitle.text = StringUtils.getString(R.string.text_list_group_admin)
                binding.tvAddMember.text = getString(R.string.text_add_admin)
            } else {
                binding.tvTitle.text = StringUtils.getString(R.string.flowers_list)
                binding.tvAddMember.text = getString(R.string.text_add_followers)
                // In the followers member list, the add button is shown only when isLeaderInGroup
                // reports true for the group owner; other group types keep the layout's own
                // visibility.
                neGroup?.let { iit ->
                    binding.ivAddMember.isVisible = viewModel.isLeaderInGroup(iit.owner)
                }
            }
        } else {
            if (isAdminList) {
                binding.tvTitle.text = StringUtils.getString(R.string.text_list_group_admin)
                binding.tvAddMember.text = getString(R.string.text_add_admin)
            }
        }

        binding.rcvMember.apply {
            adapter = memberAdapter
        }

        // If the argument group has null members, the list stays empty until an update event
        // arrives.
        neGroup?.let {
            it.members?.let {
                filterDisplayList(it)
            }
        }

        binding.icClose.clickDebounce { dismiss() }
        binding.ivAddMember.clickDebounce {
            neGroup?.let { group ->
                viewModel.showAddMemberDialog(group, isAdminList)
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is restarted each time
            // it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mainSdkViewModel.updateGroup.events.collect {
                        Logger.d("ADMIN - update group observe")
                        // Events for other groups are ignored. neGroup is replaced before
                        // filtering so that filterDisplayList reads the new owner and
                        // administrator ids.
                        if (neGroup?.id == it?.id) {
                            neGroup = it
                            it?.members?.let { members ->
                                filterDisplayList(members)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(
            binding.icClose,
            binding.tvAddMember,
            binding.ivAddMember,
        )
        themeHelperImpl.setThemeColorForSubBackground(
            binding.ivAddMember,
        )
    }

    /**
     * Example: members [A(owner), B, C, D] with listAdministratorId [C] gives A, C, B, D. In admin
     * mode with administrators [C, A], it gives A, C.
     */
    private fun filterDisplayList(members: List<NeUser>) {
        listMemberInGroup.clear()
        val leaderId = neGroup?.owner?.id
        if (!isAdminList) {
            val leader = members.find { it.id == leaderId }
            leader?.let {
                listMemberInGroup.add(it)
            }
            // Administrators here are taken from neGroup.members, not from the members parameter,
            // and only when administrators is non-null.
            neGroup?.administrators?.let {
                neGroup?.members?.filter {
                    (neGroup?.listAdministratorId?.contains(it.id) ?: false) && (it.id != leaderId)
                }?.let {
                    listMemberInGroup.addAll(it)
                }
            }
            // Regular members are added only when listAdministratorId is non-null, because a null
            // list makes the == false check fail.
            listMemberInGroup.addAll(
                members.filter {
                    (it.id != leaderId) && (neGroup?.listAdministratorId?.contains(it.id) == false)
                }.toList()
            )
        } else {
            // A null administrators list leaves the admin view empty. The leader appears first
            // only if it is itself in administrators.
            neGroup?.administrators?.let { admins ->
                val admin = admins.find { it.id == leaderId }
                admin?.let {
                    listMemberInGroup.add(it)
                }
                // Remaining admins keep the order of members, not of administrators, because the
                // filter runs over members.
                listMemberInGroup.addAll(members.filter {
                    admins.any { admin ->
                        admin.id == it.id && (it.id != leaderId)
                    }
                })
            }
        }
        // Each call replaces everything the adapter shows with the rebuilt list.
        memberAdapter.display(listMemberInGroup)
    }
}
