/*
 * Builds the navigation requests that can be launched from the secret-group creation dialog:
 * opening a chat, choosing media, and adding a contact phone. Each private data class implements
 * NavDirections, pairing one action id with a Bundle that it fills from its fields when
 * getArguments is called. Callers never see these classes; they call the matching companion
 * factory and pass the returned NavDirections to a NavController. The factory defaults mirror the
 * class defaults, so omitted arguments still reach the Bundle with a defined value.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable

/**
 * The private constructor means no instance is ever made, so the companion functions are the only
 * entry points.
 */
class CreateSecretGroupDialogDirections private constructor() {
    private data class OpenChat(
        val neGroup: NeGroup? = null,
        val neUser: NeUser? = null,
        val isDeepLink: Boolean = false,
        val isChangeBackground: Boolean = false,
        val isAddNew: Boolean = false
    ) : NavDirections {
        /**
         * The NavController runs this action id and gives the destination the Bundle returned by
         * getArguments, so the key strings below are what the receiving screen reads.
         */
        override fun getActionId(): Int = R.id.open_chat

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The check is on the declared class, not on the value, so a null neGroup is still
                // written under "neGroup" as a null entry. If NeGroup were neither Parcelable nor
                // Serializable, the key would simply be left out.
                if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
                    result.putParcelable("neGroup", this.neGroup as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
                    result.putSerializable("neGroup", this.neGroup as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
                    result.putParcelable("neUser", this.neUser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
                    result.putSerializable("neUser", this.neUser as Serializable?)
                }
                // The booleans are written even when false, so the destination always finds all
                // three keys.
                result.putBoolean("isDeepLink", this.isDeepLink)
                result.putBoolean("isChangeBackground", this.isChangeBackground)
                result.putBoolean("isAddNew", this.isAddNew)
                return result
            }
    }

    /**
     * isChat is the only field without a default, so every caller has to state it.
     */
    private data class ChooseMedia(
        val isChat: Boolean,
        val neMessage: NeMessage? = null,
        val isShowDocumented: Boolean = true,
        val isSDK: Boolean = false,
        val maxSelections: Long = 0L,
        val autoDismissOnMaxSelections: Boolean = false,
        val galleryType: Long = 0L,
        val isSentSos: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.choose_media

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(NeMessage::class.java)) {
                    result.putParcelable("neMessage", this.neMessage as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NeMessage::class.java)) {
                    result.putSerializable("neMessage", this.neMessage as Serializable?)
                }
                result.putBoolean("isChat", this.isChat)
                result.putBoolean("isShowDocumented", this.isShowDocumented)
                result.putBoolean("isSDK", this.isSDK)
                // maxSelections and galleryType are stored with putLong, so the receiver must read
                // them as Long; both default to 0L.
                result.putLong("maxSelections", this.maxSelections)
                result.putBoolean("autoDismissOnMaxSelections", this.autoDismissOnMaxSelections)
                result.putLong("galleryType", this.galleryType)
                result.putBoolean("isSentSos", this.isSentSos)
                return result
            }
    }


    private data class AddContactPhone(
        val neUser: NeUser?,
        val className: String?,
        val isChat: Boolean = false,
        val isAddFromUserInfo: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.add_contact_phone

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
                    result.putParcelable("neUser", this.neUser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
                    result.putSerializable("neUser", this.neUser as Serializable?)
                } else {
                    // Unlike OpenChat and ChooseMedia, an unsupported user type makes this action
                    // fail at getArguments instead of dropping the "neUser" key.
                    throw UnsupportedOperationException(NeUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isChat", this.isChat)
                result.putBoolean("isAddFromUserInfo", this.isAddFromUserInfo)
                // className may be null, and putString then stores a null value under "className".
                result.putString("className", this.className)
                return result
            }
    }
    /**
     * Each factory returns the NavDirections interface, which keeps the private classes hidden;
     * for example, openChat(neUser = u) yields a Bundle with neGroup null and all three flags
     * false.
     */
    companion object {
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        fun openChat(
            neGroup: NeGroup? = null,
            neUser: NeUser? = null,
            isDeepLink: Boolean = false,
            isChangeBackground: Boolean = false,
            isAddNew: Boolean = false
        ): NavDirections = OpenChat(
            neGroup = neGroup,
            neUser = neUser,
            isDeepLink = isDeepLink,
            isChangeBackground = isChangeBackground,
            isAddNew = isAddNew
        )

        /**
         * The arguments are passed by position, so their order must stay the same as the
         * ChooseMedia constructor parameters.
         */
        fun chooseMedia(
            isChat: Boolean,
            neMessage: NeMessage? = null,
            isShowDocumented: Boolean = true,
            isSDK: Boolean = false,
            maxSelections: Long = 0L,
            autoDismissOnMaxSelections: Boolean = false,
            galleryType: Long = 0L,
            isSentSos: Boolean = false
        ): NavDirections = ChooseMedia(
            isChat,
            neMessage,
            isShowDocumented,
            isSDK,
            maxSelections,
            autoDismissOnMaxSelections,
            galleryType,
            isSentSos
        )


        /**
         * neUser and className have no defaults, so callers must pass them explicitly, even as
         * null.
         */
        fun addContactPhone(
            neUser: NeUser?,
            className: String?,
            isChat: Boolean = false,
            isAddFromUserInfo: Boolean = false
        ): NavDirections = AddContactPhone(neUser, className, isChat, isAddFromUserInfo)
    }
}
