/*
 * Turns the deep-link result into either a QR code dialog for the given group or a notice that no
 * link exists.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult

class DeepLinkQrCallback2(
    private val fragment: ChatInfoFragment,
    private val neGroup: NeGroup
) : CallbackResult<String?> {

    override fun callBackSuccess(result: String?) {
        if (isNull(result)) {
            fragment.noticeNoDeepLink()
        } else {
            (fragment.viewModel).openQrCodeDialog(
                neGroup,
                result
            )
        }
    }

    /**
     * Errors without text show the contact-the-owner message; errors with text are shown as given.
     */
    override fun callBackError(error: String?) {
        if (isNull(error)) {
            fragment.showSnackBar(R.string.message_contact_group_owner_for_deeplink)
        } else {
            fragment.showSnackBar(error)
        }
    }
}
