/*
 * Drives a contact search screen that shows recent contacts and recent searches, runs a delayed
 * search while the user types, and opens chats, sends SMS invites or clears the search history.
 * initViews builds the two list adapters, whose click callbacks save a search record and open a
 * chat through the view model. initData requests the first lists and attaches the text watcher
 * that delays the search. syncEvent collects the view model's event streams while the view is
 * started and pushes each list into the adapters. The searchFor field is shared state: the watcher
 * writes it, the delayed coroutine checks it, and every adapter update receives it.
 */
package com.pribelia.full.ui.main.contact

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pribelia.base.chat.android_utils.KeyboardUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.getThemeColor
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKDataFragment
import com.pribelia.full.databinding.FragmentContactSearchBinding
import com.pribelia.full.ui.main.contact.adapter.RecentContactAdapter
import com.pribelia.full.ui.main.contact.adapter.RecentSearchAdapter
import com.pribelia.lite.entity.database.contact.DbSearchContactEntity
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

/**
 * Passes its layout and ContactViewModel to the base class; binding, viewModel and themeHelperImpl
 * are inherited from it, and binding is cast to FragmentContactSearchBinding at each use.
 */
@AndroidEntryPoint
class ContactSearchFragment :
    Hilt_ContactSearchFragment(R.layout.fragment_contact_search, ContactViewModel::class.java) {
    private lateinit var recentContactAdapter: RecentContactAdapter
    private lateinit var recentSearchAdapter: RecentSearchAdapter
    /**
     * Last text the search watcher accepted. It starts empty, so a change that leaves the field
     * empty before anything is typed is ignored.
     */
    private var searchFor = ""

    /** The pending debounced search; replaced on every keystroke. */
    private var job: Job = SupervisorJob()

    override fun setViewModel(): Int = BR.viewModel

    /**
     * Sets the search header height from the dp_88 dimension, converted to pixels and truncated to
     * Int. It also hides the empty view's image and button, so only its container is toggled
     * later.
     */
    override fun initViews() {
        (binding as FragmentContactSearchBinding).searchHeader.vExpand.isVisible = true
        (binding as FragmentContactSearchBinding).searchHeader.rlSearchHeader.layoutParams.height =
            requireContext().resources.getDimension(R.dimen.dp_88).toInt()

        (binding as FragmentContactSearchBinding).rcvRecentlyContact.setHasFixedSize(true)
        // A tapped recent contact is stored as a search record before the one-to-one chat is
        // opened.
        recentContactAdapter = RecentContactAdapter { neContact, _, _ ->
            saveSearchContactToDB(neContact)
            viewModel.startOneByOneChat(neContact)
        }
        (binding as FragmentContactSearchBinding).rcvRecentlyContact
            .setAdapter(recentContactAdapter)

        (binding as FragmentContactSearchBinding).rcvRecentlySearch.setHasFixedSize(true)
        // Every item click in the search list goes through these callbacks. contactClick stores a
        // record only when isSave is true. The two save callbacks both call actionSearch. An
        // invite is skipped when the contact has no phone.
        recentSearchAdapter = RecentSearchAdapter(
            null,
            contactClick = { neContact, isSave ->
                neContact?.let { contact ->
                    if (isSave) {
                        saveSearchContactToDB(contact)
                        viewModel.startOneByOneChat(contact)
                    } else {
                        viewModel.startOneByOneChat(contact)
                    }
                }
            },
            groupClick = {
                it?.let { group ->
                    val searchContactEntity = DbSearchContactEntity().apply {
                        // toLongOrNull turns a non-numeric group id such as "g12" into null, so
                        // the record is still saved, with no member id.
                        memberId = group.id?.toLongOrNull()
                        memberAvatar = group.getDisplayAvatar
                        memberUserName = group.getDisplayName
                        time = System.currentTimeMillis()
                    }
                    viewModel.saveSearchContact(searchContactEntity)
                    viewModel.openChat(group)
                }
            },
            inviteFriendClick = {
                it.phone?.let { phoneNumber ->
                    AppUtils.sendSMSIntent(phoneNumber, requireContext())
                }
            },
            saveRegisterContactClick = {
                viewModel.actionSearch(it)
            },
            saveLocalContact = {
                viewModel.actionSearch(it)
            },
            themeHelperImpl = themeHelperImpl
        )
        (binding as FragmentContactSearchBinding).rcvRecentlySearch
            .setAdapter(recentSearchAdapter)

        (binding as FragmentContactSearchBinding).layoutEmpty.ivEmpty.isGone = true
        (binding as FragmentContactSearchBinding).layoutEmpty.btnEmpty.isGone = true
    }

    override fun initData() {
        // Requests the recent contacts with the argument 10 and the recent searches. Their results
        // arrive later through the streams collected in syncEvent.
        viewModel.getRecentlyContact(10)
        viewModel.getRecentContactsSearch()

        (binding as FragmentContactSearchBinding).searchHeader.editText
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, st: Int, bef: Int, count: Int) {
                    val search = s.toString()
                    // Text equal to the last accepted value does not restart the timer, so
                    // repeated change callbacks with the same text cause no new search.
                    if (search == searchFor) return
                    searchFor = search
                    // Cancel the search still waiting from the previous keystroke before
                    // launching a new one.
                    job.cancel()
                    // Search only once the text has stayed unchanged for 500 ms
                    job = viewLifecycleOwner.lifecycleScope.launch {
                        // Example: typing "a", then "ab" within 500 ms cancels the "a" job, so
                        // only "ab" is searched, 500 ms after the last key. The job runs in the
                        // view lifecycle scope, so it is cancelled when the view is destroyed.
                        delay(500)
                        // Second guard: if searchFor changed while this job waited, it exits
                        // without searching.
                        if (search != searchFor) return@launch
                        searchLocalContact(searchFor)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        (binding as FragmentContactSearchBinding).flowRecent.visibility = View.VISIBLE
    }

    override fun syncEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector below is cancelled when the view stops and relaunched when it starts
            // again, so updates reach the adapters only while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.recentContacts.events.collect {
                        recentContactAdapter.display(it)
                    }
                }

                launch {
                    // The delete-all button is hidden when the history is empty, and the list is
                    // drawn with the current query text.
                    viewModel.recentContactsSearch.events
                        .collect {
                            (binding as FragmentContactSearchBinding).btnDeleteAll.isGone =
                                it.isEmpty()
                            recentSearchAdapter.setData(
                                it,
                                searchFor,
                                lifecycleScope
                            )

                        }
                }
                launch {
                    viewModel.searchContacts
                        .events.collect {
                            // The empty view is shown for a null or empty result. Search results
                            // and recent searches both feed recentSearchAdapter, so whichever
                            // stream emits last sets the list.
                            if (it.isNull().not() && it.isNotEmpty()) {
                                (binding as FragmentContactSearchBinding).layoutEmpty.ctlEmptyContainer.isGone =
                                    true
                            } else (binding as FragmentContactSearchBinding).layoutEmpty.ctlEmptyContainer.isVisible =
                                true
                            recentSearchAdapter.setData(it, searchFor, lifecycleScope)
                        }
                }

                launch {
                    viewModel.refreshSearchData.events.collect {
                        // Each string emitted here marks items in the search list whose phone
                        // matches it.
                        updateAddedContact(it)
                    }
                }
            }
        }

        (binding as FragmentContactSearchBinding).searchHeader.editText
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, st: Int, bef: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The clear icon shows only while the field holds text. Clearing it triggers
                    // the search watcher, which restores the recent lists after the delay.
                    s?.let {
                        (binding as FragmentContactSearchBinding).searchHeader.imgClear.isVisible =
                            it.isNotEmpty()
                    }
                }
            })

        (binding as FragmentContactSearchBinding).searchHeader.imgClear.clickDebounce {
            (binding as FragmentContactSearchBinding).searchHeader.editText.setText("")
        }


        (binding as FragmentContactSearchBinding).btnDeleteAll.clickDebounce {
            // On success the list is emptied and the button is hidden from a coroutine on the main
            // dispatcher. On error nothing changes.
            viewModel.deleteContactSearch(object : CallbackResult<Boolean> {
                override fun callBackSuccess(isSuccess: Boolean) {
                    recentSearchAdapter.setData(emptyList(), lifecycleScope = lifecycleScope)
                    MainScope().launch {
                        (binding as FragmentContactSearchBinding).btnDeleteAll.isGone = true
                    }
                }

                override fun callBackError(error: String?) {
                }
            })
        }

        (binding as FragmentContactSearchBinding).searchHeader.layoutCancel.clickDebounce {
            // Hides the keyboard before leaving the screen.
            KeyboardUtils.hideSoftInput(it)
            viewModel.back()
        }
        (binding as FragmentContactSearchBinding).layoutEmpty.btnEmpty.clickDebounce { }
    }

    /**
     * Non-empty text hides the recent and delete sections and queries contacts by user name. Empty
     * text brings those sections back, hides the empty view and reloads the search history.
     */
    private fun searchLocalContact(filter: String) {
        if (filter.isNotEmpty()) {
            (binding as FragmentContactSearchBinding).flowDelete.isGone = true
            (binding as FragmentContactSearchBinding).flowRecent.isGone = true
            viewModel.getContactByUserName(filter)
        } else {
            (binding as FragmentContactSearchBinding).flowDelete.isVisible = true
            (binding as FragmentContactSearchBinding).flowRecent.isVisible = true
            (binding as FragmentContactSearchBinding).layoutEmpty.ctlEmptyContainer.isGone = true
            viewModel.getRecentContactsSearch()
        }
    }


    /**
     * Themes the header and the empty-view button and image. The button first gets a tint from the
     * main theme color, then setButtonBackgroundAndText is applied to it.
     */
    override fun setupTheme() {
        themeHelperImpl.setHeaderTheme((binding as FragmentContactSearchBinding).searchHeader.rlSearchHeader)

        themeHelperImpl.setThemeColorForViews(
            (binding as FragmentContactSearchBinding).layoutEmpty.btnEmpty
        )

        (binding as FragmentContactSearchBinding).layoutEmpty.btnEmpty.backgroundTintList =
            ColorStateList.valueOf(getThemeColor(themeHelperImpl.getMainColor()))
        themeHelperImpl.setButtonBackgroundAndText((binding as FragmentContactSearchBinding).layoutEmpty.btnEmpty)
        themeHelperImpl.setColorForEmptyView((binding as FragmentContactSearchBinding).layoutEmpty.ivEmpty)
    }

    private fun saveSearchContactToDB(neContact: NeUser) {
        // Each saved record takes the current time, along with the user's id, avatar, phone and
        // username.
        val dbSearchContact = DbSearchContactEntity().apply {
            memberId = neContact.id
            time = System.currentTimeMillis()
            memberAvatar = neContact.avatar
            memberPhone = neContact.getPhone
            memberUserName = neContact.username
        }
        viewModel.saveSearchContact(dbSearchContact)
    }

    /**
     * Rebuilds the search list in order, replacing each item whose user phone equals the argument
     * with a type 1 item for the same user. Items without a user compare as null and are kept
     * unchanged.
     */
    private fun updateAddedContact(userNameOfUserAdded: String) {
        val newListSearch = mutableListOf<RecentSearchAdapter.SubNeItem>()
        recentSearchAdapter.getData.map {
            if (it._neUser?.getPhone == userNameOfUserAdded) {
                newListSearch.add(
                    RecentSearchAdapter.SubNeItem(it._neUser, _type = 1)
                )
            } else newListSearch.add(it)
        }
        recentSearchAdapter.display(newListSearch)
    }
}
