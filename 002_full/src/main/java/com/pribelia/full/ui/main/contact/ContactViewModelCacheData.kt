package com.pribelia.full.ui.main.contact

suspend fun ContactViewModel.loadCacheData(isForce: Boolean) {
    if (isForce) {
        cacheContact = this.contactRepository.getLocalContacts()
    } else {
        if (cacheContact == null)
            cacheContact = this.contactRepository.getLocalContacts()
    }
    // Groups are loaded once and kept; isForce reloads only contacts.
    if (cacheGroup == null)
        cacheGroup = this.contactRepository.getGroupDb()
}
