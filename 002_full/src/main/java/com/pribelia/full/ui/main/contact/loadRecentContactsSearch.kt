/*
 * Builds recent-search items from the repository's searched-contact users and posts the whole list
 * as one event on recentContactsSearch.
 */
package com.pribelia.full.ui.main.contact

import com.pribelia.full.ui.main.contact.adapter.RecentSearchAdapter
import com.pribelia.lite.entity.ui.user.NeUser

// Maps the searched users to recent-search items, copying only the basic profile fields.
internal suspend fun ContactViewModel.loadRecentContactsSearch() {

    recentContactsSearch.postEvent(
        contactRepository.getListUserFromSearchContacts().map {
            RecentSearchAdapter.SubNeItem(
                _neUser = NeUser().also { user ->
                    user.id = it.id
                    user.username = it.username
                    user.email = it.email
                    user.phone = it.getPhone
                    user.avatar = it.avatar
                },
                _type = 1
            )

        }
    )
}
