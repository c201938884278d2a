/*
 * Saves a group to the local database and returns the stored NeGroup, fetching group info by id
 * first if the name is null or isForce is set.
 */
package com.pribelia.full.ui.sdk

import com.pribelia.lite.entity.socket.Group
import com.pribelia.lite.entity.ui.group.NeGroup
import kotlin.jvm.internal.Ref

class UpdateGroupToDbAction(
    private val group: Group,
    private val isForce: Boolean,
    private val core: NetAloSdkCore
) {

    suspend operator fun invoke(): NeGroup? {
        // Holder the emitter fills; it stays null if no success carries a group.
        val neGroup = Ref.ObjectRef<NeGroup>()
        if (group.name == null || isForce) {
            core.groupRepository.getGroupInfoById(group.groupId)
                .collect(UpdateGroupToDbEmitter(core, neGroup))
        } else {
            core.groupRepository.saveMessageToDB(group)
            neGroup.element = core.groupRepository.saveGroupToDB(group)
        }
        return neGroup.element
    }

}
