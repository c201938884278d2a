package com.pribelia.lite.socket.request

/** Deletes the secret chat [groupIdSocket] for both sides. */
data class DeleteSecretMessageRequest(
    val groupIdSocket: Long?
)
