/*
 * Turns each emitted value, whatever it is, into a group sync through the fragment's view model.
 */
package com.pribelia.full.ui.main.chat

import kotlinx.coroutines.flow.FlowCollector

internal class EventUpdateCollector(private val fragment: BaseChatFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        fragment.mainSdkViewModel.syncGroup()
    }
}
