/*
 * Stores one search-contact entity through the view model's contact repository.
 */
package com.pribelia.full.ui.main.contact

import com.pribelia.lite.entity.database.contact.DbSearchContactEntity

suspend fun ContactViewModel.saveSearchContactScope(dbSearchContact: DbSearchContactEntity) {
    contactRepository.saveSearchContact(dbSearchContact)
}
