/*
 * Builds the navigation action from the forward-message dialog to the group chat screen. The
 * companion factory wraps an optional group, an optional user and three flags into a private
 * NavDirections value. That value pairs a fixed action id with an argument Bundle built on each
 * getArguments call. Callers see only the NavDirections type.
 */
package com.pribelia.full.ui.main.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class ForwardMessageDialogDirections private constructor() {
    companion object {
        fun actionForwardMessageDialogToChatGroupFragment(
            neGroup: NeGroup? = null,
            neUser: NeUser? = null,
            isDeepLink: Boolean = false,
            isChangeBackground: Boolean = false,
            isAddNew: Boolean = false,
        ): NavDirections = ActionForwardMessageDialogToChatGroupFragment(neGroup,
            neUser, isDeepLink, isChangeBackground, isAddNew)
    }

    private data class ActionForwardMessageDialogToChatGroupFragment(
        val neGroup: NeGroup? = null,
        val neUser: NeUser? = null,
        val isDeepLink: Boolean = false,
        val isChangeBackground: Boolean = false,
        val isAddNew: Boolean = false,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_ForwardMessageDialog_to_chatGroupFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // Reflection on NeGroup picks Parcelable or Serializable storage. If it is
                // neither, no "neGroup" entry is written. A null group is still stored under the
                // key, as null.
                if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
                    result.putParcelable("neGroup", this.neGroup as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
                    result.putSerializable("neGroup", this.neGroup as Serializable?)
                }
                // NeUser follows the same Parcelable-then-Serializable rule, so it is absent from
                // the Bundle if it implements neither.
                if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
                    result.putParcelable("neUser", this.neUser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
                    result.putSerializable("neUser", this.neUser as Serializable?)
                }
                // The flags are always written, so the receiver finds false rather than a missing
                // key when the defaults were used.
                result.putBoolean("isDeepLink", this.isDeepLink)
                result.putBoolean("isChangeBackground", this.isChangeBackground)
                result.putBoolean("isAddNew", this.isAddNew)
                return result
            }
    }
}
