/*
 * Adapts a download callback of success flag and file paths into one that delivers a share Intent
 * built from those paths.
 */
package com.pribelia.full.ui.main.chat

import android.content.Intent

import com.pribelia.lite.util.AppUtils

internal class ChatViewModelDoShareFileCallback(
    private val messageType: Int,
    private val fileExtension: String,
    private val callbackResult: (Boolean, Intent?) -> Unit
) : (Boolean, List<String>) -> Unit {

    override fun invoke(isSuccess: Boolean, filePaths: List<String>) {
        if (isSuccess) {
            val uri = AppUtils.convertShareUri(filePaths, messageType, fileExtension)
            // No callback when no share intent could be built
            uri?.let {
                callbackResult.invoke(true, it)
            }
        } else {
            // A failed download is reported as failure with no Intent, and the paths are ignored.
            callbackResult.invoke(false, null)
        }
    }
}
