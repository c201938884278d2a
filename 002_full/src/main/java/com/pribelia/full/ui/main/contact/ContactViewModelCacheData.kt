/*
 * Fills the view model's contact and group caches from the database; isForce reloads contacts,
 * while groups load only when absent.
 */
package com.pribelia.full.ui.main.contact

suspend fun ContactViewModel.loadCacheData(isForce: Boolean) {
    if (isForce) {
        cacheContact = this.contactRepository.getAllContactsDb()
    } else {
        if (cacheContact == null)
            cacheContact = this.contactRepository.getAllContactsDb()
    }
    if (cacheGroup == null)
        cacheGroup = this.groupRepository.getDBAllGroupOfUser()
}
