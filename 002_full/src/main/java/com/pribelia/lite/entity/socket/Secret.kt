package com.pribelia.lite.entity.socket

/** A secret chat key bundle sent when a secret chat is started or accepted. */
data class Secret(
    var groupId: Long? = null,
    var uin: String? = null,
    var deviceId: String? = null,
    var identityKey: String? = null,
    var baseKey: String? = null,
    var oneTimePreKey: String? = null
)
