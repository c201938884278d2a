/*
 * Starts each OutComeActivity observer in its own child coroutine of the receiver scope. They run
 * concurrently, and all are cancelled along with that scope.
 */
package com.pribelia.full.ui.main.calling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchInitJobs(activity: OutComeActivity) {

    launch { activity.observeAnswerCall() }
    launch { activity.observePeerConnected() }
    launch { activity.observeReceivedEvent() }
    launch { activity.observeConnectionState() }
    launch { UserBusyObserver(activity).invoke() }
    launch { PeerDisconnectedObserver(activity).invoke() }
    launch { DataReceiveStopObserver(activity).invoke() }
    launch { RequestCameraObserver(activity).invoke() }
    // The cast throws ClassCastException unless viewModel is a CallingViewModel. Each emitted
    // camera state goes to VideoEnableCollector.emit.
    launch {
        (activity.viewModel as CallingViewModel).eventActiveCamera.events.collect(
            VideoEnableCollector(activity)
        )
    }

}
