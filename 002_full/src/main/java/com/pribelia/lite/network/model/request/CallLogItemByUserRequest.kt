package com.pribelia.lite.network.model.request

/** The calls with the user [relateUid]. */
data class CallLogItemByUserRequest(
    val relateUid: String
)
