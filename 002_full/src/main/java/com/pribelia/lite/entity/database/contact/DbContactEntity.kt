package com.pribelia.lite.entity.database.contact

/**
 * A contact as stored locally: an address-book entry ([contactPhone], [localName]) and, when it
 * matches an account, that user ([contactId] and profile). [isPartner] marks contacts who use the
 * app; [deleted] marks entries removed from the address book.
 */
data class DbContactEntity(
    var contactId: Long? = null,
    var contactPhone: String? = null,
    var localName: String? = null,
    var fullName: String? = null,
    var userName: String? = null,
    var email: String? = null,
    var avatar: String? = null,
    var isPartner: Boolean? = null,
    var deleted: Boolean? = null,
    var blocked: Boolean? = null,
    var isOnline: Boolean? = null,
    var lastSeenAt: Long? = null,
    var modifyTime: Long? = null
) {
    val isDeleted: Boolean
        get() = deleted == true

    /** Whether the entry matches an account of the app (same as [isPartner]). */
    val isRegistered: Boolean?
        get() = isPartner

    /** The name the account holder registered with. */
    val registerName: String?
        get() = fullName
}
