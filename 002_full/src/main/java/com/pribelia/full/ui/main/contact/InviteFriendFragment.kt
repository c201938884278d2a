/*
 * Shows a bottom dialog that lists contacts not yet registered, filters them by search text, and
 * sends one SMS intent to every ticked contact. The view model's contact list flow fills the
 * adapter in initData. The adapter's check callback adds or removes entries in neContacts. Each
 * change refreshes the count label and the invite button through changeInviteCount. The collector
 * in initData writes into the lateinit inviteFriendAdapter, so initViews must have assigned it
 * first.
 */
package com.pribelia.full.ui.main.contact

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKBottomDialog
import com.pribelia.full.databinding.PopupInviteFriendBinding
import com.pribelia.full.ui.main.contact.adapter.InviteFriendAdapter
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InviteFriendFragment: Hilt_InviteFriendFragment(R.layout.popup_invite_friend, ContactViewModel::class.java) {

    companion object {
        const val TAG = "_InviteFriendFragment"
    }

    lateinit var inviteFriendAdapter: InviteFriendAdapter

    /**
     * Ticked contacts in tick order; adding does not check for duplicates, while removal matches
     * on phone.
     */
    private val neContacts = mutableListOf<NeUser>()

    /**
     * Removes only the first entry whose phone equals the given one, then updates the count; if
     * nothing matches, the list and the count stay unchanged.
     */
    private fun removeNeContact(neContact: NeUser, position: Int = 0) {
        for (i in 0 until neContacts.size) {
            if (neContacts[i].phone == neContact.phone) {
                neContacts.removeAt(i)
                changeInviteCount(neContacts.size)
                break
            }
        }
    }

    private fun addNeContact(neContact: NeUser) {
        neContacts.add(neContact)
        changeInviteCount(neContacts.size)
    }

    override fun setLayoutHeight(): Int {
        return 4
    }

    override fun setViewModel(): Int {
        return BR.viewModel
    }

    override fun initViews() {
        // Called before any tick, so the title shows 0 and the invite button starts hidden.
        changeInviteCount(neContacts.size)

        binding.toolbarInfo.setColorTextLeft(ContextCompat.getColor(requireContext(), R.color.color_sub_text_3))
        binding.toolbarInfo.setColorTextRight(ContextCompat.getColor(requireContext(), R.color.color_sub_text_3))
        binding.toolbarInfo.setColorTextTitle(ContextCompat.getColor(requireContext(), R.color.color_sub_text))

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The second callback mirrors the checkbox state into neContacts, the third opens the
        // invite for one contact through the view model, and the fourth shows the maximum-invite
        // error when the adapter raises it.
        inviteFriendAdapter = InviteFriendAdapter({ _, _, _ ->

        }, { neContact, _, isCheck ->
            if(isCheck) {
                addNeContact(neContact)
            } else {
                removeNeContact(neContact)
            }
        }, { phoneNumber, name ->
            viewModel.openInviteFriend(name, phoneNumber)
        }, {
            DialogUtil.showError(requireContext(), R.string.message_maximum_invite_friends, R.string.popup_confirm, cancelable = false, themeHelperImpl = themeHelperImpl)
        }, themeHelperImpl)
        binding.recyclerView.adapter = inviteFriendAdapter

        binding.toolbarInfo.setOnLeftClickListener {
            dismiss()
        }

        binding.layoutSearch.icClear.clickDebounce {
            binding.layoutSearch.editSearch.setText("")
        }

        // Holds the latest trimmed query and is shared by the watcher and the coroutines it
        // launches.
        var searchFor = ""
        binding.layoutSearch.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchText = s.toString().trim()
                // Ignores edits that only change surrounding whitespace, e.g. "ann " after "ann"
                // trims to the same query.
                if (searchText == searchFor)
                    return
                searchFor = searchText

                // Each change launches a coroutine that waits 500 ms and filters only if no newer
                // text arrived meanwhile; typing "a" then "an" within 500 ms filters once, for
                // "an".
                lifecycleScope.launch {
                    delay(500) // debounce timeOut
                    if (searchText != searchFor)
                        return@launch

                    inviteFriendAdapter.filter(searchFor, lifecycleScope)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.tvInviteFriend.clickDebounce {
            // With nothing ticked the button only closes the dialog and sends no SMS.
            if(neContacts.isEmpty()) {
                dismiss()
            } else {
                // Joins phones with ";" and no trailing separator, e.g. 111 and 222 give
                // "111;222".
                var phoneUsers = ""
                for (i in 0 until neContacts.size) {
                    phoneUsers += if(i == neContacts.size - 1) {
                        "${neContacts[i].phone}"
                    } else {
                        "${neContacts[i].phone};"
                    }

                }
                AppUtils.sendSMSIntent(phoneUsers,requireContext())
                dismiss()
            }
        }
    }

    override fun initData() {
        viewModel.getListContactNotRegister()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and stops below it; only
            // Success results with non-null data replace the adapter contents.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.listContactNotRegister.events.collect {
                        if (it is ResultData.Success) {
                            it.data?.let { it1 -> inviteFriendAdapter.setData(it1.toMutableList(), lifecycleScope) }
                        }
                    }
                }
            }
        }
    }

    override fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(binding.tvInviteFriend)
    }

    /**
     * The title always shows the count; the button is hidden at zero, otherwise it shows the
     * plural text chosen by count, e.g. the form for 2 when two contacts are ticked.
     */
    private fun changeInviteCount(count: Int) {
        binding.toolbarInfo.setTextRight(String.format(requireContext().resources.getString(R.string.str_invite_friend_count), count))
        if (count == 0){
            binding.tvInviteFriend.visibility = View.GONE
        }
        else{
            binding.tvInviteFriend.text =   resources.getQuantityString(R.plurals.btn_invite_friend_count, count, count)
            binding.tvInviteFriend.visibility = View.VISIBLE
        }
    }
}
