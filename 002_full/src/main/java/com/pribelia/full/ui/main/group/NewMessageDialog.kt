/*
 * A bottom-sheet dialog that lists contacts for starting a new chat and offers buttons to create a
 * group, a channel or a secret group. Contact rows and those buttons forward to the dialog's
 * `viewModel`. The adapter is fed from three streams: the shared contact list state, user status
 * events and contact search results. These are collected only while the view is at least STARTED.
 * A debounced search field triggers the searches, and clearing the field restores the full contact
 * list.
 */
package com.pribelia.full.ui.main.group

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKBottomDialog
import com.pribelia.full.databinding.ViewNewMessagePopupBinding
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.contact.ContactViewModel
import com.pribelia.full.ui.main.group.adapter.NewMessageAdapter
import com.pribelia.lite.define.SyncType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class NewMessageDialog :
    Hilt_NewMessageDialog(
        R.layout.view_new_message_popup,
        GroupViewModel::class.java
    ) {

    internal val mainSdkViewModel: MainSdkViewModel by activityViewModels()
    private val contactViewModel: ContactViewModel by activityViewModels()
    private lateinit var contactAdapter: NewMessageAdapter

    override fun setLayoutHeight() = 4
    override fun setViewModel() = BR.viewModel

    override fun initViews() {
        contactAdapter =
            NewMessageAdapter(itemClick = { it, _, _ ->
                it.itemUser?._neContact?.let {
                    viewModel.startOneByOneChat(it)
                }
            }, emptyCallBack = {
                if (it) {
                    // This only ever shows the empty container; hiding it again is left to the
                    // search collector and `afterTextChanged`.
                    binding.layoutEmpty.ctlEmptyContainer.isVisible = true
                    binding.layoutEmpty.btnEmpty.clickDebounce {
                    }
                }
            })
        binding.recyclerView.adapter = contactAdapter
        binding.btnCreateChannel.isVisible = true

        preferencesHelperImpl.sdkConfig?.apply {
            // When the stored SDK config has `appId` 17, the secret chat button is hidden. With no
            // config, the button keeps its layout visibility.
            if (appId == 17) {
                binding.btnSecretChat.isGone = true
            }
        }
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restart on the
            // next start, so the adapter picks up the latest list state again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mainSdkViewModel.listContact.state.collect {
                        contactAdapter.setData(it, lifecycleScope)
                    }
                }
                launch {
                    mainSdkViewModel.userStatus.events.collect {
                        contactAdapter.updateStatus(it)
                    }
                }
            }
        }

        // This seeds the adapter from the cached list when one exists. Otherwise it requests a
        // `LIST_SYNC_DB` sync, whose result reaches the adapter through the `listContact`
        // collector above.
        if (mainSdkViewModel.listContact.value().isNotNull()) {
            contactAdapter.setData(mainSdkViewModel.listContact.value()!!, lifecycleScope)
        } else {
            mainSdkViewModel.syncContact(SyncType.LIST_SYNC_DB)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Search results replace the adapter's data, and an empty result shows the
                    // empty-state container.
                    contactViewModel.searchAllContacts.events.collect {
                        withContext(Dispatchers.Main) {
                            binding.layoutEmpty.ctlEmptyContainer.isVisible = it.isEmpty()
                        }
                        contactAdapter.setData(it, lifecycleScope)
                    }
                }
            }
        }

        binding.btnGroupChat.clickDebounce {
            viewModel.openCreateGroupDialog()
        }

        binding.btnCreateChannel.clickDebounce {
            viewModel.openCreateGroupDialog(isChannel = true)
        }

        binding.btnSecretChat.clickDebounce {
            viewModel.openCreateSecretGroupDialog()
        }

        binding.icClose.clickDebounce {
            dismiss()
        }
        binding.layoutSearch.editSearch.addTextChangedListener(object : TextWatcher {
            // Holds the latest trimmed query, so changes that trim to the same text start no new
            // search.
            var searchFor = ""
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val searchText = p0.toString().trim()
                if (searchText == searchFor) return

                searchFor = searchText
                // Debounce: only search if the text is unchanged after the delay
                lifecycleScope.launch {
                    // Each change waits 500 ms, then runs only if no newer text has arrived. For
                    // example, typing "ab" and then "abc" within that time makes the "ab"
                    // coroutine see `searchFor` as "abc" and return, so only "abc" is searched.
                    delay(500)
                    if (searchText != searchFor) return@launch

                    contactViewModel.searchAllContacts(searchFor)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                p0?.apply {
                    // Clearing the field restores the full contact list at once. The change to ""
                    // still schedules a search for "" that runs 500 ms later.
                    if (length == 0) {
                        binding.layoutEmpty.ctlEmptyContainer.isVisible =
                            mainSdkViewModel.listContact.value()!!.isEmpty()
                        contactAdapter.setData(mainSdkViewModel.listContact.value()!!, lifecycleScope)
                    }
                }
            }
        })
    }

    override fun setupTheme() {
        // These views receive the theme colour, and the three icons among them also get the
        // sub-background colour below.
        themeHelperImpl.setThemeColorForViews(
            arrayOf(
                binding.tvGroupChat,
                binding.ivGroupChat,
                binding.tvSecretChat,
                binding.ivSecretChat,
                binding.icClose,
                binding.ivCreateChannel,
                binding.tvCreateChannel,
                binding.layoutEmpty.tvEmpty
            )
        )
        themeHelperImpl.setThemeColorForSubBackground(
            arrayOf(
                binding.ivGroupChat,
                binding.ivSecretChat,
                binding.ivCreateChannel
            )
        )

        // This styles the empty-state button and image so they match the theme.
        themeHelperImpl.setButtonBackgroundAndText(binding.layoutEmpty.btnEmpty)
        themeHelperImpl.setColorForEmptyView(binding.layoutEmpty.ivEmpty)
    }

}
