/*
 * Drops null updateMemberInGroup events so that UpdateMemberCollector sees only real group
 * entities, and collects the rest.
 */
package com.pribelia.full.ui.main.group

import kotlinx.coroutines.flow.filterNotNull

class UpdateMemberObserver constructor(private val fragment: ChatInfoFragment) {

    suspend fun observe() {
        fragment.mainSdkViewModel.updateMemberInGroup.events
            .filterNotNull().collect(UpdateMemberCollector(fragment))
    }
}
