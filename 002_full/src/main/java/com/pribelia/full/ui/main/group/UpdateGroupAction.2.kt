/*
 * Callback that passes the given group to the shared view model's updateGroup.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.group.NeGroup

internal class UpdateGroupAction(
    private val fragment: EditInfoFragment,
) : (NeGroup) -> Unit {
    override fun invoke(group: NeGroup) {
        fragment.mainSdkViewModel.updateGroup(group)
    }
}
