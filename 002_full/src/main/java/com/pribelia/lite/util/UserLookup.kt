package com.pribelia.lite.util

import com.pribelia.lite.entity.ui.user.NeUser

/**
 * Finds a user by id among the users stored locally. The group repository provides it, so the
 * message text helpers can name mentioned users who are not in the member list passed to them.
 */
interface UserLookup {
    fun getUserById(userId: Long): NeUser?
}
