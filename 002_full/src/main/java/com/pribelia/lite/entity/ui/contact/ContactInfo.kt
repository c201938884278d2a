package com.pribelia.lite.entity.ui.contact

/** An address-book entry sent to the server to match contacts; [status] 1 marks it deleted. */
data class ContactInfo(
    var phone: String? = null,
    var name: String? = null,
    var status: Int = 0
) {
    /** The id of the matched account, as text, when the entry belongs to one. */
    var uid: String? = null

    /** When the entry last changed in the address book (ms). */
    var modifyTime: Long? = null

    var firstName: String? = null
    var lastName: String? = null

    /** Fills [firstName]/[lastName] from [name] when they are missing: the last word is the last name. */
    fun advanceMode() {
        if (firstName != null || lastName != null) return
        val parts = name.orEmpty().trim().split(" ").filter { it.isNotEmpty() }
        firstName = parts.dropLast(1).joinToString(" ").ifEmpty { parts.firstOrNull().orEmpty() }
        lastName = if (parts.size > 1) parts.last() else ""
    }
}
