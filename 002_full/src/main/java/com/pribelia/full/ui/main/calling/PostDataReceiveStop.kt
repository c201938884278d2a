/*
 * Signals data-receive stop by passing true to the dataReceiveStop event's postEvent.
 */
package com.pribelia.full.ui.main.calling

suspend fun CallingViewModel.postDataReceiveStop() {
    this.dataReceiveStop.postEvent(true)
}
