package com.pribelia.lite.entity.ui.contact

/** An address-book entry sent to the server to match contacts; [status] 1 marks it deleted. */
data class ContactInfo(
    var phone: String? = null,
    var name: String? = null,
    var status: Int = 0
)
