package com.pribelia.lite.define

/** States the socket client goes through; it publishes the current one on its state flow. */
enum class SocketState {
    CONNECTING,
    CONNECTED,
    LOGIN_SUCCESS,
    LOGIN_FAILED,
    DISCONNECTED
}
