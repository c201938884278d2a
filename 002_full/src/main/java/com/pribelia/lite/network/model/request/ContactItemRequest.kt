package com.pribelia.lite.network.model.request

/** A page of the user's contacts registered on the server ([clientPhone] is the user's own number). */
data class ContactItemRequest(
    val clientPhone: String? = null,
    val clientSecret: String? = null,
    val page: Int = 0,
    val version: Int = 0,
    val perPage: Int = 50
)
