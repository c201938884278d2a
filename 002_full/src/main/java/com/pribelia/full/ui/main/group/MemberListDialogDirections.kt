/*
 * Builds the navigation directions for three actions that leave the member list dialog: opening a
 * member, adding a member to a group, and adding an admin for a group. Callers use the companion
 * factories, which return private data classes typed only as NavDirections. The navigation
 * controller reads each action id and argument Bundle from these objects. Each direction stores
 * its entity argument as Parcelable or Serializable, depending on which interface the entity class
 * implements, and then adds any boolean flags under fixed keys that the destination reads back by
 * name.
 */
package com.pribelia.full.ui.main.group

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import java.io.Serializable

class MemberListDialogDirections private constructor() {
  /**
   * The user is optional, and a null is written into the Bundle as is, so the destination must
   * cope with a null "neUser" value.
   */
  private data class OpenMember(
    val neUser: NeUser? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.open_member

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The check looks at the class, not the instance, so every call takes the same branch,
        // including when neUser is null, because casting null to Parcelable? succeeds.
        if (Parcelable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putParcelable("neUser", this.neUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NeUser::class.java)) {
          result.putSerializable("neUser", this.neUser as Serializable?)
        }
        return result
      }
  }

  /**
   * All four flags default to false except isBackToInfo, which defaults to true. getArguments
   * writes every flag, so the destination receives these defaults even when the caller leaves them
   * out.
   */
  private data class AddMemberToGroup(
    val neGroup: NeGroup,
    val isChangeOwner: Boolean = false,
    val willLeaveGroup: Boolean = false,
    val isBackToInfo: Boolean = true,
    val isAddAdmin: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.add_member_to_group

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putParcelable("neGroup", this.neGroup as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putSerializable("neGroup", this.neGroup as Serializable)
        } else {
          // This is raised when the Bundle is built during navigation, not when the direction
          // object is created.
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isChangeOwner", this.isChangeOwner)
        result.putBoolean("willLeaveGroup", this.willLeaveGroup)
        result.putBoolean("isBackToInfo", this.isBackToInfo)
        result.putBoolean("isAddAdmin", this.isAddAdmin)
        return result
      }
  }

  /**
   * Uses the same argument names, defaults and keys as AddMemberToGroup, and only the action id
   * differs. isAddAdmin stays false unless the caller passes true.
   */
  private data class AddAdminForGroup(
    val neGroup: NeGroup,
    val isChangeOwner: Boolean = false,
    val willLeaveGroup: Boolean = false,
    val isBackToInfo: Boolean = true,
    val isAddAdmin: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.add_admin_for_group

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putParcelable("neGroup", this.neGroup as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NeGroup::class.java)) {
          result.putSerializable("neGroup", this.neGroup as Serializable)
        } else {
          throw UnsupportedOperationException(NeGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isChangeOwner", this.isChangeOwner)
        result.putBoolean("willLeaveGroup", this.willLeaveGroup)
        result.putBoolean("isBackToInfo", this.isBackToInfo)
        result.putBoolean("isAddAdmin", this.isAddAdmin)
        return result
      }
  }

  companion object {
    /**
     * Returning the NavDirections interface keeps the concrete data classes private, so these
     * factories are the only way to build the directions.
     */
    fun openMember(neUser: NeUser? = null): NavDirections = OpenMember(neUser)

    fun addMemberToGroup(
      neGroup: NeGroup,
      isChangeOwner: Boolean = false,
      willLeaveGroup: Boolean = false,
      isBackToInfo: Boolean = true,
      isAddAdmin: Boolean = false
    ): NavDirections = AddMemberToGroup(neGroup, isChangeOwner, willLeaveGroup, isBackToInfo,
        isAddAdmin)

    fun addAdminForGroup(
      neGroup: NeGroup,
      isChangeOwner: Boolean = false,
      willLeaveGroup: Boolean = false,
      isBackToInfo: Boolean = true,
      isAddAdmin: Boolean = false
    ): NavDirections = AddAdminForGroup(neGroup, isChangeOwner, willLeaveGroup, isBackToInfo,
        isAddAdmin)
  }
}
