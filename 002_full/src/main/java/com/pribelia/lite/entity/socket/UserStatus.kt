package com.pribelia.lite.entity.socket

/** Presence of one user pushed over the socket. */
data class UserStatus(
    var uin: String? = null,
    var isOnline: Boolean = false,
    /** Last time the user was seen online, in milliseconds. */
    var lastSeenAt: Long? = null
)
