/*
 * On a true emission, clears the shown link, switches the label to create-link, and drops the
 * saved token.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.full.R
import kotlinx.coroutines.flow.FlowCollector

internal class DisableDeepLinkCollector<T>(
    private val fragment: EditInfoFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // False changes nothing, and a null or non-Boolean value throws.
        if (value as Boolean) {
            fragment.binding.tvDeepLinkUrl.setText("")
            fragment.binding.tvDisableDeepLink.text =
                fragment.getString(R.string.deep_link_create_link)
            fragment.tokenDeepLink = null
        }
    }
}
