/*
 * Hands a contact entity list to the repository's saveLocalContact for local storage.
 */
package com.pribelia.full.ui.main.contact

import com.pribelia.lite.entity.database.contact.DbContactEntity

suspend fun ContactViewModel.saveContactToDbScope(listContact: List<DbContactEntity>) {
    contactRepository.saveLocalContact(listContact)
}
