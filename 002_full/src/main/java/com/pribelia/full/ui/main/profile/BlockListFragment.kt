/*
 * Shows the user's blocked list in a RecyclerView and lets them unblock an entry after a
 * confirmation dialog. initViews builds the adapter and then calls getBlockedList, which asks the
 * fragment's ProfileViewModel for the list and starts a contact sync on the activity-scoped
 * MainSdkViewModel. A successful unblock calls getBlockedList again, so the screen refreshes
 * through that same path. While the view is at least STARTED, contact updates from
 * MainSdkViewModel are passed to the ProfileViewModel's filter.
 */
package com.pribelia.full.ui.main.profile

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKDataFragment
import com.pribelia.full.databinding.FragmentBlockListBinding
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.profile.adapter.BlockedListAdapter
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.define.SyncType
import com.pribelia.lite.entity.ui.BlockedItem
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BlockListFragment :
    Hilt_BlockListFragment(
        R.layout.fragment_block_list,
        ProfileViewModel::class.java
    ) {
    /**
     * Set in initViews before the first getBlockedList call, since the list callback writes to it
     * and would throw if it were still uninitialised.
     */
    private lateinit var blockedListAdapter: BlockedListAdapter
    /**
     * Scoped to the host activity, so this instance is shared with other fragments of that
     * activity.
     */
    private val mainSdkViewModel by activityViewModels<MainSdkViewModel>()

    override fun setViewModel(): Int = BR.viewModel
    override fun syncEvent() {}
    override fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(
            listOf(
                binding.imgChooseAvatar,
                binding.tvInviteFiend,
                binding.toolbar
            ).toTypedArray()
        )
        themeHelperImpl.setThemeColorForSubBackground(listOf(binding.imgChooseAvatar).toTypedArray())
    }

    override fun initViews() {
        blockedListAdapter = BlockedListAdapter(
            unBlockItemClick = { _, _, _ ->
            },
            unBlockButtonClick = { blockedItem, _, _ ->
                val titleUnblock = requireContext().resources.getString(
                    R.string.unblock_alert_title,
                    blockedItem.getUser.getDisplayName
                )
                val messageUnblock = requireContext().resources.getString(
                    R.string.unblock_alert_message,
                    blockedItem.getUser.getDisplayName
                )
                DialogUtil.show(
                    requireContext(),
                    okLabel = R.string.unblock_alert_button,
                    cancelLabel = R.string.str_cancel,
                    messageStr = messageUnblock,
                    titleStr = titleUnblock,
                    okFunc = {
                        blockedItem.getUser.id?.let {
                            // Runs only when the blocked user has an id; with a null id, pressing
                            // OK closes the dialog without unblocking.
                            mainSdkViewModel.unblockUser(blockedItem.groupId,
                                it, object : CallbackResult<NeGroup?> {
                                    override fun callBackSuccess(result: NeGroup?) {
                                        // The list is fetched again rather than the row being
                                        // removed locally, so the adapter always shows the
                                        // server's result.
                                        getBlockedList()
                                        showSnackBar(R.string.unblock_user_success)
                                    }

                                    override fun callBackError(error: String?) {
                                        // If isNull reports the error as null, a generic message
                                        // is shown; otherwise the returned error text is shown.
                                        if (isNull(error))
                                            showSnackBar(R.string.unblock_user_unsuccess)
                                        else
                                            showSnackBar(msg = error)
                                    }

                                })
                        }
                    }, themeHelperImpl = themeHelperImpl
                )

            },
            themeHelperImpl = themeHelperImpl
        )
        binding.recyclerView.adapter = blockedListAdapter
        getBlockedList()
    }

    private fun getBlockedList() {
        viewModel.getBlockList(object : CallbackResult<List<BlockedItem>> {
            override fun callBackSuccess(result: List<BlockedItem>) {
                // View updates are posted to the main thread on the fragment's lifecycleScope
                // rather than the view's.
                lifecycleScope.launch(Dispatchers.Main) {
                    // Both branches pass the result to the adapter. Only the empty label's
                    // visibility differs: for an empty list it becomes visible.
                    if (result.isEmpty()) {
                        binding.tvEmpty.visibility = View.VISIBLE
                        blockedListAdapter.display(result)
                    } else {
                        binding.tvEmpty.visibility = View.GONE
                        blockedListAdapter.display(result)
                    }
                }
            }

            override fun callBackError(error: String?) {
                if (isNull(error))
                    showSnackBar(R.string.common_failure)
                else
                    showSnackBar(msg = error)
            }

        })
        // The sync starts right after the request is sent, not after it completes. It runs on
        // every call, including each refresh after an unblock.
        mainSdkViewModel.syncContact(SyncType.LIST_SYNC_DB)
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the filter runs again with
            // the latest contact state each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mainSdkViewModel.listContact.state
                        .collect { listNeUser ->
                            viewModel.filterContactHasConversation(listNeUser)
                        }
                }
            }
        }
        binding.toolbar.setOnLeftClickListener {
            viewModel.onBack()
        }
        // Debounced, so rapid taps should not open the add-block screen more than once.
        binding.llBlock.clickDebounce {
            viewModel.goToAddBlock()
        }
    }
}
