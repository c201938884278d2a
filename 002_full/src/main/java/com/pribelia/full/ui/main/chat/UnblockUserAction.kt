/*
 * Asks the view model to unblock the given user in the fragment's current group, with
 * UnblockUserCallback handling the result.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.user.NeUser

class UnblockUserAction(private val fragment: BaseChatFragment, private val user: NeUser) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // A missing or non-numeric group id becomes 0, and a null user id throws.
        fragment.mainSdkViewModel.unblockUser(
            fragment.neGroup.id?.toLongOrNull() ?: 0,
            user.id!!,
            UnblockUserCallback(fragment)
        )
    }
}
