/*
 * Collects group-removal events; each true event starts a LIST_SYNC_DB_SERVER group sync, and
 * false events are ignored.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.define.SyncType
import kotlinx.coroutines.flow.collect

internal suspend fun GroupFragment.collectRemoveGroup() {
    (viewModel as GroupViewModel).onRemoveGroup.events.collect { removed ->
        if (removed) mainSdkViewModel.syncGroup(SyncType.LIST_SYNC_DB_SERVER)
    }
}
