package com.pribelia.lite.socket.request

/** Starts a secret chat from [ownerUin] to [receiverUin], sending the starter's public key bundle. */
data class StartSecretMessageRequest(
    val ownerUin: Long,
    val receiverUin: Long,
    val deviceId: String,
    val identityKey: String,
    val baseKey: String,
    val oneTimePreKey: String
)
