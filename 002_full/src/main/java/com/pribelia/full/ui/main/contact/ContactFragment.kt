/*
 * Shows the user's contacts, sorted by name or by time, with each list passed through the
 * fragment's view model for blocked-contact filtering before it reaches the adapter. Contact data,
 * screen states, online statuses and block updates come from the activity-scoped MainSdkViewModel.
 * The latest raw list is kept in listContact so that a new sort choice, a removal or a block
 * update can be re-filtered without waiting for a new sync. The sort key lives in the shared
 * ContactUtils.sortSelectedKey, which is read when the spinner is built and written whenever the
 * user picks a sort. contactAdapter is lateinit and assigned in initViews, so the collectors and
 * callbacks that use it assume initViews has already run.
 */
package com.pribelia.full.ui.main.contact

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pribelia.base.chat.base.BaseDataFragment
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.type.ScreenState
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.FragmentContactBinding
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.contact.adapter.ContactAdapter
import com.pribelia.full.utils.DialogUtil
import com.pribelia.full.widget.EmptyView
import com.pribelia.lite.define.SyncType
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ContactFragment(isHideToolbar: Boolean = false) :
    Hilt_ContactFragment(
        R.layout.fragment_contact, ContactViewModel::class.java
    ) {
    // Kept in the arguments, so a copy that the system recreates through the no-argument
    // constructor still hides the toolbar.
    init { arguments = bundleOf("isHideToolbar" to isHideToolbar) }
    /**
     * Read from the arguments on every access; missing arguments or a missing key give false.
     */
    private val isHideToolbar get() = arguments?.getBoolean("isHideToolbar") == true

    lateinit var contactAdapter: ContactAdapter

    /**
     * Scoped to the host activity, so any fragment of that activity asking for this type gets the
     * same instance and the same streams.
     */
    private val mainSdkViewModel: MainSdkViewModel by activityViewModels()

    /**
     * Latest unfiltered list from the sync stream. It starts empty, and initViews uses that
     * emptiness to decide whether to request a sync.
     */
    private var listContact = listOf<NeUser>()

    override fun setViewModel() = BR.viewModel

    override fun initViews() {
        if (isHideToolbar) {
            binding.toolbar.isGone = true
        }
        // A blank key falls back to name sorting. The spinner maps only "SORT_BY_NAME" to position
        // 0, so any other key selects position 1.
        if (ContactUtils.sortSelectedKey.isBlank()) {
            ContactUtils.sortSelectedKey = "SORT_BY_NAME"
        }
        // The fragment instance outlives its view, so a recreated view that already holds a list
        // skips this sync.
        if (listContact.isEmpty()) {
            mainSdkViewModel.syncData()
        }
        // The first four callbacks handle an item click, two call actions that differ only in
        // checkCall's boolean, and removal. Each action callback does nothing when the contact has
        // no id.
        contactAdapter = ContactAdapter(
            { item, _, _ ->
                val contact = item.itemUser?._neContact
                Logger.d("ne contact clicked = $contact")
                if (contact != null) {
                    viewModel.startOneByOneChat(contact)
                } else
                    showSnackBar(R.string.cant_start_chat)
            },
            {
                it.id?.let { id -> checkCall(id, false) }
            },
            {
                it.id?.let { id -> checkCall(id, true) }
            },
            { neContact, position ->
                neContact.id?.let {
                    viewModel.removeContactByUserName(it, neContact.getPhone.orEmpty()) { isSuccess, error ->
                        if (isSuccess) {
                            // The local copy is filtered by phone, so every entry whose phone
                            // equals the removed one is dropped. If both phones are null, they
                            // compare equal and are dropped as well.
                            val newList =
                                listContact.filter { it.getPhone != neContact.getPhone }.toList()
                            listContact = newList
                            // The shortened list is re-filtered and re-sorted with the current
                            // key, and then a server sync is requested.
                            checkBlockedUser(newList, ContactUtils.sortSelectedKey)
                            mainSdkViewModel.syncContact(SyncType.LIST_SYNC_SERVER)
                        } else {
                            // The error dialog touches UI, so it is launched on the main
                            // dispatcher, in the fragment's scope: a fragment already destroyed
                            // shows none.
                            lifecycleScope.launch {
                                DialogUtil.showError(
                                    requireContext(),
                                    error,
                                    R.string.text_error_remove_contact
                                )
                            }
                        }
                    }
                }
            },
            "MAIN",
            { _: Boolean -> }
        )
        binding.recyclerView.adapter = contactAdapter
        binding.swipeLayout.setOnRefreshListener {
            // The spinner is cleared at once and does not wait for the address-book sync to
            // finish.
            binding.swipeLayout.isRefreshing = false
            mainSdkViewModel.forceSyncAddressBookContact()
        }
        if (preferencesHelperImpl.sdkConfig?.appId == 17) {
            binding.toolbar.hideActionRight()
        }
        binding.emptyView.newActionListener = object : EmptyView.NewActionListener {
            override fun onStartNewAction() {
            }
        }
        initSpinnerSortContact()
        // A cached UI list, if the view model holds one, fills the adapter immediately, so the
        // list appears before the stream emits again.
        viewModel.cacheContactUI?.let {
            contactAdapter.swapData(it)
        }
    }

    private fun initSpinnerSortContact() {
        val spinnerAdapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.contact_sort,
            android.R.layout.simple_spinner_item
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.sortContactSpinner.adapter = spinnerAdapter
        // The mapping assumes that entry 0 of the sort array is the name option.
        binding.sortContactSpinner.setSelection(
            if (ContactUtils.sortSelectedKey == "SORT_BY_NAME") 0 else 1,
            false
        )
        binding.sortContactSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?, position: Int, id: Long
                ) {
                    // Position 0 selects name sorting, and any other position selects time
                    // sorting. The stored list is then re-filtered in that order.
                    ContactUtils.sortSelectedKey = if (position == 0) {
                        "SORT_BY_NAME"
                    } else {
                        "SORT_BY_TIME"
                    }
                    checkBlockedUser(listContact, ContactUtils.sortSelectedKey)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        // The arrow and the whole sort row both open the spinner's dropdown.
        binding.sortContactSpinnerArrow.clickDebounce {
            binding.sortContactSpinner.performClick()
        }
        binding.llSort.clickDebounce { binding.sortContactSpinner.performClick() }
    }

    override fun initData() {
        // Requests a server list sync 100 ms later, on a scope outside the fragment's lifecycle.
        MainScope().launch {
            delay(100)
            mainSdkViewModel.syncContact(SyncType.LIST_SYNC_SERVER)
        }
    }

    override fun syncEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors start when the view reaches STARTED and are cancelled when it drops
            // below it. They relaunch on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mainSdkViewModel.listContact.state.collect {
                        listContact = it
                        checkBlockedUser(listContact, ContactUtils.sortSelectedKey)
                    }
                }
                launch {
                    mainSdkViewModel.contactScreenState.events.collect {
                        // An EMPTY state is applied only while the adapter holds no items, so it
                        // never hides a list already shown. Every other state is applied directly.
                        if (it.state == ScreenState.EMPTY) {
                            if (contactAdapter.itemCount == 0) {
                                binding.emptyView.setScreenState(it)
                            }
                        } else {
                            binding.emptyView.setScreenState(it)
                        }
                    }
                }
                launch {
                    mainSdkViewModel.userStatus.events.collect {
                        contactAdapter.updateUsersStatus(it)
                    }
                }
                launch {
                    viewModel.inviteFriend.events.collect {
                        // Each invite event is turned into an SMS intent.
                        AppUtils.sendSMSIntent(it, requireContext())
                    }
                }
                launch {
                    viewModel.contactChange.events.collect {
                        // Only a true change event forces an address-book sync.
                        if (it) {
                            mainSdkViewModel.forceSyncAddressBookContact()
                        }
                    }
                }
                launch {
                    callEvent()
                }
                launch {
                    mainSdkViewModel.updateContactsBlocked.events.collect {
                        // The blocker ids are only logged.
                        val listUsers = it?.blockers?.map { user -> user.id }?.toList()
                        Logger.d("DDD: isUpdateContactsBlocked = $listUsers")
                        // A null group ends this emission without re-filtering. Otherwise the
                        // stored list is re-filtered against the new block data.
                        updateBlockedUser(listContact, ContactUtils.sortSelectedKey, it ?: return@collect)
                    }
                }
            }
        }
        binding.toolbar.setOnRightClickListener {
        }
        binding.toolbar.setOnLeftClickListener {
            // The contact container is made visible before the search opens.
            binding.flContactContainer.isVisible = true
            viewModel.openSearch()
        }
        binding.llInvite.clickDebounce {
            viewModel.openInvite()
        }
    }

    override fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(
            binding.imgChooseAvatar,
            binding.tvInviteFiend,
            binding.toolbar
        )
        if (themeHelperImpl.isDarkMode()) {
            binding.toolbar.buttonLeft
        }
        themeHelperImpl.setThemeColorForSubBackground(binding.imgChooseAvatar)
        if (themeHelperImpl.isDarkMode()) {
            themeHelperImpl.setThemeColorForViews(
                binding.toolbar.buttonLeft,
                binding.toolbar.buttonRight
            )
        }
    }

    /**
     * The view model filters and sorts, then calls back with the result. The cached statuses are
     * reapplied to the new items, and this is skipped when none have been cached.
     */
    private fun checkBlockedUser(listUser: List<NeUser>, sortSelected: String) {
        viewModel.filterContactHasBlocked(listUser, sortSelected) {
            contactAdapter.swapData(it)
            if (mainSdkViewModel.cacheUsersStatus.isNotEmpty()) {
                contactAdapter.updateUsersStatus(mainSdkViewModel.cacheUsersStatus)
            }
        }
    }

    /**
     * Same flow as checkBlockedUser, except the view model also receives the updated block group.
     */
    private fun updateBlockedUser(
        listUser: List<NeUser>,
        sortSelected: String,
        updateGroup: NeGroup
    ) {
        viewModel.updateContactHasBlocked(listUser, sortSelected, updateGroup) {
            contactAdapter.swapData(it)
            if (mainSdkViewModel.cacheUsersStatus.isNotEmpty()) {
                contactAdapter.updateUsersStatus(mainSdkViewModel.cacheUsersStatus)
            }
        }
    }

    companion object {
        const val TAG = "_ContactFragment"
    }


}
