/*
 * Adapts a file result into a share callback. On success, the non-null path, message type and
 * extension are converted into a share intent and passed on with true. On failure, false is passed
 * with no intent.
 */
package com.pribelia.full.ui.main.group

import android.content.Intent
import com.pribelia.lite.util.AppUtils

private class ShareFileCallback(
    private val messageType: Int,
    private val fileExtension: String,
    private val callbackResult: (Boolean, Intent?) -> Unit
) :
    (Boolean, String?) -> Unit? {
    override fun invoke(isSuccess: Boolean, filePath: String?): Unit? {
        return if (isSuccess) {
            // If no intent is produced, callbackResult is not called and invoke returns null.
            AppUtils.convertShareUri(listOfNotNull(filePath), messageType, fileExtension)
                ?.let { intent ->
                    callbackResult.invoke(true, intent)
                }
        } else {
            callbackResult.invoke(false, null)
        }
    }
}
