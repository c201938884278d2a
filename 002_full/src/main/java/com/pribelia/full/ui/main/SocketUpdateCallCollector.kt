/*
 * Receives socket events from a flow, logs each one when model.isShowLog is set, and posts every
 * non-null event to model.eventUpdate.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.entity.socket.Event
import kotlinx.coroutines.flow.FlowCollector

private class SocketUpdateCallCollector(
    private val model: MainSdkViewModel
) : FlowCollector<Event?> {
    override suspend fun emit(value: Event?) {
        if (model.isShowLog) {
            Logger.e("socketUpdateCall=$value")
        }

        // post evt
        value ?: return
        model.eventUpdate.postEvent(value)
    }
}
