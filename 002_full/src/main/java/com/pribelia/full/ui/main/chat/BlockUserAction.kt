/*
 * Starts blocking the given user in the fragment's group, and BlockUserCallback handles the
 * result.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.user.NeUser

internal class BlockUserAction(
    private val blockUser: NeUser, private val fragment: BaseChatFragment
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        blockUser.let { user ->
            user.id?.let { blockId ->
                fragment.mainSdkViewModel.blockUser(
                    fragment.neGroup, blockId, BlockUserCallback(fragment)
                )
            }
        }
    }
}
