/*
 * Starts the chat info screen's event collectors in the given coroutine scope.
 */
package com.pribelia.full.ui.main.group

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Each launch returns at once, so all nine collectors run side by side and end only when the
 * receiver scope is cancelled.
 */
internal suspend fun CoroutineScope.syncEvent(fragment: ChatInfoFragment) {
    launch { syncEventPart1(fragment) }
    launch { syncEventPart2(fragment) }
    launch { syncEventPart3(fragment) }
    launch { syncEventPart4(fragment) }
    launch { syncEventPart5(fragment) }
    launch { syncEventPart6(fragment) }
    launch { syncEventPart7(fragment) }
    launch { syncEventPart8(fragment) }

    // Close the sheet once a new contact has been added
    launch {
        fragment.contactViewModel.addNewContactSuccess.events.collect {
            // Runs for every emitted event, not only the first.
            fragment.dismiss()
        }
    }
}
