package com.pribelia.full.ui.main.contact.model

/** A row of a sorted contact list: either a letter header ([name]) or a contact ([user]). */
data class SubNeContact(
    val name: String? = null,
    val user: ItemNeContact? = null
) {
    /** The header letter, null for a contact row. */
    val _neHeader: String? get() = name

    /** The contact, null for a header row. */
    val _itemNeContact: ItemNeContact? get() = user

    val itemUser: ItemNeContact? get() = user

    val isHeader: Boolean get() = user == null
}
