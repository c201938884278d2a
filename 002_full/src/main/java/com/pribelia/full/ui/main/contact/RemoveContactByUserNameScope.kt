/*
 * Asks the repository to remove a contact by user name, routing the outcome through a
 * RemoveContactCallback.
 */
package com.pribelia.full.ui.main.contact

suspend fun ContactViewModel.removeContactByUserNameScope(userName: String, contactId: Long, callbackResult: (Boolean, String) -> Unit) {
    contactRepository.removeContactByUserName(
        userName,
        RemoveContactCallback(this, contactId, callbackResult)
    )
}
