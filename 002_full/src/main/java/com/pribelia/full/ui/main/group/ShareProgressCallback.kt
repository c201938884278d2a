/*
 * Forwards each progress value, including null, unchanged to callbackProgress.
 */
package com.pribelia.full.ui.main.group

private class ShareProgressCallback(private val callbackProgress: (Int?) -> Unit) :
    (Int?) -> Unit? {
    override fun invoke(progress: Int?) = callbackProgress.invoke(progress)
}
