/*
 * Merges a flow of user status lists into the chat info fragment. For group types 1 and 3, it
 * replaces item's neUser with the matching user. For other types, it copies online state onto the
 * matching group members.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.full.databinding.FragmentChatInfoBinding
import com.pribelia.lite.entity.ui.user.NeUser
import kotlinx.coroutines.flow.FlowCollector

class UserStatusCollector(private val fragment: ChatInfoFragment) : FlowCollector<List<NeUser>> {
    override suspend fun emit(value: List<NeUser>) {
        val listUser = value
        fragment.apply {
            when (neGroup.type) {
                1, 3 ->  {
                    with(binding as FragmentChatInfoBinding) {
                        val newListUser: List<NeUser> =
                            listUser.filter { it.id == item?.neUser?.id }
                        // Only the first user with a matching id is used, and strangerText is
                        // cleared only when a match exists.
                        if (newListUser.isNotEmpty()) {
                            strangerText = ""
                            item?.neUser = newListUser[0]
                        }
                    }

                }
                else -> {
                    // This is set when any member matched, so updateListMember runs at most once
                    // per emission, and not at all when no member matched.
                    var isUpdated = false
                    neGroup.members?.forEach { user ->
                        val newUsers = listUser.filter { it.id == user.id }
                        if (newUsers.isNotEmpty()) {
                            user.isOnline = newUsers[0].isOnline
                            isUpdated = true
                        }
                    }
                    if (isUpdated) updateListMember(neGroup)
                }

            }
        }
    }
}
