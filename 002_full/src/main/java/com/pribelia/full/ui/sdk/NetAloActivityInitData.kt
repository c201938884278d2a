/*
 * Launches each group-call observer and event collector in its own child coroutine of the
 * receiving scope, so they run side by side and stop when that scope is cancelled.
 */
package com.pribelia.full.ui.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal fun CoroutineScope.initDataRepeatOnLifecycle(activity: NetAloActivity) {
    launch { GroupCallCreatedObserver(activity)() }
    launch { JoinGroupCallObserver(activity)() }
    launch { StopGroupCallObserver(activity)() }
    launch {
        activity.viewModel.showCampaign.events.collect {
            activity.showCampaignBubble(false)
        }
    }
    launch {
        activity.viewModel.showBubbleCampaign.events.collect {
            activity.showCampaignBubble()
        }
    }
    launch {
        activity.navigationDispatcher.event.events.collect { event ->
            event.consume {
                // Runs the queued navigation lambda against the activity's controller.
                it(activity.navController)
            }
        }
    }
}
