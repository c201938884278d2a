/*
 * Builds the navigation requests that leave the create-group dialog, each pairing a destination
 * action id with a Bundle of arguments. Callers use the companion factories, which return private
 * NavDirections data classes; the navigation component then reads getActionId and getArguments
 * from them. Model objects are stored as Parcelable or Serializable depending on which interface
 * their class implements, checked at runtime, while flags and numbers go under keys equal to the
 * property names. Each getArguments call builds a new Bundle, so no state is shared between calls.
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
 * The private constructor means this type is never instantiated; it only groups the companion
 * factories.
 */
class CreateGroupDialogDirections private constructor() {
    /**
     * Each factory passes every parameter to its data class in order, so the factory defaults are
     * the ones that take effect; addContactPhone has no default for neUser or className, though
     * both may be null.
     */
    companion object {
        /**
         * GO TO OPEN CHAT
         * **/
        fun openChat(neGroup: NeGroup? = null, neUser: NeUser? = null, isDeepLink: Boolean = false, isChangeBackground: Boolean = false, isAddNew: Boolean = false): NavDirections =
            OpenChat(neGroup, neUser,isDeepLink, isChangeBackground, isAddNew)

        /**
         * GO TO FRAGMENT TO SELECT MEDIA
         * **/
        fun chooseMedia(isChat: Boolean, neMessage: NeMessage? = null, isShowDocumented: Boolean = true, isSDK: Boolean = false, maxSelections: Long = 0, autoDismissOnMaxSelections: Boolean = false, galleryType: Long = 0L, isSentSos: Boolean = false): NavDirections =
            ChooseMedia(isChat, neMessage, isShowDocumented, isSDK, maxSelections, autoDismissOnMaxSelections, galleryType, isSentSos)

        /**
         * GO TO ADD CONTACTS IN LOCAL PHONE
         * **/
        fun addContactPhone(neUser: NeUser?, className: String?, isChat: Boolean = false, isAddFromUserInfo: Boolean = false): NavDirections =
            AddContactPhone(neUser, className, isChat, isAddFromUserInfo)
    }

    /**
     * As a data class, two OpenChat requests with the same group, user and flags compare equal.
     */
    private data class OpenChat(
        val neGroup: NeGroup? = null,
        val neUser: NeUser? = null,
        val isDeepLink: Boolean = false,
        val isChangeBackground: Boolean = false,
        val isAddNew: Boolean = false
    ) : NavDirections {
        override fun getActionId() = R.id.open_chat

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check is on the declared class NeGroup, not on the value, so a null group is
            // still written under "neGroup" as a null entry; if NeGroup implemented neither
            // interface, the key would be left out without error.
            if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
                result.putParcelable("neGroup", this.neGroup as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
                result.putSerializable("neGroup", this.neGroup as Serializable?)
            }
            // Same rule for neUser: null is stored as a null entry, and the key is skipped only if
            // NeUser implemented neither interface.
            if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
                result.putParcelable("neUser", this.neUser as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
                result.putSerializable("neUser", this.neUser as Serializable?)
            }
            // Booleans are always written, so the destination gets false rather than a missing key
            // when a flag was left at its default.
            result.putBoolean("isDeepLink", this.isDeepLink)
            result.putBoolean("isChangeBackground", this.isChangeBackground)
            result.putBoolean("isAddNew", this.isAddNew)
            return result
        }
    }

    private data class ChooseMedia(
        val isChat: Boolean,
        val neMessage: NeMessage? = null,
        val isShowDocumented: Boolean = true,
        val isSDK: Boolean = false,
        val maxSelections: Long = 0,
        val autoDismissOnMaxSelections: Boolean = false,
        val galleryType: Long = 0,
        val isSentSos: Boolean = false
    ) : NavDirections {
        override fun getActionId() = R.id.choose_media

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Same pattern as OpenChat: a null neMessage is stored as null, and the key is omitted
            // only if NeMessage implemented neither interface.
            if (Parcelable::class.java.isAssignableFrom(NeMessage::class.java)) {
                result.putParcelable("neMessage", this.neMessage as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NeMessage::class.java)) {
                result.putSerializable("neMessage", this.neMessage as Serializable?)
            }
            result.putBoolean("isChat", this.isChat)
            result.putBoolean("isShowDocumented", this.isShowDocumented)
            result.putBoolean("isSDK", this.isSDK)
            // Long values are written unchanged, so the zero defaults for maxSelections and
            // galleryType reach the destination as 0.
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
        override fun getActionId() = R.id.add_contact_phone

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Unlike the other two classes, a NeUser type that is neither Parcelable nor
            // Serializable makes getArguments throw UnsupportedOperationException, so the failure
            // shows up when navigation reads the arguments, not when the request is created.
            if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
                result.putParcelable("neUser", this.neUser as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
                result.putSerializable("neUser", this.neUser as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    NeUser::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putBoolean("isChat", this.isChat)
            result.putBoolean("isAddFromUserInfo", this.isAddFromUserInfo)
            // putString accepts null, so a missing className is stored as a null entry under
            // "className".
            result.putString("className", this.className)
            return result
        }
    }
}
