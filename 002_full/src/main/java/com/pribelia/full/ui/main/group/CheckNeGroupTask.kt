/*
 * Chooses, by group type, whether the chat info fragment shows group or user info, masking the
 * user's phone when the view model asks for it.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.entity.ui.group.NeGroup

internal class CheckNeGroupTask(
    private val neGroup: NeGroup,
    private val fragment: ChatInfoFragment
) {

    fun run() {
        // Types 2 and 4 show the group; 1 and 3 show a user; any other type shows nothing.
        when(neGroup.type) {
            2, 4 -> fragment.setupGroupInfo(neGroup)
            3,
            1 -> {
                if (fragment.args.neUser != null) {
                    fragment.neUser = fragment.args.neUser!!
                    Logger.e("checkHidePhone==" + (fragment.viewModel as GroupViewModel).checkHidePhone)
                    if ((fragment.viewModel).checkHidePhone) {
                        fragment.neUser.phone = "**********"
                    }
                    fragment.setupUserInfo(fragment.neUser)
                } else {
                    // With no user argument, this shows the first member whose id is not the
                    // current user's; if no member matches, nothing is shown.
                    neGroup.members?.firstOrNull { it.id != (fragment.viewModel).getUserId }?.let {
                        Logger.e("checkHidePhone==" + fragment.viewModel.checkHidePhone)
                        if (fragment.viewModel.checkHidePhone) {
                            it.phone = "**********"
                        }
                        fragment.setupUserInfo(it)
                    }
                }
            }
        }
    }

}
