/*
 * Shows an error dialog for a failed administrator add, using the given message when there is one
 * and a fixed fallback text when it is null.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.full.R
import com.pribelia.full.utils.DialogUtil

class AddAdministratorErrorHandler(
    private val dialog: AddMemberDialog
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        if (it == null)
            DialogUtil.showError(
                dialog.requireContext(), R.string.text_error_add_administrator, R.string.title_error
            )
        else
            DialogUtil.showError(dialog.requireContext(), it, R.string.title_error)
    }
}
