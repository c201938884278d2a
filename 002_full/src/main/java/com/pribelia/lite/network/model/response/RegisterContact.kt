package com.pribelia.lite.network.model.response

/** A user the server found for a phone number or user name. */
data class RegisterContact(
    var id: Long? = null,
    var fullName: String? = null,
    var userName: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var profileUrl: String? = null
)
