/*
 * Each emitted contact list is reduced to the registered contacts that are not yet group members,
 * and that list is handed to the dialog's contact adapter.
 */
package com.pribelia.full.ui.main.group

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.observeListContact(dialog: AddMemberDialog) {
    launch {
        dialog.mainSdkViewModel.listContact.state.collect { listContact ->
            // Registered contacts that are not yet members of the group
            val listContactNotInGroup = dialog.neGroup.members?.let { listMember ->
                listContact.filter { itemContact -> listMember.none { it.id == itemContact.id } }
                    .filter { it.isRegistered == true }.toList()
            }
            // When the group has no member list, the result is null and the adapter keeps its
            // previous data.
            listContactNotInGroup?.let { dialog.contactAdapter.setData(it, dialog.lifecycleScope) }
        }
    }
}
