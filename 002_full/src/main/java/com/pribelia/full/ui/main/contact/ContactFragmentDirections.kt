/*
 * Builds the navigation actions that leave the contact screen. Five factories take no arguments
 * and only wrap an action id. addContactPhone instead packs a NeUser, a class name and two flags
 * into a Bundle. That Bundle uses the same keys and NeUser storage rule that
 * AddContactDialogArgs.fromBundle reads.
 */
package com.pribelia.full.ui.main.contact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class ContactFragmentDirections private constructor() {
    /**
     * Private, so callers obtain it only as a plain NavDirections returned from addContactPhone.
     */
    private data class AddContactPhone(
        val neUser: NeUser?,
        val className: String?,
        val isChat: Boolean = false,
        val isAddFromUserInfo: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.add_contact_phone

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The type test is on the class, so a null neUser is still stored under its key,
                // which AddContactDialogArgs.fromBundle requires.
                if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
                    result.putParcelable("neUser", this.neUser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
                    result.putSerializable("neUser", this.neUser as Serializable?)
                } else {
                    throw UnsupportedOperationException(NeUser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isChat", this.isChat)
                result.putBoolean("isAddFromUserInfo", this.isAddFromUserInfo)
                // className is written even when null, so its key exists for the reading side.
                result.putString("className", this.className)
                return result
            }
    }

    companion object {
        fun makeCall(): NavDirections = ActionOnlyNavDirections(R.id.make_call)

        fun actionContactFragmentToInviteFriendContact(): NavDirections =
            ActionOnlyNavDirections(R.id.action_contactFragment_to_inviteFriendContact)

        fun actionContactFragmentToContactSearch(): NavDirections =
            ActionOnlyNavDirections(R.id.action_contactFragment_to_contactSearch)

        fun actionContactFragmentToInviteFriendInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_contactFragment_to_InviteFriendInfo)

        /**
         * The flags default to false, matching the defaults AddContactDialogArgs applies when
         * these keys are missing.
         */
        fun addContactPhone(
            neUser: NeUser?,
            className: String?,
            isChat: Boolean = false,
            isAddFromUserInfo: Boolean = false
        ):
                NavDirections =
            AddContactPhone(neUser, className, isChat, isAddFromUserInfo)

        fun openChat(): NavDirections = ActionOnlyNavDirections(R.id.open_chat)
    }
}
