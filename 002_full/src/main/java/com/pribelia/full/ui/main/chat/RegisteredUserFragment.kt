/*
 * A bottom dialog that lists registered users in a recycler view and, when its data is
 * initialised, asks the activity-scoped MainSdkViewModel to sync the contact list from the server.
 * The base class is given ContactViewModel, and the sync goes through the separate activity-level
 * view model.
 */
package com.pribelia.full.ui.main.chat

import androidx.fragment.app.activityViewModels
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKBottomDialog
import com.pribelia.full.databinding.FragmentRegisteredUserBinding
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.chat.adapter.RegisteredUserAdapter
import com.pribelia.full.ui.main.contact.ContactViewModel
import com.pribelia.lite.define.SyncType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegisteredUserFragment :
    Hilt_RegisteredUserFragment(
        R.layout.fragment_registered_user,
        ContactViewModel::class.java,
    ) {

    private lateinit var registeredUserAdapter: RegisteredUserAdapter

    companion object {
        const val TAG = "_RegisteredUserFragment"
    }

    override fun initViews() {
        registeredUserAdapter = RegisteredUserAdapter { item, view, position ->

        }
        // The adapter is created and attached in initViews, so it exists before any data is shown.
        binding.recyclerView.adapter = registeredUserAdapter
    }

    override fun initData() {
        mainSdkViewModel.syncContact(SyncType.LIST_SYNC_SERVER)
    }

    override fun setupTheme(){

    }
    override fun setViewModel(): Int = BR.viewModel
    override fun setLayoutHeight(): Int = 4
    /**
     * This view model is shared with the hosting activity through activityViewModels. It is
     * resolved lazily on first access, so initData can use it even though it is declared later.
     */
    private val mainSdkViewModel : MainSdkViewModel by activityViewModels()



}
