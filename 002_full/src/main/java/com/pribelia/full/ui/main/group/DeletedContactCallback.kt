package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult

/**
 * Opens the one-to-one group of a deleted contact, marked as deleted; goes back on error.
 */
internal class DeletedContactCallback(
    private val fragment: EditInfoFragment,
) : CallbackResult<NeGroup> {

    override fun callBackSuccess(result: NeGroup) {
        // The flag is set before openChat so that the opened chat already marks the contact as
        // deleted.
        result.deletedContacts = true
        fragment.viewModel.openChat(result)
    }

    /**
     * The error text is ignored; any failure just navigates back.
     */
    override fun callBackError(error: String?) {
        fragment.viewModel.onBack()
    }
}
