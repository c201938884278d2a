package com.pribelia.full.ui.main.contact

/**
 * listContact is handed to the repository as given.
 */
suspend fun ContactViewModel.saveContactToDbScope(listContact: List<ContactEntity>) {
    contactRepository.saveLocalContact(listContact)
}
