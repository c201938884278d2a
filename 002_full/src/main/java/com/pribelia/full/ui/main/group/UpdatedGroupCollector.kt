/*
 * Applies a group update only if it matches the group being edited, then refreshes the displayed
 * info.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.group.NeGroup
import kotlinx.coroutines.flow.FlowCollector

internal class UpdatedGroupCollector<T>(
    private val fragment: EditInfoFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val neGroup = value as NeGroup
        // For example, while editing group 5, an update for group 7 returns here.
        if (fragment.neGroup?.id != neGroup.id) return

        fragment.neGroup = neGroup
        fragment.updateGroupInfo()
    }
}
