/*
 * A suspend block run with a coroutine scope: it requests storage permission with granted and
 * denied handlers, then feeds local document events to DocumentListCollector.
 */
package com.pribelia.full.ui.main.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ObserveRepeatBlock(
    private val fragment: SelectMediaFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.checkPermissionStorage(
            ObserveStoragePermissionGranted(scope, fragment),
            ObserveStorageDenied
        )
        // collect suspends for as long as the events keep coming, so it runs in its own child
        // coroutine and invoke returns without waiting for it.
        scope.launch {
            val viewModel = fragment.viewModel as SelectMediaViewModel
            viewModel.localDocumentResult.events.collect(
                DocumentListCollector(fragment)
            )
        }
    }
}
