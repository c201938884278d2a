/*
 * Adds a contact through the repository and hands each emitted response to
 * AddContactResultCollector, which reports into the given callback.
 */
package com.pribelia.full.ui.main.contact

import com.pribelia.lite.network.model.response.RegisterContact
import com.pribelia.lite.util.CallbackResult

internal suspend fun ContactViewModel.addContactAndCollect(
    name: String,
    phone: String,
    callbackResult: CallbackResult<RegisterContact>
) {
    contactRepository
        .addContact(name, phone)
        .collect(AddContactResultCollector(callbackResult))
}
