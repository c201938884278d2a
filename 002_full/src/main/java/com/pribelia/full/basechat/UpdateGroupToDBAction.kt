/*
 * Saves a socket Group to the local database and returns the resulting NeGroup, built either from
 * fetched server info or from the given group itself.
 */
package com.pribelia.full.basechat

import com.pribelia.lite.entity.socket.Group
import com.pribelia.lite.entity.ui.group.NeGroup
import kotlin.jvm.internal.Ref

internal class UpdateGroupToDBAction(
    private val group: Group,
    private val isForce: Boolean,
    private val viewModel: BaseSDKViewModel,
) {
    suspend operator fun invoke(): NeGroup? {
        val neGroup = Ref.ObjectRef<NeGroup>()
        // An unnamed group or a forced update fetches the group info from the server first
        if (group.name == null || isForce) {
            viewModel.run {
                val flow = groupRepository.getGroupInfoById(group.groupId, )
                flow.collect(UpdateGroupCollector(viewModel, neGroup))
                // Returns early, so the local save below is skipped; the result is null if no
                // successful response carried a group.
                return neGroup.element
            }
        } else {
            viewModel.groupRepository.saveMessageToDB(group)
        }
        neGroup.element = viewModel.groupRepository.saveGroupToDB(group)
        return neGroup.element
    }
}
