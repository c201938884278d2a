/*
 * Builds the two navigation actions that leave the mention dialog, each as a NavDirections that
 * pairs an action id with an argument bundle. The outer class and both data classes are private,
 * so the companion factories are the only way to create them. Optional user and group default to
 * null, and the flags default to false. getArguments writes each object as Parcelable or
 * Serializable according to a runtime type check. Unlike MentionFunctionDialogArgs, a type that is
 * neither is silently left out of the bundle instead of throwing.
 */
package com.pribelia.full.ui.main.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable

class MentionFunctionDialogDirections private constructor() {
  private data class OpenMember(
    val neUser: NeUser? = null,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_member

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
          // A null neUser is still written under its key, so the receiver finds the key present
          // with a null value.
          result.putParcelable("neUser", this.neUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putSerializable("neUser", this.neUser as Serializable?)
        }
        return result
      }
  }

  /**
   * Data class equality covers all five fields, so two OpenChat instances with the same arguments
   * compare equal.
   */
  private data class OpenChat(
    val neGroup: NeGroup? = null,
    val neUser: NeUser? = null,
    val isDeepLink: Boolean = false,
    val isChangeBackground: Boolean = false,
    val isAddNew: Boolean = false,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_chat

    override fun getArguments(): Bundle
      {
        val result = Bundle()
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
        // The flags are always written, so the destination sees explicit false values rather than
        // missing keys.
        result.putBoolean("isDeepLink", this.isDeepLink)
        result.putBoolean("isChangeBackground", this.isChangeBackground)
        result.putBoolean("isAddNew", this.isAddNew)
        return result
      }
  }

  companion object {
    /**
     * For example, openMember() with no argument navigates to R.id.open_member with "neUser" set
     * to null.
     */
    public fun openMember(neUser: NeUser? = null): NavDirections = OpenMember(neUser)

    public fun openChat(
      neGroup: NeGroup? = null,
      neUser: NeUser? = null,
      isDeepLink: Boolean = false,
      isChangeBackground: Boolean = false,
      isAddNew: Boolean = false,
    ): NavDirections = OpenChat(neGroup, neUser, isDeepLink, isChangeBackground, isAddNew)
  }
}
