/*
 * Sends one contact entry built from the phone and name to contactRepository. For each boolean the
 * returned flow emits, it posts the contact id and deletes the contact locally, reporting true
 * only when both steps succeed.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.contact.ContactInfo

internal suspend fun GroupViewModel.deletedContactLaunch(
    contactPhone: String,
    contactName: String,
    contactId: Long,
    callbackResult: (Boolean) -> Unit,
) {
    val deletedInfo = ContactInfo(contactPhone, contactName, 1)
    contactRepository.sendPhoneContacts("", 0, mutableListOf(deletedInfo)).collect {
        if (it) {
            // This is posted even if the local delete below then fails.
            userDeleted.postEvent(contactId)
            if (getDbManager.deletedContact(contactId) == true) {
                callbackResult.invoke(true)
            } else {
                callbackResult.invoke(false)
            }
        } else {
            callbackResult.invoke(false)
        }
    }
}
