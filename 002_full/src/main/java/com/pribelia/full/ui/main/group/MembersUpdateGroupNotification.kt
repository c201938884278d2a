/*
 * Builds a type 6 "update_group" message describing added or removed members and passes it to the
 * view model, together with the group, the add flag and a callback.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage

internal fun sendMembersUpdateGroupNotification(
    model: GroupViewModel,
    isAddMember: Boolean,
    listAdd: List<Long>,
    removeId: Long?,
    neGroup: NeGroup
) {
    val updateGroup = NeMessage()
    // Message type used for group update notifications
    updateGroup.type = 6

    // When adding, the ids go out as strings in listAdd: for example, [5, 9] becomes ["5", "9"],
    // and listAdd is ignored otherwise.
    if (isAddMember) {
        val list = listAdd.map { it.toString() }
        updateGroup.attachment = NeAttachments(
            action = "update_group",
            listAdd = list
        )
    } else {
        // When removing, a single id is sent, and a null removeId turns into the string "null".
        updateGroup.attachment = NeAttachments(
            action = "update_group",
            removeId = removeId.toString()
        )
    }

    // The MemberUpdateCallback passed here ignores both success and error.
    model.createUpdateGroup(
        neGroup,
        updateGroup,
        isAddMember,
        MemberUpdateCallback()
    )
}
