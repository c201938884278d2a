/*
 * Runs loadRecentContactsSearch inside a supervisorScope, suspending until it completes.
 */
package com.pribelia.full.ui.main.contact

import kotlinx.coroutines.supervisorScope

suspend fun ContactViewModel.searchRecentContacts() = supervisorScope {
    loadRecentContactsSearch()
}
