/*
 * Posts a possibly null database group to updateMemberInGroup inside launchOnViewModelScope.
 */
package com.pribelia.full.ui.main

import com.pribelia.lite.entity.database.group.DbGroupEntity

internal fun MainSdkViewModel.updateMemberGroup(dbGroup: DbGroupEntity?) = launchOnViewModelScope {
    updateMemberInGroup.postEvent(dbGroup)
}
