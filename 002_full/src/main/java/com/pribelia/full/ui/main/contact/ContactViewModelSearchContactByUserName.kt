/*
 * Searches contacts by username, posting local matches at once for short queries and otherwise
 * merging server results into them.
 */
package com.pribelia.full.ui.main.contact

import com.pribelia.full.ui.main.contact.adapter.RecentSearchAdapter

suspend fun ContactViewModel.searchContactByUserName(username: String) {
    getCacheData(true)

    val result = mutableListOf<RecentSearchAdapter.SubNeItem>()

    // Registered matches go first, then unregistered ones; a missing cache gives an empty local
    // list.
    val searchByNames = cacheContact?.let { searchContactFromName(username, it) } ?: mutableListOf()
    // Add all registered
    searchByNames.filter { it.isRegistered == true }.let {
        result.addAll(getSearchContactResult(it))
    }

    // Add all not registered
    searchByNames.filter { it.isRegistered == false }.let {
        result.addAll(getSearchUserInPersonalContactResult(it))
    }

    // return local result if the length < 5
    if (username.trim().length < 5) {
        searchContacts.postEvent(result)
        return
    }

    contactRepository.searchContactFromServerByUserName(username).collect(
        ContactUserNameCollector(this, result)
    )
}
