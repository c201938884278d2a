/*
 * Shows an error dialog with the generic error title when removing a group member fails.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.full.R
import com.pribelia.full.utils.DialogUtil

internal class RemoveMemberErrorAction(
    private val fragment: ChatInfoFragment
) : (String?) -> Unit {

    override fun invoke(error: String?) {
        // If there is no error text, a fixed remove-member message is used instead.
        if (error == null) {
            DialogUtil.showError(fragment.requireContext(),
                R.string.text_error_remove_member,
                R.string.title_error)
        } else {
            DialogUtil.showError(fragment.requireContext(), error, R.string.title_error)
        }
    }
}
