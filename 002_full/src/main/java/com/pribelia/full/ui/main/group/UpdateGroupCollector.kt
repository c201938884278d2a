/*
 * Applies group updates from a flow to the chat info fragment. Updates whose id differs from the
 * group currently shown are ignored. Matching updates refresh the screen, are reported as a
 * fragment result, and then replace neGroup.
 */
package com.pribelia.full.ui.main.group

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.pribelia.lite.entity.ui.group.NeGroup
import kotlinx.coroutines.flow.FlowCollector

class UpdateGroupCollector(private val fragment: ChatInfoFragment) : FlowCollector<NeGroup> {
    override suspend fun emit(value: NeGroup) {
        val updatedGroup = value
        fragment.apply {
            val previousGroup = neGroup
            if (previousGroup.id == updatedGroup.id) {
                checkNeGroup(updatedGroup)
                checkNotification(updatedGroup)
                // The change flags compare against the old neGroup, so neGroup is replaced only
                // after this call. For example, a new avatar alone makes only isChangeGroupAvatar
                // true.
                setFragmentResult(
                    ChatInfoFragment.UPDATE_FROM_GROUP_INFO, bundleOf(
                        "data" to updatedGroup,
                        "isChangeGroupName" to (previousGroup.getDisplayName != updatedGroup.getDisplayName),
                        "isChangeGroupAvatar" to (previousGroup.avatar != updatedGroup.avatar),
                        "isChangeGroupDescription" to (previousGroup.description != updatedGroup.description)
                    )
                )
                neGroup = updatedGroup
            }
        }
    }

}
