package com.pribelia.lite.repository

import com.pribelia.lite.entity.socket.UserStatus
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.local.db.DbManager
import javax.inject.Inject
import javax.inject.Singleton

/** Presence of the users the signed-in user knows, kept with their stored profiles. */
@Singleton
class UserRepository @Inject constructor(private val dbManager: DbManager) {

    /** Applies [statuses] to the stored contacts and returns the users they name. */
    fun getListUser(statuses: List<UserStatus>): List<NeUser> = statuses.mapNotNull { s ->
        val id = s.uin?.toLongOrNull() ?: return@mapNotNull null
        dbManager.getContact(id)?.let { c ->
            c.isOnline = s.isOnline
            c.lastSeenAt = s.lastSeenAt ?: c.lastSeenAt
            dbManager.saveContact(c)
        }
        (dbManager.getPartnerInfoById(id) ?: NeUser(id = id)).copy(isOnline = s.isOnline, lastSeenAt = s.lastSeenAt)
    }
}
