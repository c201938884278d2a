/*
 * Updates the deep-link section from each emitted link. A non-empty link is shown and its token
 * saved, while an empty one hides the section and offers link creation.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.full.R
import kotlinx.coroutines.flow.FlowCollector

internal class DeepLinkCollector<T>(
    private val fragment: EditInfoFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null ends handling without touching the UI, and a non-String value throws
        // ClassCastException.
        val deepLink = value as String? ?: return
        if (deepLink.isNotEmpty()) {
            fragment.binding.isShowDeepLink = true
            // The token is the last path segment of the link
            val token = deepLink.substring(
                deepLink.lastIndexOf("/") + 1,
                deepLink.length
            )
            // For "a/b/xyz" the last slash is at index 3, so the token is "xyz". With no slash,
            // lastIndexOf gives -1 and the whole link becomes the token.
            fragment.tokenDeepLink = token
            fragment.binding.tvDeepLinkUrl.text = deepLink
            fragment.binding.tvDisableDeepLink.text =
                fragment.getString(R.string.deep_link_disable_link)
        } else {
            fragment.binding.isShowDeepLink = false
            fragment.binding.tvDisableDeepLink.text =
                fragment.getString(R.string.deep_link_create_link)
        }
    }
}
