/*
 * On a failed photo upload, shows the error in a snackbar and logs it with the temporary message
 * id.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.logger.Logger

internal class UploadPhotoFailListener(
    private val fragment: BaseChatFragment
) : Function2<String?, String, Unit> {

    override operator fun invoke(error: String?, tempMessageId: String) {
        fragment.showSnackBar(error)

        Logger.d("Upload Photo Fail: messID = $tempMessageId - error = $error")
    }
}
