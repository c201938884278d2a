/*
 * Keeps the core's cached user-status list in step with each status update, then posts the
 * resolved users to core.userStatus.
 */
package com.pribelia.full.ui.sdk

import com.pribelia.lite.entity.socket.UserStatus
import com.pribelia.lite.entity.ui.user.NeUser
import kotlinx.coroutines.flow.FlowCollector

class SocketUpdateUserStatusCollector(
    private val core: NetAloSdkCore
): FlowCollector<UserStatus> {
    override suspend fun emit(value: UserStatus) {
        val listUser: List<NeUser> = core.userRepository.getListUser(listOf(value) )
        // More than one result replaces the whole cache, and exactly one result is upserted by id.
        // An empty result leaves the cache unchanged, but the empty list is still posted.
        if (listUser.size > 1) {
            core.cacheUsersStatus.clear()
            core.cacheUsersStatus.addAll(listUser)
        } else if (listUser.isNotEmpty()) {
            val found = core.cacheUsersStatus.find {
                it.id == listUser[0].id
            }
            if (found == null) {
                // user not cached yet
                core.cacheUsersStatus.add(listUser[0])
            } else {
                val index = core.cacheUsersStatus.indexOf(found)
                core.cacheUsersStatus[index] = listUser[0]
            }
        }
        core.userStatus.postEvent(listUser)
    }
}
