/*
 * Flags the call as busy by passing true to eventCallBusy; no shown function passes false.
 */
package com.pribelia.full.ui.main.calling

suspend fun CallingViewModel.setCallBusyTrue() {
    this.eventCallBusy.postEvent(true)
}
