/*
 * Reports the result of a group deep-link request as a snackbar message on the chat info fragment.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.lite.util.CallbackResult

class DeepLinkCopyCallback(
    private val fragment: ChatInfoFragment
) : CallbackResult<String?> {

    override fun callBackSuccess(result: String?) {
        // A null or blank link gets the contact-the-owner message instead of a copy confirmation.
        if (result.isNullOrBlank()) {
            fragment.showSnackBar(R.string.message_contact_group_owner_for_deeplink)
        } else {
            // Only type 2 gets the group wording; every other type gets the channel wording.
            if (fragment.neGroup.type != 2) {
                fragment.showSnackBar(R.string.copy_channel_link_to_clipboard)
            } else {
                fragment.showSnackBar(R.string.copy_group_link_to_clipboard)
            }
        }
    }

    override fun callBackError(error: String?) {
        if (isNull(error)) {
            fragment.showSnackBar(R.string.message_contact_group_owner_for_deeplink)
        } else {
            fragment.showSnackBar(error)
        }
    }
}
