package com.pribelia.lite.network.model.request

/** Deletes the call history entries [ids]. */
data class CallLogDeleteRequest(
    val ids: List<String>
)
