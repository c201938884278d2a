/*
 * Routes the shared view model's disable-link events into DisableDeepLinkCollector, suspending
 * while it collects.
 */
package com.pribelia.full.ui.main.group

internal suspend fun EditInfoFragment.syncDisableDeepLinkEvents() {
    mainSdkViewModel.disableDeepLink.events.collect(
        DisableDeepLinkCollector(this)
    )
}
