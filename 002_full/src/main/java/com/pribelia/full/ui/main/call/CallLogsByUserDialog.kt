/*
 * Shows a user's call logs in a dialog: initViews wires the close button and a detail-mode
 * CallLogAdapter into the recycler view, and initData streams callLogViewModel.callLogsByUser
 * events into that adapter. The adapter field is lateinit, so initViews must run before any event
 * reaches the collector.
 */
package com.pribelia.full.ui.main.call

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pribelia.base.chat.android_utils.LanguageUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKDialog
import com.pribelia.full.databinding.PopupViewAllCallLogBinding
import com.pribelia.full.ui.main.call.adapter.CallLogAdapter
import com.pribelia.full.ui.main.group.GroupViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CallLogsByUserDialog : Hilt_CallLogsByUserDialog(
    R.layout.popup_view_all_call_log,
    GroupViewModel::class.java
) {
    override fun setViewModel(): Int = BR.viewModel

    override fun setLayoutHeight(): Int = 4

    /**
     * Assigned only in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var callLogsAdapter: CallLogAdapter
    private val callLogViewModel by viewModels<CallLogViewModel>()

    override fun initViews() {
        binding.icClose.clickDebounce { dismiss() }
        binding.recyclerView.run {
            setHasFixedSize(true)
            // The user comes from the dialog's GroupViewModel; info and remove clicks do nothing,
            // and an item click is only logged.
            callLogsAdapter =
                CallLogAdapter(
                    viewModel.getUser,
                    languageApp = LanguageUtils.language, isCallLogDetail = true,
                    themeHelperImpl = themeHelperImpl, infoClick = {}, removeClick = {}
                ) { item, _, _ ->
                    Logger.d("CallLogAdapter Item Click ${item}")
                }
            adapter = callLogsAdapter
        }
    }

    override fun initData() {

        lifecycleScope.launch {
            // Collection stops when the dialog drops below STARTED and restarts when it returns,
            // so display is never called while the dialog is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    callLogViewModel.callLogsByUser.events.collect {
                        callLogsAdapter.display(it)
                    }
                }
            }
        }

    }

    override fun setupTheme() {

    }
}
