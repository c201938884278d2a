package com.pribelia.lite.socket.request

/** Names the group [idGroup] for group actions (leave, delete, pin, mute). */
data class GroupRequest(
    val idGroup: Long?
)
