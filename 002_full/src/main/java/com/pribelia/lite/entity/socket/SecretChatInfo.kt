package com.pribelia.lite.entity.socket

/** States of a secret chat as the server reports them. */
object SecretChatInfo {
    const val CHAT_SECRET_WAITING = 0
    const val CHAT_SECRET_ACCEPTED = 1
    const val CHAT_SECRET_LOCKED = 2
}
