/*
 * Posts a possibly null group to updateGroup inside launchOnViewModelScope.
 */
package com.pribelia.full.ui.main

import com.pribelia.lite.entity.ui.group.NeGroup

internal fun MainSdkViewModel.updateGroup(neGroup: NeGroup?) = launchOnViewModelScope { updateGroup.postEvent(neGroup) }
