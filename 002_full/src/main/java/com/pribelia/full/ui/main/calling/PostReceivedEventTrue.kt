/*
 * Passes true to eventReceivedEvent; being suspend, it must be called from a coroutine.
 */
package com.pribelia.full.ui.main.calling

suspend fun CallingViewModel.postReceivedEventTrue() {
    this.eventReceivedEvent.postEvent(true)
}
