/*
 * Posts the given group as an event on the contacts-blocked stream.
 */
package com.pribelia.full.ui.main

import com.pribelia.lite.entity.ui.group.NeGroup

internal suspend fun MainSdkViewModel.callUpdateBlockLaunch(updateGroup: NeGroup
) {
    updateContactsBlocked.postEvent(updateGroup)
}
