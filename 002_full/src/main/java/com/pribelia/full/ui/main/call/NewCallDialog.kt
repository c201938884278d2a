/*
 * Shows a bottom dialog where the user searches contacts and starts a call with one of them. When
 * data loads, the dialog asks the activity-shared MainSdkViewModel to sync contacts from the
 * database. Each list it emits goes through ContactViewModel, which drops blocked users, and the
 * result then replaces the ContactAdapter data. Call taps on a contact go to checkCall. Successful
 * calling-screen events from ContactViewModel are passed to the dialog's view model, which makes
 * the call. Search input is debounced before the adapter is filtered.
 */
package com.pribelia.full.ui.main.call

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseCoreCallCameraBottomDialog
import com.pribelia.full.databinding.ViewNewCallPopupBinding
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.contact.ContactViewModel
import com.pribelia.full.ui.main.contact.adapter.ContactAdapter
import com.pribelia.lite.define.SyncType
import com.pribelia.lite.entity.ui.user.NeUser
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewCallDialog : Hilt_NewCallDialog(
        R.layout.view_new_call_popup,
        CallLogViewModel::class.java
) {
    /**
     * Shared with the host activity, so the contact list and user status cache are the activity's,
     * while contactViewModel belongs to this dialog only.
     */
    private val mainSdkViewModel: MainSdkViewModel by activityViewModels()
    private val contactViewModel: ContactViewModel by viewModels()

    override fun setupTheme() {
    }

    override fun setViewModel(): Int {
        return BR.viewModel
    }

    override fun setLayoutHeight(): Int {
        return 4
    }

    private lateinit var contactAdapter: ContactAdapter

    override fun initViews() {
        // The second and third callbacks call checkCall with false and true respectively, and
        // contacts whose id is null are ignored. The last callback shows the empty view when the
        // adapter reports no items.
        contactAdapter =
            ContactAdapter(
                { _, _, _ -> },
                { neContact -> neContact.id?.let { checkCall(it, false) } },
                { neContact -> neContact.id?.let { checkCall(it, true) } },
                null,
                "MAIN", { isEmpty ->
                    binding.tvEmpty.isVisible = isEmpty
                }
            )
        binding.recyclerView.apply {
            adapter = contactAdapter
        }

        binding.icClose.clickDebounce {
            dismiss()
        }
        binding.layoutSearch.icClear.clickDebounce {
            // Setting empty text fires both text listeners, so the clear icon hides and an empty
            // search runs after the debounce.
            lifecycleScope.launch {
                binding.layoutSearch.editSearch.setText("")
            }
        }

        val watcher: TextWatcher =
            binding.layoutSearch.editSearch.doAfterTextChanged { text ->
                if (text != null) {
                    // Keeps the clear icon hidden whenever the field is empty.
                    binding.layoutSearch.icClear.isGone = ((text.isEmpty()))
                }
            }
        binding.layoutSearch.editSearch.addTextChangedListener(object : TextWatcher {
            private var searchFor = ""
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val search = s.toString().trim()
                // Trimmed text is compared, so typing "ann " after "ann" starts no new search.
                if (search == searchFor) return
                searchFor = search
                // debounce: only search once the text has been stable for 500 ms
                lifecycleScope.launch {
                    delay(500)
                    // For example, typing "a" then "ab" within 500 ms makes the "a" coroutine find
                    // searchFor equal to "ab" and exit, so only "ab" filters the adapter.
                    if (search != searchFor) return@launch

                    searchLocalContact(searchFor.trim())

                    contactAdapter.filter(searchFor, lifecycleScope)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun initData() {
        lifecycleScope.launch {
            // The collectors run only while the dialog is at least STARTED, are cancelled when it
            // stops, and are started again when it restarts.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mainSdkViewModel.listContact.state.collect {
                        checkBlockedUser(it)
                    }
                }

                launch {
                    // A contact change triggers a resync, and the new list then arrives through
                    // the listContact collector above.
                    viewModel.contactChange.events.collect { isChange ->
                        if (isChange) {
                            mainSdkViewModel.syncContact(SyncType.LIST_SYNC_DB)
                        }
                    }
                }

                launch {
                    contactViewModel.startCallingScreen.events.collect() {
                        when (it) {
                            is ResultData.Success -> {
                                it.data?.let {
                                    // A success with null data is ignored, and the contact's
                                    // isCallVideo flag picks the call type.
                                    viewModel.makeCall(it, it.isCallVideo)
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }

        // Requests the first contact load, and its result is delivered through the listContact
        // collector.
        mainSdkViewModel.syncContact(
            syncType = SyncType.LIST_SYNC_DB
        )
    }

    private fun searchLocalContact(filter: String) {
    }

    private fun checkBlockedUser(listUser: List<NeUser>){
        contactViewModel.filterContactHasBlocked(
            listUser,
            "SORT_BY_NAME",
        ) { listFilter ->
            contactAdapter.swapData(listFilter)
            // The cached user status is applied only when the cache has entries.
            if (mainSdkViewModel.cacheUsersStatus.isNotEmpty()) {
                contactAdapter.updateUsersStatus(mainSdkViewModel.cacheUsersStatus)
            }
        }
    }
}
