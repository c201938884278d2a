/*
 * Contacts flow from the listContact state of the activity-shared MainSdkViewModel into
 * CreateGroupAdapter, and search text narrows them through the adapter's filter. Ticking a contact
 * calls startSecretChat, whose callback returns through lifecycleScope on the main thread to close
 * the dialog, or to untick and report. contactAdapter is lateinit, so anything that touches it
 * must run after initViews has built it.
 */
package com.pribelia.full.ui.main.group

import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKBottomDialog
import com.pribelia.full.databinding.ViewNewSecretGroupPopupBinding
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.group.adapter.CreateGroupAdapter
import com.pribelia.lite.define.SyncType
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts a secret chat: lists the contacts (searchable) and, when one is ticked, starts an
 * end-to-end encrypted chat with that contact. The chat opens once the server has created it and
 * the dialog closes; a failure unticks the contact and says why.
 */
@AndroidEntryPoint
class CreateSecretGroupDialog : Hilt_CreateSecretGroupDialog(
    R.layout.view_new_secret_group_popup,
    GroupViewModel::class.java
) {
    /**
     * Scoped to the activity, so a contact list another screen of that activity has already loaded
     * is reused here.
     */
    private val mainSdkViewModel by activityViewModels<MainSdkViewModel>()
    private lateinit var contactAdapter: CreateGroupAdapter

    override fun setViewModel() = BR.viewModel
    override fun setLayoutHeight() = 4

    override fun initViews() {
        // Only ticks act; unticking (isCheck false) does nothing, and emptyCallBack shows the
        // empty layout whenever the adapter reports it.
        contactAdapter = CreateGroupAdapter(
            null,
            { neUser, _, isCheck -> if (isCheck) startSecretChat(neUser) },
            themeHelperImpl,
            emptyCallBack = { binding.layoutEmpty.ctlEmptyContainer.isVisible = it }
        )
        binding.recyclerView.adapter = contactAdapter
        binding.layoutSearch.editSearch.doAfterTextChanged {
            // The query is trimmed and lowercased first, so "  Ann " is passed as "ann".
            contactAdapter.filter(it.toString().trim().lowercase(), lifecycleScope)
        }
        binding.icClose.clickDebounce { dismiss() }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection stops while the dialog is below STARTED and resumes on return; a null
            // list is skipped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainSdkViewModel.listContact.state.collect { contacts ->
                    contacts?.let { contactAdapter.setData(it, lifecycleScope) }
                }
            }
        }
        // Without a loaded contact list, the stored contacts are synced and arrive through the
        // state collected above.
        if (mainSdkViewModel.listContact.value() == null) {
            // A loaded but empty list is not null, so it triggers no sync.
            mainSdkViewModel.syncContact(SyncType.LIST_SYNC_DB)
        }
    }

    override fun setupTheme() {
        binding.apply {
            themeHelperImpl.setThemeColorForViews(icClose, layoutEmpty.btnEmpty, layoutEmpty.tvEmpty)
            themeHelperImpl.setButtonBackgroundAndText(layoutEmpty.btnEmpty)
            themeHelperImpl.setColorForEmptyView(layoutEmpty.ivEmpty)
        }
    }

    private fun startSecretChat(neUser: NeUser) {
        mainSdkViewModel.startSecretChat(neUser, object : CallbackResult<String?> {
            override fun callBackSuccess(result: String?) {
                // The returned string is not used, and lifecycleScope drops the block if the
                // dialog has already been destroyed.
                lifecycleScope.launch(Dispatchers.Main) { dismiss() }
            }

            override fun callBackError(error: String?) {
                lifecycleScope.launch(Dispatchers.Main) {
                    // Unticking lets the same contact be picked again; a null error falls back to
                    // the string resource.
                    contactAdapter.unCheckItem(neUser)
                    error?.let { showSnackBar(it) } ?: showSnackBar(R.string.start_secret_chat_content)
                }
            }
        })
    }
}
