/*
 * Collects the main SDK view model's deep-link join stream and opens the chat for each non-null
 * group, passing isDeepLink = true.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.lite.entity.ui.group.NeGroup

class GroupJoinDeepLinkObserver(private val fragment: GroupFragment) {
    suspend operator fun invoke() {
        fragment.mainSdkViewModel.joinGroupWithDeepLink.collect {
            (it as NeGroup?)?.let { group ->
                (fragment.viewModel as BaseSDKViewModel).openChat(
                    group, isDeepLink = true
                )
            }
        }
    }
}
