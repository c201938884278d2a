/*
 * Flags the toolbar contact as new whenever the chat user is missing from the latest
 * registered-contact list.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.full.ui.main.contact.ContactUtils

internal suspend fun BaseChatFragment.observeRegisteredContacts() = mainSdkViewModel
    .listRegisteredContact.collect { list ->
        neUser?.id?.let {
            binding.toolbar.isNewContact(!ContactUtils.hasAddedFriend(it, list.toMutableList()))
        }
    }
