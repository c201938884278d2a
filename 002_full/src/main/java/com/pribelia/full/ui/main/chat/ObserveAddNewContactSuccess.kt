/*
 * Suspends while collecting added-contact events; each clears the toolbar's new-contact flag on
 * the main thread and updates neGroup.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.full.databinding.FragmentBaseChatBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal suspend fun BaseChatFragment.observeAddNewContactSuccess() {
    contactViewModel.addNewContactSuccess.events
        .collect { contact ->
            MainScope().launch {
                (binding as FragmentBaseChatBinding).toolbar.isNewContact(false)
            }
            // Only the member whose id matches is undeleted; if no member matches or members is
            // null, nothing changes.
            neGroup.members?.firstOrNull { it.id == contact.id }?.let { neMember ->
                neMember.deleted = false
            }
        }
}
