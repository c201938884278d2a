/*
 * Passes each non-null updateGroup event to an UpdateGroupCollector; null events are dropped
 * first.
 */
package com.pribelia.full.ui.main.group

import kotlinx.coroutines.flow.filterNotNull

suspend fun ChatInfoFragment.collectUpdateGroup() {
    mainSdkViewModel.updateGroup.events.filterNotNull().collect(UpdateGroupCollector(this))
}
