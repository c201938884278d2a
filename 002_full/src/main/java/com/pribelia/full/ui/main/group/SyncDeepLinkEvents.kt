/*
 * Routes the shared view model's deep-link events into DeepLinkCollector, suspending while it
 * collects.
 */
package com.pribelia.full.ui.main.group

internal suspend fun EditInfoFragment.syncDeepLinkEvents() {
    mainSdkViewModel.getDeepLink.events.collect(
        DeepLinkCollector(this)
    )
}
