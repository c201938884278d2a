/*
 * Builds an admin-change group event message and passes it to createUpdateGroup with a new
 * AdminUpdateCallback.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage

fun GroupViewModel.sendMessageAddOrRemoveAdminsUpdateGroupNotificationInlined(
    isAddAdmin: Boolean,
    listAddUsers: List<Long>?,
    listRemoveUsers: List<Long>?,
    neGroup: NeGroup
) {
    with(NeMessage()) {
        type = 6
        attachment =
            if (isAddAdmin) {
                // Adding sets only addAdminIds, and removing sets only removeAdminIds, with each
                // id turned into a string, for example 42L becomes "42".
                NeAttachments(
                    eventType = "update_group",
                    addAdminIds = listAddUsers?.map { it.toString() }
                )
            } else {
                NeAttachments(
                    eventType = "update_group",
                    addAdminIds = null,
                    removeAdminIds = listRemoveUsers?.map { it.toString() }
                )
            }

        // Inside with, this is the new message, so the message built above is the one passed on.
        createUpdateGroup(neGroup, this, isAddAdmin, AdminUpdateCallback())
    }
}
