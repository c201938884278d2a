/*
 * Reacts to each deep-link result: a non-empty link goes to the clipboard along with the group
 * type, and an empty one shows the fragment's no-link notice.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.util.AppUtils
import kotlinx.coroutines.flow.FlowCollector

class CreateDeepLinkCollector constructor(
    private val fragment: ChatInfoFragment
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // A null value does nothing.
        value?.let { deepLink ->
            if (deepLink.isNotEmpty()) {
                AppUtils.copyTextToClipboard(
                    fragment.requireContext(),
                    fragment.neGroup.type,
                    deepLink
                )
            } else if (deepLink.isEmpty()) {
                fragment.noticeNoDeepLink()
            }
        }
    }
}
