/*
 * Replaces a group with its updated version, matched by id, in a copy of the view model's list and
 * shows that copy.
 */
package com.pribelia.full.ui.main.group

import kotlinx.coroutines.flow.collect

internal suspend fun GroupFragment.observeUpdateGroup() {
    this.mainSdkViewModel.updateGroup.events.collect { groupUpdated ->
        if (groupUpdated == null) return@collect
        val currentListGroup = this.mainSdkViewModel.listGroup.value().toMutableList()
        // With an empty list nothing is displayed; an unmatched id still redisplays the unchanged
        // list.
        if (currentListGroup.isNotEmpty()) {
            val groupExisted = currentListGroup.firstOrNull { it.id == groupUpdated.id }
            // Only replace a group that is already in the list
            if (groupExisted != null) {
                currentListGroup[currentListGroup.indexOf(groupExisted)] = groupUpdated
            }
            groupAdapter.display(currentListGroup)
        }
    }
}
