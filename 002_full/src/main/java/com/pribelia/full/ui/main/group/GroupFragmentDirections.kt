/*
 * Builds the navigation requests that leave the group screen. Each factory in the companion object
 * wraps its arguments in a private NavDirections class. That class's action id picks the
 * destination, and its getArguments packs the values into a Bundle under fixed string keys, which
 * the receiving screen must read back by the same names. Two actions take no arguments and reuse
 * ActionOnlyNavDirections. The private constructor leaves the companion factories as the only
 * entry point.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable

class GroupFragmentDirections private constructor() {
  /**
   * Being a data class, two requests with equal arguments compare equal.
   */
  private data class OpenChat(
    public val neGroup: NeGroup? = null,
    public val neUser: NeUser? = null,
    public val isDeepLink: Boolean = false,
    public val isChangeBackground: Boolean = false,
    public val isAddNew: Boolean = false
  ) : NavDirections {
    /**
     * OpenChat and OpenChatSdk carry identical arguments and differ only in the action id returned
     * here.
     */
    public override fun getActionId(): Int = R.id.open_chat

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The Parcelable test runs first, so a type implementing both interfaces is stored as
        // Parcelable. If NeGroup implements neither, this optional action leaves the "neGroup" key
        // out instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
          // The cast is to a nullable type, so a null neGroup still stores the key with a null
          // value.
          result.putParcelable("neGroup", this.neGroup as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putSerializable("neGroup", this.neGroup as Serializable?)
        }
        // NeUser gets the same Parcelable-then-Serializable choice as NeGroup, under the key
        // "neUser".
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putParcelable("neUser", this.neUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putSerializable("neUser", this.neUser as Serializable?)
        }
        // The booleans are always written, so the receiver sees false for any flag the caller
        // omitted rather than a missing key.
        result.putBoolean("isDeepLink", this.isDeepLink)
        result.putBoolean("isChangeBackground", this.isChangeBackground)
        result.putBoolean("isAddNew", this.isAddNew)
        return result
      }
  }

  private data class OpenChatSdk(
    public val neGroup: NeGroup? = null,
    public val neUser: NeUser? = null,
    public val isDeepLink: Boolean = false,
    public val isChangeBackground: Boolean = false,
    public val isAddNew: Boolean = false
  ) : NavDirections {
    /**
     * This is the only difference from OpenChat: the request routes to open_chat_sdk with the same
     * Bundle layout.
     */
    public override fun getActionId(): Int = R.id.open_chat_sdk

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle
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
        result.putBoolean("isDeepLink", this.isDeepLink)
        result.putBoolean("isChangeBackground", this.isChangeBackground)
        result.putBoolean("isAddNew", this.isAddNew)
        return result
      }
  }

  /**
   * neGroup is nullable but has no default, so callers must pass it explicitly, even as null.
   */
  private data class ActionGroupFragmentToGroupMoreFunction(
    public val neGroup: NeGroup?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_groupFragment_to_GroupMoreFunction

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putParcelable("neGroup", this.neGroup as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putSerializable("neGroup", this.neGroup as Serializable?)
        } else {
          // The exception is raised when getArguments runs during navigation, not when the request
          // object is built.
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * neGroup is required here, and isBackToInfo defaults to true while every other flag in this
   * file defaults to false.
   */
  private data class ChangeOwner(
    public val neGroup: NeGroup,
    public val isChangeOwner: Boolean = false,
    public val willLeaveGroup: Boolean = false,
    public val isBackToInfo: Boolean = true,
    public val isAddAdmin: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.change_owner

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
          // The cast is non-null because neGroup cannot be null in this action.
          result.putParcelable("neGroup", this.neGroup as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putSerializable("neGroup", this.neGroup as Serializable)
        } else {
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The four flags are written unconditionally. For example, changeOwner(group) yields
        // isChangeOwner=false, willLeaveGroup=false, isBackToInfo=true, isAddAdmin=false.
        result.putBoolean("isChangeOwner", this.isChangeOwner)
        result.putBoolean("willLeaveGroup", this.willLeaveGroup)
        result.putBoolean("isBackToInfo", this.isBackToInfo)
        result.putBoolean("isAddAdmin", this.isAddAdmin)
        return result
      }
  }

  /**
   * Each factory mirrors its class's defaults, so named arguments let callers set only the flags
   * they need.
   */
  public companion object {
    public fun openChat(
      neGroup: NeGroup? = null,
      neUser: NeUser? = null,
      isDeepLink: Boolean = false,
      isChangeBackground: Boolean = false,
      isAddNew: Boolean = false
    ): NavDirections = OpenChat(neGroup, neUser, isDeepLink, isChangeBackground, isAddNew)

    public fun openChatSdk(
      neGroup: NeGroup? = null,
      neUser: NeUser? = null,
      isDeepLink: Boolean = false,
      isChangeBackground: Boolean = false,
      isAddNew: Boolean = false
    ): NavDirections = OpenChatSdk(neGroup, neUser, isDeepLink, isChangeBackground, isAddNew)

    /**
     * ActionOnlyNavDirections supplies just the action id, with an empty argument Bundle.
     */
    public fun openNewMessageDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.open_new_message_dialog)

    /**
     * The group passes straight through; a null group is stored as a null "neGroup" entry when
     * NeGroup is Parcelable or Serializable.
     */
    public fun actionGroupFragmentToGroupMoreFunction(neGroup: NeGroup?): NavDirections =
        ActionGroupFragmentToGroupMoreFunction(neGroup)

    /**
     * This action carries no arguments, so the contact search screen gets only the action id.
     */
    public fun actionGroupFragmentToContactSearch(): NavDirections =
        ActionOnlyNavDirections(R.id.action_groupFragment_to_contactSearch)

    /**
     * The factory's argument order matches ChangeOwner's constructor, so the values pass through
     * positionally.
     */
    public fun changeOwner(
      neGroup: NeGroup,
      isChangeOwner: Boolean = false,
      willLeaveGroup: Boolean = false,
      isBackToInfo: Boolean = true,
      isAddAdmin: Boolean = false
    ): NavDirections = ChangeOwner(neGroup, isChangeOwner, willLeaveGroup, isBackToInfo, isAddAdmin)
  }
}
