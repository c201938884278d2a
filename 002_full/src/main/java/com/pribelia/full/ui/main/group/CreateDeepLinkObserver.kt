/*
 * Collects createDeepLink events into CreateDeepLinkCollector, suspending for as long as the
 * events flow runs.
 */
package com.pribelia.full.ui.main.group

class CreateDeepLinkObserver constructor(
    private val fragment: ChatInfoFragment
) {

    suspend fun observe() {
        fragment.mainSdkViewModel.createDeepLink.events
            .collect(CreateDeepLinkCollector(fragment))
    }
}
