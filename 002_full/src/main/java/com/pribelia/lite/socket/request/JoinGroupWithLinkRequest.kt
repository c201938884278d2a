package com.pribelia.lite.socket.request

/** Joins the group behind the join link [token]. */
data class JoinGroupWithLinkRequest(
    val token: String
)
