/*
 * Fetches recent-contact users for the given limit and posts that list to recentContacts.
 */
package com.pribelia.full.ui.main.contact

internal suspend fun ContactViewModel.loadRecentlyContact(limit: Long) {
    val listNeUser = contactRepository.getListUserFromRecentContact(limit)
    recentContacts.postEvent(listNeUser)

}
