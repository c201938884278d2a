package com.pribelia.full.ui.main.group

import com.pribelia.full.R
import com.pribelia.lite.define.SyncType
import com.pribelia.lite.entity.ui.user.NeUser

/**
 * Handles the result of deleting a contact: on success resyncs the contacts and opens the
 * one-to-one chat with the deleted user, otherwise shows an error and goes back.
 */
internal class DeleteContactResultHandler(
    private val fragment: EditInfoFragment,
    private val deletedUser: NeUser
) : (Boolean) -> Unit {

    override fun invoke(deletedResult: Boolean) {
        if (deletedResult) {
            fragment.mainSdkViewModel.syncContact(SyncType.LIST_SYNC_SERVER)
            // Without an id, the contacts still resync but no chat opens.
            deletedUser.id?.let { id ->
                fragment.viewModel.getGroupOneToOneByUserId(id, DeletedContactCallback(fragment))
            }
        } else {
            // On failure, the error is shown first and then the screen navigates back.
            fragment.showSnackBar(R.string.text_error_delete_contact)
            fragment.viewModel.onBack()
        }
    }
}
