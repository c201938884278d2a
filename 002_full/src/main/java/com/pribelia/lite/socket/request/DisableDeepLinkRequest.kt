package com.pribelia.lite.socket.request

/** Disables the join link with [token]. */
data class DisableDeepLinkRequest(
    val token: String
)
