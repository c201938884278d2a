/*
 * Asks the repository to add a contact by user name; AddContactByUserNameCallback reports the
 * outcome and, on success, updates local data.
 */
package com.pribelia.full.ui.main.contact

internal suspend fun ContactViewModel.addContactByUserNameAndCollect(
    userName: String,
    fullName: String,
    callbackResult: (Boolean, String) -> Unit
) {
    contactRepository.addContactByUserName(
        userName,
        fullName,
        AddContactByUserNameCallback(
            viewModel = this,
            callbackResult = callbackResult,
            userName = userName
        )
    )
}
