/*
 * A bottom-sheet dialog lists the groups a member can be moved into, narrows the list by typed
 * search text, and moves the member when a row is tapped. initViews builds the adapter, the
 * refresh handler and the search listener. initData asks for a server sync and collects the group
 * list and screen-state flows while the view is started. A tap runs GroupViewModel.moveMember on
 * an IO coroutine, and its callback returns to lifecycleScope to show a success dialog or a
 * snackbar. The source group, neGroup, is read from the navigation arguments and shared by the tap
 * handler, the target filter and the success dialog.
 */
package com.pribelia.full.ui.main.group

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs

import com.pribelia.base.chat.base.BaseDialogBottomFragment
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.type.ScreenState
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.MoveMemberDialogBinding
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.group.adapter.MoveMemberListGroupAdapter
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.define.SyncType
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MoveMemberDialog :
    Hilt_MoveMemberDialog(R.layout.move_member_dialog, GroupViewModel::class.java) {
    internal lateinit var moveMemberListGroupAdapter: MoveMemberListGroupAdapter
    internal val mainSdkViewModel: MainSdkViewModel by activityViewModels()
    private val args: MoveMemberDialogArgs by navArgs()
    /**
     * Source group the member is moved out of, set in initGroupAdapter from args; null makes every
     * tap a no-op.
     */
    internal var neGroup: NeGroup? = null

    override fun setLayoutHeight(): Int {
        return 4
    }

    override fun setViewModel(): Int {
        return BR.viewModel
    }

    override fun initViews() {
        initGroupAdapter()
        filterSearch()
    }

    private fun initGroupAdapter() {
        neGroup = args.neGroup
        moveMemberListGroupAdapter = MoveMemberListGroupAdapter({ it, _, _ ->
            CoroutineScope(Dispatchers.IO).launch {
                // Ids arrive as strings and must parse to Long; a null or non-numeric id on either
                // group drops the tap silently, e.g. "12a" gives null from toLongOrNull and the
                // coroutine returns.
                val fromGroupId = neGroup?.id ?: return@launch
                val fromGroupIdLong = fromGroupId.toLongOrNull() ?: return@launch
                val targetGroupId = it.id ?: return@launch
                val targetGroupIdLong = targetGroupId.toLongOrNull() ?: return@launch
                (viewModel as GroupViewModel).moveMember(preferencesHelperImpl.getUserId, fromGroupIdLong, targetGroupIdLong, object : CallbackResult<Boolean> {
                    override fun callBackSuccess(result: Boolean) {
                        // The callback is invoked from the IO coroutine, so the result is
                        // relaunched on lifecycleScope, which runs on the main dispatcher, before
                        // any UI is touched.
                        lifecycleScope.launch {
                            if (result) {
                                // The success dialog receives the source group, so its button
                                // opens the chat of the group the member was moved out of.
                                showConfirmMoveSuccess(neGroup)
                            } else {
                                showSnackBar(R.string.text_error_move_member)
                            }
                        }
                    }

                    override fun callBackError(error: String?) {
                        lifecycleScope.launch {
                            // When isNull reports no message, a generic move-error text is shown
                            // instead of the server's message.
                            if (isNull(error)) {
                                showSnackBar(R.string.text_error_move_member)
                            } else {
                                showSnackBar(error)
                            }
                        }
                    }
                })
            }
        }, themeHelperImpl)

        binding.recyclerView.adapter = moveMemberListGroupAdapter

        binding.swipeLayout.setOnRefreshListener {
            // The spinner is cleared at once instead of after the sync; fresh data reaches the
            // list only through the listGroup collector in initData.
            binding.swipeLayout.isRefreshing = false
            mainSdkViewModel.syncGroup(SyncType.LIST_SYNC_SERVER)
        }
    }

    override fun initData() {
        // The sync result is not read here; it arrives through the listGroup flow collected below.
        mainSdkViewModel.syncGroup(SyncType.LIST_SYNC_SERVER)
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view stops and restarted on start, so binding
            // is only touched while the view is alive.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mainSdkViewModel.listGroup.collect {
                        // Only other groups of type 2 or 4 owned by the current user are move targets
                        val targets = it.filter {
                            it.id != neGroup?.id &&
                                    (it.type == 2 || it.type == 4) &&
                                    it.owner?.id == preferencesHelperImpl.getUserId
                        }
                        moveMemberListGroupAdapter.setData(targets)
                        // If the user owns no eligible group besides the source, targets is empty
                        // and the empty view is shown.
                        if (targets.isEmpty()) {
                            binding.emptyView.visibility = View.VISIBLE
                            binding.emptyView.setEmptyState()
                        } else {
                            binding.emptyView.visibility = View.GONE
                        }
                    }
                }

                launch {
                    mainSdkViewModel.groupScreenState.events.collect {
                        // An EMPTY event only sets the empty state when the adapter has no rows,
                        // so a populated list is left as it is; every other state goes straight to
                        // the empty view.
                        if (it.state == ScreenState.EMPTY) {
                            if (moveMemberListGroupAdapter.getData.isEmpty()) {
                                binding.emptyView.setEmptyState()
                            }
                        } else {
                            binding.emptyView.setScreenState(it)
                        }
                    }
                }
            }
        }
        clickDebounce(binding.icClose) {
            dismiss()
        }
    }

    override fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(
            binding.icClose
        )
    }

    private fun filterSearch() {
        binding.layoutSearch.editSearch.addTextChangedListener(object : TextWatcher {
            // Latest trimmed query, shared across calls of this listener for deduplication and the
            // debounce check.
            var searchFor = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchText = s.toString().trim()
                // Edits that only change surrounding spaces are ignored, e.g. "abc" to "abc "
                // trims to the same text.
                if (searchText == searchFor) return

                searchFor = searchText

                lifecycleScope.launch {
                    // Debounce: typing "a" then "ab" within 500 ms wakes the first coroutine with
                    // searchFor "ab", so it exits and only "ab" is filtered.
                    delay(500)
                    // Skip if the text changed again during the delay
                    if (searchText != searchFor)
                        return@launch
                    // Clearing the search shows the full list again and reloads it from the
                    // server, which redraws it only when it changed.
                    if (isNull(searchFor)) {
                        mainSdkViewModel.syncGroup(SyncType.LIST_SYNC_SERVER)
                        moveMemberListGroupAdapter.filter(searchFor, lifecycleScope)
                    } else {
                        moveMemberListGroupAdapter.filter(searchFor, lifecycleScope)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out; it dismisses this sheet
     * and opens the chat when a group was given.
     */
    internal fun showConfirmMoveSuccess(neGroup: NeGroup?) {
        DialogUtil.showMessage(
            requireContext(),
            R.string.move_success_title,
            R.string.move_success_description,
            R.string.popup_set_time_finish,
            null,
            {
                dismiss()
                neGroup?.let {
                    viewModel.openChat(it)
                }
            },
            null,
            cancelable = false,
            okButtonIsGone = false,
            true,
            themeHelperImpl
        )
    }

}
