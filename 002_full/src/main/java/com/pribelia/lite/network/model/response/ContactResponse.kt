package com.pribelia.lite.network.model.response

/** A contact of the user as the server keeps it, with the account it matches. */
data class ContactResponse(
    var contactId: Long? = null,
    var phone: String? = null,
    var name: String? = null,
    var userName: String? = null,
    var fullName: String? = null,
    var avatar: String? = null,
    var isPartner: Boolean? = null
)
