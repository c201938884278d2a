/*
 * Resyncs groups whenever a non-null SOS live-location message update arrives; null events are
 * ignored.
 */
package com.pribelia.full.ui.main.group

import kotlinx.coroutines.flow.collect

internal suspend fun GroupFragment.observeMessageSosLiveLocationUpdate() {
    this.mainSdkViewModel.messageSosLiveLocationUpdate.events.collect {
        if (it != null) {
            this.mainSdkViewModel.syncGroup()
        }
    }
}
