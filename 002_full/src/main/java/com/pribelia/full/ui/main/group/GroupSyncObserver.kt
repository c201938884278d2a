/*
 * Forwards each SyncType emitted by GroupViewModel.groupSync to the main SDK view model's
 * syncGroup.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.define.SyncType

class GroupSyncObserver(private val fragment: GroupFragment) {
    suspend operator fun invoke() {
        (fragment.viewModel as GroupViewModel).groupSync.collect {
            fragment.mainSdkViewModel.syncGroup(it as SyncType)
        }
    }
}
