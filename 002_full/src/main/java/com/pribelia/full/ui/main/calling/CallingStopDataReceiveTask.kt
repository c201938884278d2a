/*
 * Posts true to dataReceiveStop directly, in the caller's coroutine.
 */
package com.pribelia.full.ui.main.calling

internal class CallingStopDataReceiveTask(
    private val model: CallingViewModel
) {
    suspend fun invoke() {
        model.dataReceiveStop.postEvent(true)
    }
}
