/*
 * Builds the navigation actions that leave the contact search screen: one opens a chat, the other
 * opens the add-contact-by-phone screen. Callers use the companion factories, which return private
 * data classes as NavDirections. The navigation component reads the action id and asks for the
 * argument Bundle, where each field is stored under a key matching its property name.
 */
package com.pribelia.full.ui.main.contact

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable

class ContactSearchFragmentDirections private constructor() {
  /**
   * Every argument has a default, and because this is a data class, two instances with equal
   * arguments compare equal.
   */
  private data class OpenChat(
    val neGroup: NeGroup? = null,
    val neUser: NeUser? = null,
    val isDeepLink: Boolean = false,
    val isChangeBackground: Boolean = false,
    val isAddNew: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_chat

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The type is checked on the declared class, not the value. If NeGroup were neither
      // Parcelable nor Serializable, the "neGroup" key would be left out with no error.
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
      result.putBoolean("isDeepLink", this.isDeepLink)
      result.putBoolean("isChangeBackground", this.isChangeBackground)
      result.putBoolean("isAddNew", this.isAddNew)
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
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
        result.putParcelable("neUser", this.neUser as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
        result.putSerializable("neUser", this.neUser as Serializable?)
      } else {
        // Unlike OpenChat, an unsupported NeUser type fails here, when the arguments are read, not
        // when addContactPhone builds the object.
        throw UnsupportedOperationException(NeUser::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isChat", this.isChat)
      result.putBoolean("isAddFromUserInfo", this.isAddFromUserInfo)
      // A null className is stored as a null string under the key rather than omitted.
      result.putString("className", this.className)
      return result
    }
  }

  companion object {
    /**
     * Called with no arguments, this yields a Bundle with both objects null and all three flags
     * false.
     */
    public fun openChat(
      neGroup: NeGroup? = null,
      neUser: NeUser? = null,
      isDeepLink: Boolean = false,
      isChangeBackground: Boolean = false,
      isAddNew: Boolean = false
    ): NavDirections = OpenChat(neGroup, neUser, isDeepLink, isChangeBackground, isAddNew)

    public fun addContactPhone(
      neUser: NeUser?,
      className: String?,
      isChat: Boolean = false,
      isAddFromUserInfo: Boolean = false
    ): NavDirections = AddContactPhone(neUser, className, isChat, isAddFromUserInfo)
  }
}
