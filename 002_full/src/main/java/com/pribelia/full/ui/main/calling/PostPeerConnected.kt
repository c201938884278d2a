/*
 * Marks the peer as connected by passing true to the peerConnected event.
 */
package com.pribelia.full.ui.main.calling

suspend fun CallingViewModel.postPeerConnected() {
    this.peerConnected.postEvent(true)
}
