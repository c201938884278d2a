/*
 * Invoking it asks the fragment's SDK view model to unblock this user in the open group;
 * UnblockUserCallback reports the result.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.user.NeUser

class BlockUserClickAction(
    private val blockUser: NeUser,
    private val fragment: BaseChatFragment
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        blockUser.id?.let { blockIds ->
            val groupId = fragment.neGroup.id?.toLongOrNull() ?: 0L
            fragment.mainSdkViewModel.unblockUser(
                groupId, blockIds, UnblockUserCallback(fragment)
            )
        }
    }
}
