/*
 * The companion factory wraps a name and phone number in a private NavDirections that navigates by
 * the generated action id and hands both values over as a Bundle.
 */
package com.pribelia.full.ui.main.contact

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pribelia.full.R

/**
 * Never instantiated; only the companion factories are used.
 */
class InviteFriendFragmentDirections private constructor() {
    private data class ActionInviteFriendContactToInviteFriendInfo(
        val name: String,
        val phoneNumber: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_inviteFriendContact_to_inviteFriendInfo

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The keys "name" and "phoneNumber" must match what InviteFriendInfoFragment
                // reads, or that fragment receives null for them.
                result.putString("name", this.name)
                result.putString("phoneNumber", this.phoneNumber)
                return result
            }
    }

    companion object {
        fun actionInviteFriendContactToInviteFriendInfo(name: String, phoneNumber: String): NavDirections =
            ActionInviteFriendContactToInviteFriendInfo(name, phoneNumber)
    }
}
