/*
 * Reloads cached contacts from the database, waits 500 ms, then posts the user name to
 * refreshSearchData.
 */
package com.pribelia.full.ui.main.contact

import kotlinx.coroutines.delay

internal suspend fun ContactViewModel.refreshSearchContacts(userName: String) {
    cacheContact = contactRepository.getAllContactsDb()
    delay(500)
    refreshSearchData.postEvent(userName)
}
