package com.pribelia.lite.mapper

import com.pribelia.lite.entity.database.contact.DbContactEntity
import com.pribelia.lite.entity.ui.user.NeUser
import javax.inject.Inject

/** Turns a stored contact into the user the contact screens show. */
class Contact_DB_UI_Mapper @Inject constructor() {

    /**
     * The user of [entity]: the matched account when there is one, named as saved in the address
     * book.
     */
    fun mapFromEntity(entity: DbContactEntity): NeUser = NeUser(
        id = entity.contactId,
        fullName = entity.fullName,
        displayName = entity.localName,
        username = entity.userName,
        phone = entity.contactPhone,
        email = entity.email,
        avatar = entity.avatar,
        isBlocked = entity.blocked,
        isOnline = entity.isOnline,
        lastSeenAt = entity.lastSeenAt,
        contactModify = entity.modifyTime,
        deleted = entity.deleted
    )
}
