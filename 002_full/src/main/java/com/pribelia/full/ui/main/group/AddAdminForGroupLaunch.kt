/*
 * Starts an add-admin request for a group by mapping the new admins to ids. It passes them to the
 * view model with true and a callback object that gets the members, ids and both callbacks.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.user.NeUser

class AddAdminForGroupLaunch(
    private val newAdminMembers: List<NeUser>,
    private val viewModel: GroupViewModel,
    private val groupId: Long,
    private val callbackResult: (member: Any?) -> Unit,
    private val callbackError: (String?) -> Unit
) {
    suspend fun run(
    ) {
        // A member with a null id is sent as 0.
        val pushList = newAdminMembers.map { it.id ?: 0L }
        viewModel.addOrRemoveAdmin(
            groupId, pushList, true,
            AddAdminForGroupCallback(viewModel, groupId, newAdminMembers, callbackResult, pushList, callbackError)
        )

    }

}
