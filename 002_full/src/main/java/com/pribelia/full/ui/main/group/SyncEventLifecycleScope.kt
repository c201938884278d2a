package com.pribelia.full.ui.main.group

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts the event collectors of [EditInfoFragment] in the given lifecycle scope. */
internal class SyncEventLifecycleScope(private val fragment: EditInfoFragment) {

    /**
     * Each collector gets its own coroutine because collect suspends until its flow ends, so
     * sequential calls would block the rest.
     */
    fun launchAll(scope: CoroutineScope) {
        scope.launch { fragment.syncEditPhotoEvents() }
        scope.launch { fragment.syncDeepLinkEvents() }
        scope.launch { fragment.syncDisableDeepLinkEvents() }
        scope.launch { UpdateGroupEventsCollector(fragment).collect() }
    }
}
