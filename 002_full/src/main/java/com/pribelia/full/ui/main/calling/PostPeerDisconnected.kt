/*
 * Marks the peer as disconnected by passing true to the peerDisconnected event, which is separate
 * from peerConnected.
 */
package com.pribelia.full.ui.main.calling

suspend fun CallingViewModel.postPeerDisconnected() {
    this.peerDisconnected.postEvent(true)
}
