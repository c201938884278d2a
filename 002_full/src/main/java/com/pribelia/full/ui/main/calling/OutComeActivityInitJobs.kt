package com.pribelia.full.ui.main.calling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchInitJobs(activity: OutComeActivity) {

    // Each job gets its own coroutine, so they run concurrently with no ordering between them.
    launch { initJob1(activity) }
    launch { initJob2(activity) }
    launch { initJob3(activity) }
    launch { initJob4(activity) }
    launch { initJob5(activity) }
    launch { initJob6(activity) }
    launch { initJob7(activity) }
    launch { initJob8(activity) }
    launch {
        (activity.viewModel as CallingViewModel).eventActiveCamera.events.collect(
            VideoEnableCollector(activity)
        )
    }

}
