package com.pribelia.lite.socket.request

/** Accepts a secret chat in [groupId], sending the accepting device's public key bundle. */
data class AcceptSecretMessageRequest(
    val uin: Long?,
    val groupId: Long?,
    val deviceId: String,
    val identityKey: String,
    val baseKey: String,
    val oneTimePreKey: String
)
