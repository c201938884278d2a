/*
 * Marks the first non-current member deleted when its id equals the emitted id, and passes that
 * member to the fragment's setupUserInfo.
 */
package com.pribelia.full.ui.main.group

import kotlinx.coroutines.flow.FlowCollector

class UserDeletedCollector constructor(
    private val fragment: ChatInfoFragment
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        val deletedUserId = value
        val group = fragment.neGroup
        val type = group.type
        // Only group types 3 and 1 react to a deleted member
        if (type != 3 && type != 1) return
        val members = fragment.neGroup.members
        // Null ids also match; with members 5 (current), 7 and 9 and 9 deleted, 7 is picked and
        // nothing changes.
        members?.firstOrNull(predicate = {
            it.id == null || it.id != (fragment.viewModel as GroupViewModel).getUserId
        })?.also {
            if (it.id == deletedUserId) {
                it.deleted = true
                fragment.setupUserInfo(it)
            }
        }
    }
}
