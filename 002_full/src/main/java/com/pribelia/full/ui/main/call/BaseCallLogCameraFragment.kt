/*
 * Shows call logs in a RecyclerView and lets the user open a contact's info, delete an entry or
 * start a call from a row. initViews builds the adapter and shows any cached list from the view
 * model. syncEvent then collects view-model flows while the view is started, updating the list,
 * the empty view and the swipe indicator. isMissCall is passed to every load and delete request.
 */
package com.pribelia.full.ui.main.call

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pribelia.base.chat.android_utils.LanguageUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.type.ScreenState
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseCoreCallCameraFragment
import com.pribelia.full.databinding.FragmentBaseCallLogsBinding
import com.pribelia.full.ui.main.call.adapter.CallLogAdapter
import com.pribelia.full.widget.EmptyView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

open class BaseCallLogCameraFragment :
    BaseCoreCallCameraFragment<FragmentBaseCallLogsBinding, CallLogViewModel>(
        R.layout.fragment_base_call_logs,
        CallLogViewModel::class.java
    ) {
    lateinit var callLogAdapter: CallLogAdapter
    /**
     * Passed to getCallLogs and deletedCallLogs to choose which logs they act on; it is false
     * here, and subclasses can set it.
     */
    protected var isMissCall = false

    override fun setViewModel(): Int {
        return BR.viewModel
    }

    override fun initViews() {
        binding.rcvCallLogs.apply {
            setHasFixedSize(true)
            callLogAdapter = CallLogAdapter(
                viewModel.getUser,
                LanguageUtils.getLanguage(),
                false,
                getThemeHelperImpl(),
                { item ->
                    viewModel.gotoChatInfoDialog(item) { message ->
                        message?.let { showSnackBar(it) }
                            ?: showSnackBar(getString(R.string.text_error_show_user_info))
                    }
                },
                { item -> viewModel.deletedCallLogs(item, isMissCall) },
                { item, _, _ ->
                    Logger.e("TAG_contactAdapter Item Click")
                    // Call the first callee that is not the current user
                    item.calleeIds?.firstOrNull { it.toLongOrNull() != viewModel.getUserId }?.let {
                        // A callee id that does not parse as a Long passes the filter above and
                        // reaches checkCall as null; the flag is true only when mediaType equals
                        // 2.
                        checkCall(it.toLongOrNull(), item.mediaType == 2)
                    }
                })
            adapter = callLogAdapter
            // Restores the list kept by the groupCallLogs collector when the view is recreated,
            // but only if first is at least 0 and second is non-null.
            if (viewModel.cacheCallLogs.first >= 0 && viewModel.cacheCallLogs.second != null) {
                callLogAdapter.display(viewModel.cacheCallLogs.second.orEmpty())
                binding.rcvCallLogs.smoothScrollToPosition(0)
            }
        }
    }

    override fun initData() {

        binding.emptyView.newActionListener = object : EmptyView.NewActionListener {
            override fun onStartNewAction() {
                viewModel.gotoNewCallDialog()
            }
        }

    }

    override fun setupTheme() {
    }

    override fun syncEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view drops below STARTED and relaunched when
            // it starts again, so no UI is touched while it is stopped.
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                launch {
                    // Only a true event reloads; false is ignored.
                    viewModel.contactChange.events.collect { if (it) viewModel.getCallLogs(isMissCall) }
                }
                launch {
                    callEvent()
                }
                launch {
                    viewModel.callLogScreenState.state.collect {
                        if (it.state == ScreenState.EMPTY) {
                            // An EMPTY state shows the empty view only if the adapter holds no
                            // rows, so rows already shown are not covered.
                            if (callLogAdapter.getData.isEmpty()) binding.emptyView.setEmptyState()
                        } else binding.emptyView.setScreenState(it)
                    }
                }
                launch {
                    viewModel.groupCallLogs.events.collect { listCallLogs ->
                        binding.swipeLayout.isRefreshing = false
                        // Keeps first unchanged and replaces second, which is what initViews
                        // redisplays.
                        viewModel.cacheCallLogs = Pair(
                            first = viewModel.cacheCallLogs.first,
                            second = listCallLogs
                        )
                        callLogAdapter.display(listCallLogs)
                        if (listCallLogs.isEmpty()) binding.emptyView.setEmptyState()
                        binding.rcvCallLogs.smoothScrollToPosition(0)
                    }
                }
            }
        }
        // The refresh spinner is turned off when groupCallLogs next emits.
        binding.swipeLayout.setOnRefreshListener {
            viewModel.getCallLogs(isMissCall)
        }
    }
}
