/*
 * Builds navigation requests for the four destinations reachable from the new-message dialog. Each
 * is a private data class implementing NavDirections that pairs a fixed action id with a Bundle of
 * arguments. Callers only see the companion factory functions, which pass their parameters, with
 * the same defaults, into the matching class. The Bundle is built only when getArguments is
 * called, so the type checks on NeUser or NeGroup run at navigation time rather than at
 * construction. Because these are data classes, two directions built with equal arguments compare
 * equal.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable

/**
 * The private constructor means the class serves only as a namespace for the companion factories.
 */
class NewMessageDialogDirections private constructor() {
  private data class OpenCreateGroup(
    val neUser: NeUser?,
    val isChannel: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_create_group

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The check looks at the declared class, not the value, so a null neUser still takes the
        // Parcelable branch and stores null under "neUser". A type that is neither Parcelable nor
        // Serializable throws here on every call.
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putParcelable("neUser", this.neUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putSerializable("neUser", this.neUser as Serializable?)
        } else {
          throw UnsupportedOperationException(NeUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Example: openCreateGroup(user) yields a Bundle holding "neUser" = user and "isChannel" =
        // false.
        result.putBoolean("isChannel", this.isChannel)
        return result
      }
  }

  private data class OpenCreateSecretGroup(
    val neUser: NeUser?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_create_secret_group

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putParcelable("neUser", this.neUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putSerializable("neUser", this.neUser as Serializable?)
        } else {
          throw UnsupportedOperationException(NeUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Every argument has a default, so openChat() with no arguments gives a Bundle with null group
   * and user entries, when their types pass the checks, and three false flags.
   */
  private data class OpenChat(
    val neGroup: NeGroup? = null,
    val neUser: NeUser? = null,
    val isDeepLink: Boolean = false,
    val isChangeBackground: Boolean = false,
    val isAddNew: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_chat

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // Unlike the other directions, there is no throwing else branch here. If NeGroup or NeUser
        // is neither Parcelable nor Serializable, its key is simply left out of the Bundle.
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

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putParcelable("neUser", this.neUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putSerializable("neUser", this.neUser as Serializable?)
        } else {
          throw UnsupportedOperationException(NeUser::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isChat", this.isChat)
        result.putBoolean("isAddFromUserInfo", this.isAddFromUserInfo)
        // className may be null, in which case putString stores null under "className".
        result.putString("className", this.className)
        return result
      }
  }

  companion object {
    public fun openCreateGroup(neUser: NeUser?, isChannel: Boolean = false): NavDirections =
        OpenCreateGroup(neUser, isChannel)

    public fun openCreateSecretGroup(neUser: NeUser?): NavDirections =
        OpenCreateSecretGroup(neUser)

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
